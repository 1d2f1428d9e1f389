// Stand-in for the backfill supplier of com.google.firebase.firestore.local.IndexBackfiller (Cloud
// Firestore is not served here; the app's build gave it this short name): compile-level, for the SDK
// code merged into app.listeners.DashboardTask.
package A6;

public final class a_2 {
    public final int kind;
    public final Object owner;

    public a_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
