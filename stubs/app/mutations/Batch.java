// Stand-in for com.google.firebase.firestore.model.mutation.MutationBatch (Cloud Firestore is not
// served here): compile-level, for the SDK code merged into app.listeners.BackgroundTask.
package app.mutations;

import java.util.ArrayList;
import java.util.List;

public final class Batch {
    public final List<MutationEntry> mutations = new ArrayList<>();
}
