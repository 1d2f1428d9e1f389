// Stand-in for an unidentified library request type returned by the merged
// app.dispatch.BaseDispatcher.createRequest (see Session). Compile-level only.
package app.requests;

public class Request {
}
