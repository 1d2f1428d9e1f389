// Stand-in for the request of a Firebase internal request handler (calls.RequestHandler) (not served
// here): compile-level, for the library code merged into app.state.StateHolder.
package requests;

public class RequestPayload {
}
