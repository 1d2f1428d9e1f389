// Stand-in for com.google.android.gms.ads.AdLoader.Builder (Google Mobile Ads is not served here),
// under the name MainActivity uses; delegate is the loader binder (see AdLoaderDelegate).
package ads;

import com.google.android.gms.ads.AdListener;
import android.content.Context;

import com.google.android.gms.ads.internal.client.AdLoaderDelegate;

public class NativeAdBuilder {
    public final Context context;
    public final String adUnitId;
    public final AdLoaderDelegate delegate = new AdLoaderDelegate();

    public NativeAdBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** forNativeAd: the listener is kept but never called, no ad is served */
    public NativeAdBuilder forNativeAd(Object nativeAdLoadedListener) {
        delegate.nativeAdListener = nativeAdLoadedListener;
        return this;
    }

    /** withAdListener: this listener hears the no-fill failure */
    public NativeAdBuilder withAdListener(AdListener listener) {
        delegate.adListener = listener;
        return this;
    }

    public AdLoader build() {
        return new AdLoader(context, delegate);
    }
}
