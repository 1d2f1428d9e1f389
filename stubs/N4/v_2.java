// Stand-in for com.google.firebase.firestore.local.MutationQueue (Cloud Firestore is not served
// here; the app's build gave it this short name): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package N4;

import java.util.List;

public class v_2 {
    /** getAllMutationBatches(). */
    public List i() {
        return null;
    }
}
