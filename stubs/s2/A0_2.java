// Stand-in for the Google Mobile Ads ad view delegate (play-services-ads is not served here), under
// the obfuscated name the code uses: c the video controller, i the ad manager binder.
package s2;

public class A0_2 {
    public final b2.j_2 c = new b2.j_2();
    public J_2 i;
}
