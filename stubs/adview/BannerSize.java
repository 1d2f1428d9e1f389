// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads is not served here), under the
// name QuotePreviewActivity uses.
package adview;

import com.google.android.gms.ads.AdSize;

public class BannerSize extends AdSize {
    /** AdSize.BANNER, 320x50. */
    public static final BannerSize STANDARD = new BannerSize(320, 50);

    public BannerSize(int width, int height) {
        super(width, height);
    }
}
