// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads is not served here), under the
// name MainActivity, DetailArticleActivity and StoryListAdapter use; delegate is the loader binder
// (see AdLoaderDelegate).
package ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdLoaderDelegate;

public class AdLoader {
    public final Context context;
    public final AdLoaderDelegate delegate;

    public AdLoader(Context context, AdLoaderDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }
}
