// Stand-in for com.google.firebase.firestore.local.IndexBackfiller (Cloud Firestore is not served
// here; the app's build gave it this short name): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package N4;

public class c_2 {
    /** Delay between backfill runs, in ms. */
    public static long g;

    /** The persistence. */
    public A_2 b;
}
