// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (AdOverlay zzm). Only merged library code uses it: compile-level stand-in.
package overlay;

public class AdOverlay {
    public AdOverlay(Object... args) {
    }

    public <R> R finishOverlay(Object... args) {
        return null;
    }

    public android.app.Activity activity;
}
