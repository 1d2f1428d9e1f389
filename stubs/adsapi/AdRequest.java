// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads is not served here), under the
// name the merged background-load branch uses; data is the request's internal data.
package adsapi;

public class AdRequest {
    public final Object data;

    public AdRequest(Object data) {
        this.data = data;
    }
}
