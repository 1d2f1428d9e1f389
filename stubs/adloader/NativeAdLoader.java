// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads is not served here), under the
// name StoryListAdapter uses; delegate is the loader binder (see AdLoaderDelegate).
package adloader;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdLoaderDelegate;

public class NativeAdLoader {
    public final Context context;
    public final AdLoaderDelegate delegate;

    public NativeAdLoader(Context context, AdLoaderDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }
}
