// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (listener target interface). Only merged library code uses it: compile-level
// stand-in.
package app.flow;

public interface ListenerTarget {

    default <R> R setListener(Object... args) {
        return null;
    }

    default void setListener(app.flow.Listener listener) {
    }
}
