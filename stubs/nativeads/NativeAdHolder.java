// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads is not served here),
// under the name DetailArticleActivity uses.
package nativeads;

public abstract class NativeAdHolder extends z2.NativeAd {
}
