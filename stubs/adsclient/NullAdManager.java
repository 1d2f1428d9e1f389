// Stand-in for the Google Mobile Ads "no ads" ad manager (play-services-ads is not served here),
// under the name a merged library branch uses.
package adsclient;

public class NullAdManager {
    public AdListenerProxy listener;
}
