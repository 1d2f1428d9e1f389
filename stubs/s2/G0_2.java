// Stand-in for com.google.android.gms.ads.MediaContent's implementation (Google Mobile Ads is not
// served here), under the obfuscated name the code uses: a is the media content binder, b the video
// controller.
package s2;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.internal.ads.Q6;

public class G0_2 implements MediaContent {
    public final Q6 a;
    public final b2.j_2 b;

    public G0_2(Q6 a, b2.j_2 b) {
        this.a = a;
        this.b = b;
    }
}
