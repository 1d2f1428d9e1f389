// Stand-in for play-services-base ~ IInterface proxy (not served here), under the name the code
// uses. Only merged library code uses it: compile-level stand-in.
package app.service;

public class RemoteServiceProxy extends app.binder.BinderProxy {
    public RemoteServiceProxy(Object... args) {
    }
}
