// Stand-in for the Google Mobile Ads full-screen content callback binder (play-services-ads is not
// served here), under the obfuscated name the code uses.
package s2;

public class s_2 {
    public final m2.r_2 callback;

    public s_2(m2.r_2 callback) {
        this.callback = callback;
    }
}
