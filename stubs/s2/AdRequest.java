// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads is not served here), in
// the package MixedAdAdapter uses; no request leaves the device.
package s2;

public class AdRequest {
    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
