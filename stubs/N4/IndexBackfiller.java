// Stand-in for com.google.firebase.firestore.local.IndexBackfiller (Cloud Firestore is not served
// here; the app's build put it in this package): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package N4;

public class IndexBackfiller {
    /** Delay between backfill runs, in ms. */
    public static long g;

    /** The persistence. */
    public SQLitePersistence b;
}
