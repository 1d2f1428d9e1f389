// Stand-in for com.google.android.gms.ads.AdLoader.Builder (Google Mobile Ads is not served here),
// under the name StoryListAdapter uses; delegate is the loader binder (see AdLoaderDelegate).
package adloader;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdListener;
import android.content.Context;

import com.google.android.gms.ads.internal.client.AdLoaderDelegate;

public class NativeAdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public final AdLoaderDelegate delegate = new AdLoaderDelegate();

    public NativeAdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** forNativeAd: the listener is kept but never called, no ad is served */
    public NativeAdLoaderBuilder setNativeAdListener(Object nativeAdLoadedListener) {
        delegate.nativeAdListener = nativeAdLoadedListener;
        return this;
    }

    /** withAdListener: this listener hears the no-fill failure */
    public NativeAdLoaderBuilder setAdListener(AdListener listener) {
        delegate.adListener = listener;
        return this;
    }

    public ads.AdLoader build() {
        return new ads.AdLoader(context, delegate);
    }
}
