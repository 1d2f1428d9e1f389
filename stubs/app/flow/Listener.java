// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (listener interface). Only merged library code uses it: compile-level stand-
// in.
package app.flow;

public class Listener {
    public Listener(Object... args) {
    }
}
