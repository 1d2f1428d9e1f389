// Stand-in for play-services-base ~ GoogleApiManager client connection (zabq-like) (not served
// here), under the name the code uses. Only merged library code uses it: compile-level stand-in.
package app.api;

public class ClientConnection {
    public ClientConnection(Object... args) {
    }

    public <R> R connect(Object... args) {
        return null;
    }

    public app.client.ApiClient client;
}
