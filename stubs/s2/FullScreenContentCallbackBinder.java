// Stand-in for the Google Mobile Ads full-screen content callback binder (play-services-ads is not
// served here), in the package the code uses.
package s2;

public class FullScreenContentCallbackBinder {
    public final m2.FullScreenContentCallback callback;

    public FullScreenContentCallbackBinder(m2.FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
