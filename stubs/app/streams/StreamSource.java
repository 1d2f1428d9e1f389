// Stand-in for a library one-shot InputStream source interface, implemented by the merged
// app.core2.DelayedAction. Compile-level only.
package app.streams;

import java.io.InputStream;

public interface StreamSource {
    InputStream next();
}
