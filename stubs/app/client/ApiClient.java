// Stand-in for play-services-base ~ common.api.Api.Client (not served here), under the name the
// code uses. Only merged library code uses it: compile-level stand-in.
package app.client;

public class ApiClient {
    public ApiClient(Object... args) {
    }

    public <R> R disconnect(Object... args) {
        return null;
    }
}
