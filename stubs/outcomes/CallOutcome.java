// Stand-in for the outcome of a Google client-library call (not served here): compile-level, for the
// library code merged into app.state.StateHolder.
package outcomes;

public class CallOutcome {
}
