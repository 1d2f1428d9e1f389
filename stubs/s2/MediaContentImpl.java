// Stand-in for com.google.android.gms.ads.MediaContent's implementation (Google Mobile Ads is not
// served here), in the package the code uses: a is the media content binder, b the video
// controller.
package s2;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.internal.ads.Q6;

public class MediaContentImpl implements MediaContent {
    public final Q6 a;
    public final b2.VideoController b;

    public MediaContentImpl(Q6 a, b2.VideoController b) {
        this.a = a;
        this.b = b;
    }
}
