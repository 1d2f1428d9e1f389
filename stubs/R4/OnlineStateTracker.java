// Stand-in for com.google.firebase.firestore.remote.OnlineStateTracker (Cloud Firestore is not
// served here; the app's build put it in this package): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package R4;

public class OnlineStateTracker {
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
