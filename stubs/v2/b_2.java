// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (Google Mobile Ads
// is not served here), under the obfuscated name the code uses: c(error) is onAdFailedToLoad and
// e(ad) is onAdLoaded.
package v2;

public abstract class b_2 {
    public void c(m2.i_2 error) {
    }

    public void e(Object ad) {
    }
}
