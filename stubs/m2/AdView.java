// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads is not served here), in the
// package the code uses. See ads.AdViewBase.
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
}
