// Stand-in for com.google.android.gms.ads.AdLoader.Builder (Google Mobile Ads is not served here),
// under the obfuscated name the code uses: b(listener) is forNativeAd, c(listener) withAdListener,
// a() build; field b is the loader binder (see AdLoaderDelegate).
package m2;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdLoaderDelegate;

public class b_2 {
    public final Context a;
    public final String adUnitId;
    public final AdLoaderDelegate b = new AdLoaderDelegate();

    public b_2(Context context, String adUnitId) {
        this.a = context;
        this.adUnitId = adUnitId;
    }

    /** forNativeAd */
    public b_2 b(Object nativeAdLoadedListener) {
        b.nativeAdListener = nativeAdLoadedListener;
        return this;
    }

    /** withAdListener */
    public b_2 c(a_2 listener) {
        b.adListener = listener;
        return this;
    }

    /** build */
    public c_2 a() {
        return new c_2(a, b);
    }
}
