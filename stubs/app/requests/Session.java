// Stand-in for an unidentified library session interface implemented by the merged
// app.dispatch.BaseDispatcher (see Request). Compile-level only.
package app.requests;

public interface Session {
    Request createRequest(RequestParams params);
}
