// Stand-in for a library-internal helper handed to app.state.StateHolder's kind 23 constructor (no
// app code builds that kind). Compile-level: a type only.
package sources;

public class DataSource {
}
