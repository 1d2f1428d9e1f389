// Stand-in for com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks (Google Mobile Ads
// is not served here), in the package the code uses.
package m2;

public abstract class VideoLifecycleCallbacks {
    /** Video ended. */
    public void a() {
    }
}
