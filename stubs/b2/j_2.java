// Stand-in for com.google.android.gms.ads.VideoController (Google Mobile Ads is not served here),
// under the obfuscated name the code uses: H(x) sets the controller binder or response info, w(cb)
// sets the video lifecycle callbacks.
package b2;

public class j_2 {
    private Object delegate;
    private m2.o_2 callbacks;

    public void H(Object delegate) {
        this.delegate = delegate;
    }

    public void w(m2.o_2 callbacks) {
        this.callbacks = callbacks;
    }
}
