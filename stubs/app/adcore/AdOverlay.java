// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (ad overlay / touch tracker holder). Only merged library code uses it:
// compile-level stand-in.
package app.adcore;

public class AdOverlay {
    public AdOverlay(Object... args) {
    }

    public com.google.android.gms.internal.ads.k3_2 touchTracker;
}
