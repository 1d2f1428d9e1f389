// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads is not served here),
// under the name MainActivity and the adapters use.
package nativead;

public abstract class NativeAdHolder extends nativeads.NativeAdHolder {
}
