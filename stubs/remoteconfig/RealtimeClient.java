// Stand-in for com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient (Firebase is not
// served here; the code names it remoteconfig.RealtimeClient): compile-level; no realtime stream
// is opened.
package remoteconfig;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import installations.InstallationsProvider;

public final class RealtimeClient {

    public RealtimeClient(FirebaseApp app, InstallationsProvider installations, FetchHandler fetchHandler,
            CacheClient cacheClient, Context context, Set listeners, MetadataClient metadataClient,
            ScheduledExecutorService executor) {
    }

    public void startAfterDelay(long delayMillis) {
    }
}
