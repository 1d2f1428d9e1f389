// Stand-in for the Google Mobile Ads full-screen content callback binder (play-services-ads is not
// served here), in the package the code uses.
package s2;

import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenContentCallbackBinder {
    public final FullScreenContentCallback callback;

    public FullScreenContentCallbackBinder(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
