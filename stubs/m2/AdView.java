// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads is not served here), in the
// package the code uses; b(request) is loadAd and a() is destroy. See ads.AdViewBase.
package m2;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends ads.AdViewBase {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** loadAd */
    public void b(AdRequest request) {
        loadAd(request);
    }

    /** destroy */
    public void a() {
        destroy();
    }
}
