// Stand-in for play-services-base ~ common.internal.BaseGmsClient (not served here), under the name
// the code uses. Only merged library code uses it: compile-level stand-in.
package app.gms;

public class ServiceClient {
    public ServiceClient(Object... args) {
    }

    public <R> R getService(Object... args) {
        return null;
    }
}
