// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads is not served here), under
// the name TransitionCallback uses: onStart() is onAdLoaded and onEnd(error) is onAdFailedToLoad.
package app.adevents;

public abstract class AdCallback extends m2.AdListener {
    public void onStart() {
    }

    public void onEnd(AdLoadError error) {
    }

    @Override
    public void e() {
        onStart();
    }

    @Override
    public void b(m2.LoadAdError error) {
        onEnd(new AdLoadError(error.code, error.message, error.domain));
    }
}
