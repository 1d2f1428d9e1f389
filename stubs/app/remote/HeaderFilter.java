// Stand-in for the logged response headers of com.google.firebase.firestore.remote.Datastore (Cloud
// Firestore is not served here): compile-level, for the SDK's remote-store code merged into
// app.listeners.BackgroundTask.
package app.remote;

import java.util.Collections;
import java.util.Set;

public final class HeaderFilter {
    /** Response headers worth logging; the stand-in has no server, so none. */
    public static final Set<String> ALLOWED = Collections.emptySet();

    private HeaderFilter() {
    }
}
