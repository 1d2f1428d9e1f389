// Stand-in for com.google.android.gms.ads.VideoController (Google Mobile Ads is not served here),
// in the package the code uses: H(x) sets the controller binder or response info, w(cb)
// sets the video lifecycle callbacks.
package b2;

public class VideoController {
    private Object delegate;
    private m2.VideoLifecycleCallbacks callbacks;

    public void H(Object delegate) {
        this.delegate = delegate;
    }

    public void w(m2.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
