// Stand-in for com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener (Google Mobile
// Ads is not served here), under the name DelayedAction uses: showNativeAd is onNativeAdLoaded.
package app.nativeads;

import com.google.android.gms.internal.ads.K9;

public interface NativeAdListener {
    void showNativeAd(K9 nativeAd);
}
