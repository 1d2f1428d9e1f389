// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads is not served here), under
// the name QuotePreviewActivity uses.
package adview;

import com.google.android.gms.ads.AdRequest;

public class BannerRequest extends AdRequest {
    public BannerRequest(Object builder) {
        super(builder);
    }
}
