// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads is not served
// here), under the obfuscated name the code uses; all callbacks do nothing by default.
package m2;

public abstract class r_2 {
    /** Ad clicked. */
    public void a() {
    }

    /** Ad dismissed. */
    public void b() {
    }

    /** Ad failed to show. */
    public void d() {
    }

    /** Ad impression. */
    public void e() {
    }

    /** Ad showed. */
    public void f() {
    }
}
