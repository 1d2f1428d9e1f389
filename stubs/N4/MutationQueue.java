// Stand-in for com.google.firebase.firestore.local.MutationQueue (Cloud Firestore is not served
// here; the app's build put it in this package): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package N4;

import java.util.List;

public class MutationQueue {
    /** getAllMutationBatches(). */
    public List i() {
        return null;
    }
}
