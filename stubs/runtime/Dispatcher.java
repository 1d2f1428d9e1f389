// Stand-in for UMP device info / WorkManager executor (name conflated) (not served here), under the
// name the code uses. Only merged library code uses it: compile-level stand-in.
package runtime;

public class Dispatcher {
    public Dispatcher(Object... args) {
    }

    public <R> R execute(Object... args) {
        return null;
    }

    public Object cutoutRects;

    public Object density;

    public Object screenHeightDp;

    public Object screenWidthDp;
}
