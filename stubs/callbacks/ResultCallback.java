// Stand-in for a library-internal callback passed to app.state.StateHolder's kind 4 constructor
// (constructor parameter only; no app code builds that kind). Compile-level: a type only.
package callbacks;

public interface ResultCallback {
}
