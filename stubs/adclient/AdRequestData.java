// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads is not served here), under
// the name DetailArticleActivity uses; no request leaves the device.
package adclient;

public class AdRequestData {
    public final AdRequestDraft builder;

    public AdRequestData(AdRequestDraft builder) {
        this.builder = builder;
    }
}
