// Stand-in for com.google.android.gms.dynamic.ObjectWrapper (not served here), under the name the
// code uses. Only merged library code uses it: compile-level stand-in.
package app.wrap;

public class WrappedObject {
    public WrappedObject(Object... args) {
    }
}
