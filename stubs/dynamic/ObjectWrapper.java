// Stand-in for com.google.android.gms.dynamic.ObjectWrapper (not served here), under the name the
// code uses. Only merged library code uses it: compile-level stand-in.
package dynamic;

public class ObjectWrapper {
    public ObjectWrapper(Object... args) {
    }

    public static <R> R unwrap(Object... args) {
        return null;
    }
}
