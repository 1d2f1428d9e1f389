// Stand-in for the video options parcel of Google Mobile Ads (play-services-ads is not served here),
// under the name DetailArticleActivity and MainActivity use.
package adclient;

public class VideoSettingsParcel {
    public final ads.VideoSettings options;

    public VideoSettingsParcel(ads.VideoSettings options) {
        this.options = options;
    }
}
