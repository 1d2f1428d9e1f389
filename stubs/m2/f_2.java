// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads is not served here), under the
// obfuscated name the code uses; b(request) is loadAd and a() is destroy. See ads.AdViewBase.
package m2;

import android.content.Context;
import android.util.AttributeSet;

public class f_2 extends ads.AdViewBase {
    public f_2(Context context) {
        super(context);
    }

    public f_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public f_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** loadAd */
    public void b(d_2 request) {
        loadAd(request);
    }

    /** destroy */
    public void a() {
        destroy();
    }
}
