// Stand-in for com.google.android.gms.ads.VideoController (Google Mobile Ads is not served here),
// in the package the code uses: H(x) sets the controller binder or response info, w(cb)
// sets the video lifecycle callbacks.
package b2;

import com.google.android.gms.ads.VideoLifecycleCallbacks;

public class VideoController {
    private Object delegate;
    private VideoLifecycleCallbacks callbacks;

    public void H(Object delegate) {
        this.delegate = delegate;
    }

    public void w(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
