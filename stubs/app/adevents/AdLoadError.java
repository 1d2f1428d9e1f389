// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads is not served here), under
// the name TransitionCallback uses.
package app.adevents;

import com.google.android.gms.ads.LoadAdError;

public class AdLoadError extends LoadAdError {
    public AdLoadError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
