// Stand-in for com.google.firebase.firestore.remote.OnlineStateTracker (Cloud Firestore is not
// served here; the app's build gave it this short name): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package R4;

public class q_2 {
    /** The online state (ordinal). */
    public int a;
    /** The online-state timer. */
    public Object c;

    /** logClientOfflineWarningIfNecessary(reason). */
    public void a(String reason) {
    }

    /** setAndBroadcastState(state). */
    public void b(int state) {
    }
}
