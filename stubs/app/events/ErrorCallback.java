// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads is not served here), under
// the name ErrorReporter uses: reportError(error) is onAdFailedToLoad.
package app.events;

public abstract class ErrorCallback extends m2.AdListener {
    public void reportError(ErrorInfo error) {
    }

    @Override
    public void b(m2.LoadAdError error) {
        reportError(new ErrorInfo(error.code, error.message, error.domain));
    }
}
