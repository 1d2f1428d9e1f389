// Stand-in for the parameters of Session.createRequest (see Request). Compile-level only.
package app.requests;

public class RequestParams {
}
