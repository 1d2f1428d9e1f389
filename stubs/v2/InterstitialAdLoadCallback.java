// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (Google Mobile Ads
// is not served here), in the package the code uses: c(error) is onAdFailedToLoad and
// e(ad) is onAdLoaded.
package v2;

public abstract class InterstitialAdLoadCallback {
    public void c(m2.LoadAdError error) {
    }

    public void e(Object ad) {
    }
}
