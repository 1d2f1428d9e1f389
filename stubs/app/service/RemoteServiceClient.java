// Stand-in for play-services-base ~ BaseGmsClient subclass (not served here), under the name the
// code uses. Only merged library code uses it: compile-level stand-in.
package app.service;

public class RemoteServiceClient extends app.gms.ServiceClient {
    public RemoteServiceClient(Object... args) {
    }
}
