// Stand-in for the URL of an OkHttp Request as R8 merged it into app.core.MultiHolder (kind 5).
// Only that merged library code uses it: compile-level stand-in.
package requests;

public final class RequestUrl {
    public final String url;

    public RequestUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
