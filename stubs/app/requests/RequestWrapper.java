// Stand-in for the request made by the merged app.dispatch.BaseDispatcher.createRequest (see
// Request). Compile-level only.
package app.requests;

public class RequestWrapper extends Request {
    public final int kind;
    public final RequestState state;

    public RequestWrapper(int kind, RequestState state) {
        this.kind = kind;
        this.state = state;
    }
}
