// Stand-in for com.google.android.gms.dynamic.IObjectWrapper (not served here), under the name the
// code uses. Only merged library code uses it: compile-level stand-in.
package dynamic;

public class WrappedObject {
    public WrappedObject(Object... args) {
    }
}
