// Stand-in for an unidentified library header index (lookup of an entry), used by the header setter
// R8 merged into app.core.ForwardingAdapter. Compile-level only.
package app.codec;

import java.util.Collections;
import java.util.List;

public class EntryIndex {
    public List lookup(Object entry) {
        return Collections.emptyList();
    }
}
