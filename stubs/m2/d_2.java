// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads is not served here), under
// the obfuscated name the code uses. The builder it is made from is kept but never read: no request
// leaves the device.
package m2;

public class d_2 {
    public final Object builder;

    public d_2(Object builder) {
        this.builder = builder;
    }
}
