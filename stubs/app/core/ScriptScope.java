// Stand-in for the Google Analytics measurement sGTM script scope (play-services-measurement is not
// served here), under the name MultiHolder uses (same package, no import): named values and the
// names marked constant. Only merged library code uses it: compile-level stand-in.
package app.core;

import java.util.HashMap;

public class ScriptScope {
    public final HashMap<String, Object> values = new HashMap<>();
    public final Object constants = new HashMap<String, Boolean>();

    public ScriptScope copy() {
        ScriptScope scope = new ScriptScope();
        scope.values.putAll(values);
        return scope;
    }

    public void define(String name, Object value) {
        values.put(name, value);
    }
}
