// Stand-in for the Google Mobile Ads ad view delegate (play-services-ads is not served here), in
// the package the code uses: c the video controller, i the ad manager binder.
package s2;

public class AdViewDelegate {
    public final b2.VideoController c = new b2.VideoController();
    public AdManagerBinder i;
}
