// Stand-in for the Google Analytics measurement sGTM scope frame (play-services-measurement is not
// served here), under the name ForwardingAdapter uses (same package, no import). Only merged library
// code uses it: compile-level stand-in.
package app.core;

import java.util.HashMap;

public class ScopeFrame {
    private final ScopeFrame parent;
    private final HashMap<String, Object> values = new HashMap<>();

    public ScopeFrame(ScopeFrame parent) {
        this.parent = parent;
    }

    public ScopeFrame createChild() {
        return new ScopeFrame(this);
    }

    public void set(String name, Object value) {
        values.put(name, value);
    }
}
