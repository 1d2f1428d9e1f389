// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (custom-tabs/url opener). Only merged library code uses it: compile-level
// stand-in.
package app.adtools;

public class UrlHelper {
    public UrlHelper(Object... args) {
    }

    public static <R> R openUri(Object... args) {
        return null;
    }
}
