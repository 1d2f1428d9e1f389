// Stand-in for com.google.firebase.firestore.local.LocalStore (garbage collection side) (Cloud
// Firestore is not served here; the app's build put it in this package): compile-level, for the SDK
// code merged into app.listeners.DashboardTask.
package N4;

public class LocalStore {
    /** The persistence. */
    public SQLitePersistence a;
}
