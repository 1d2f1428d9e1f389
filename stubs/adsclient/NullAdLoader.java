// Stand-in for the Google Mobile Ads "no ads" ad loader (play-services-ads is not served here), under
// the name a merged library branch uses; builder.listener is the ad listener binder.
package adsclient;

public class NullAdLoader {
    public final NullAdManager builder = new NullAdManager();
}
