// Stand-in for com.google.android.gms.ads.BaseAdView (Google Mobile Ads is not served here), under
// the name the merged background-load branch uses; delegate is the view's ad manager binder.
package adsapi;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdLoaderDelegate;

public class AdLoader extends ads.AdViewBase {
    public final AdLoaderDelegate delegate = new AdLoaderDelegate();

    public AdLoader(Context context) {
        super(context);
    }
}
