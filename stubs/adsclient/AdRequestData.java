// Stand-in for the Google Mobile Ads request data (play-services-ads is not served here), under the
// name a merged library branch uses.
package adsclient;

public class AdRequestData {
}
