// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads is not served here), under
// the name QuotePreviewActivity uses.
package adview;

public class BannerRequest extends m2.AdRequest {
    public BannerRequest(Object builder) {
        super(builder);
    }
}
