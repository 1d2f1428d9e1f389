// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (url request handler interface). Only merged library code uses it: compile-
// level stand-in.
package app.web;

public interface RequestHandler {

    default boolean onRequest(String url) {
        return false;
    }
}
