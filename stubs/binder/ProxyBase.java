// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses. Only merged library code uses it: compile-level stand-in.
package binder;

public class ProxyBase extends ipc.BinderProxy {
    public ProxyBase(Object... args) {
    }

    public <R> R obtainData(Object... args) {
        return null;
    }

    public <R> R transact(Object... args) {
        return null;
    }
}
