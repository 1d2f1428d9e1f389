// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (ad utils). Only merged library code uses it: compile-level stand-in.
package app.adutil;

public class AdUtil {
    public AdUtil(Object... args) {
    }

    public static <R> R open(Object... args) {
        return null;
    }

    public static app.adutil.AdHandler HANDLER;
}
