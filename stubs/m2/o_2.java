// Stand-in for com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks (Google Mobile Ads
// is not served here), under the obfuscated name the code uses.
package m2;

public abstract class o_2 {
    /** Video ended. */
    public void a() {
    }
}
