// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads is not served here), under the
// name the merged background-load branch uses: context and loader binder.
package adsapi;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdLoaderDelegate;

public class AdLoadTask {
    public final Context context;
    public final AdLoaderDelegate loader;

    public AdLoadTask(Context context, AdLoaderDelegate loader) {
        this.context = context;
        this.loader = loader;
    }
}
