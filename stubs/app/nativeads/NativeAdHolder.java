// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads is not served here),
// under the name DelayedAction uses.
package app.nativeads;

public abstract class NativeAdHolder extends z2.NativeAd {
}
