// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (service singleton). Only merged library code uses it: compile-level stand-in.
package app.adcore;

public class AdServices {
    public AdServices(Object... args) {
    }

    public static AdServices instance;

    public app.adtools.UrlHelper urlHelper;

    public app.adutil.AdUtil util;
}
