// Stand-in for an unidentified library header state (a sink updated with looked-up entries), used
// by the header setter R8 merged into app.core.ForwardingAdapter. Compile-level only.
package app.codec;

import java.util.List;

public class EntryState {
    public interface Sink {
        void update(List entries);
    }

    public Sink sink;
}
