// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads is not served here), under
// the name TransitionCallback uses: onStart() is onAdLoaded and onEnd(error) is onAdFailedToLoad.
package app.adevents;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

public abstract class AdCallback extends AdListener {
    public void onStart() {
    }

    public void onEnd(AdLoadError error) {
    }

    @Override
    public void e() {
        onStart();
    }

    @Override
    public void b(LoadAdError error) {
        onEnd(new AdLoadError(error.code, error.message, error.domain));
    }
}
