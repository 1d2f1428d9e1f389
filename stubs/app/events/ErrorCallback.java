// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads is not served here), under
// the name ErrorReporter uses: reportError(error) is onAdFailedToLoad.
package app.events;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

public abstract class ErrorCallback extends AdListener {
    public void reportError(ErrorInfo error) {
    }

    @Override
    public void b(LoadAdError error) {
        reportError(new ErrorInfo(error.code, error.message, error.domain));
    }
}
