// Stand-in for com.google.firebase.firestore.model.mutation.MutationBatch (Cloud Firestore is not
// served here; the app's build put it in this package): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package P4;

import java.util.Set;

public class MutationBatch {
    /** getKeys(). */
    public Set a() {
        return null;
    }
}
