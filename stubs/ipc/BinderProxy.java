// Stand-in for gms binder proxy base (not served here), under the name the code uses. Only merged
// library code uses it: compile-level stand-in.
package ipc;

public class BinderProxy {
    public BinderProxy(Object... args) {
    }

    public <R> R obtainRequest(Object... args) {
        return null;
    }

    public <R> R sendOneway(Object... args) {
        return null;
    }
}
