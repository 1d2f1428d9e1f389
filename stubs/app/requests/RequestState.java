// Stand-in for the state wrapped by RequestWrapper (see Request). Compile-level only.
package app.requests;

public class RequestState {
}
