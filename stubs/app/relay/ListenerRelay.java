// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (listener relay). Only merged library code uses it: compile-level stand-in.
package app.relay;

public class ListenerRelay {
    public ListenerRelay(Object... args) {
    }

    public boolean closed;

    public Object listener;
}
