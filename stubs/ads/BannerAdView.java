// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads is not served here), under the
// name the activities use (see ads.AdViewBase).
package ads;

import android.content.Context;
import android.util.AttributeSet;

public class BannerAdView extends com.google.android.gms.ads.AdView {
    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
