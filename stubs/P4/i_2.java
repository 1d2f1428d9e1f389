// Stand-in for com.google.firebase.firestore.model.mutation.MutationBatch (Cloud Firestore is not
// served here; the app's build gave it this short name): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package P4;

import java.util.Set;

public class i_2 {
    /** getKeys(). */
    public Set a() {
        return null;
    }
}
