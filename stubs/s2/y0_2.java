// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads is not served here), under
// the name MixedAdAdapter uses; no request leaves the device.
package s2;

public class y0_2 {
    public final x0_2 builder;

    public y0_2(x0_2 builder) {
        this.builder = builder;
    }
}
