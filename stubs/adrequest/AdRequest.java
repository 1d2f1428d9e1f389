// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads is not served here), under
// the name MainActivity uses; no request leaves the device.
package adrequest;

public class AdRequest {
    public final Object builder;

    public AdRequest(Object builder) {
        this.builder = builder;
    }
}
