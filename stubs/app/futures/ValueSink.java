// Stand-in for a library value-sink interface (a value stored into an AtomicReference),
// implemented by the merged app.core2.DelayedAction. Compile-level only.
package app.futures;

import app.inject.StoredValue;

public interface ValueSink {
    void storeValue(StoredValue value);
}
