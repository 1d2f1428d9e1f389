// Stand-in for the library value type handed to app.futures.ValueSink. Compile-level only.
package app.inject;

public class StoredValue {
}
