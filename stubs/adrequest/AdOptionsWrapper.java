// Stand-in for the video options parcel of Google Mobile Ads (play-services-ads is not served here),
// under the name MainActivity uses.
package adrequest;

public class AdOptionsWrapper {
    public final ads.VideoSettings options;

    public AdOptionsWrapper(ads.VideoSettings options) {
        this.options = options;
    }
}
