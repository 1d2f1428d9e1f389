// Stand-in for com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener (Google Mobile
// Ads is not served here), under the name NativeAdLoadedListener uses.
package nativead;

import com.google.android.gms.internal.ads.K9;

public interface NativeAdListener {
    void onNativeAdLoaded(K9 nativeAd);
}
