// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (Google Mobile Ads
// is not served here), in the package the code uses: c(error) is onAdFailedToLoad and
// e(ad) is onAdLoaded.
package v2;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void c(LoadAdError error) {
    }

    public void e(Object ad) {
    }
}
