// Stand-in for com.google.firebase.firestore.local.SQLiteTargetCache (Cloud Firestore is not served
// here): compile-level, for the SDK's local-store code merged into app.listeners.BackgroundTask.
package app.local;

import app.core.IdSequence;
import java.util.ArrayList;
import java.util.List;

public class QueryStore {
    /** Stand-in for local.Persistence, as far as the sequence number goes. */
    public interface Storage {
        Sequencer getSequencer();
    }

    /** Stand-in for local.ReferenceDelegate's sequence numbers. */
    public interface Sequencer {
        long currentSequence();
    }

    public IdSequence idSequence;
    public Storage storage;
    public final List<TrackedQuery> trackedQueries = new ArrayList<>();
}
