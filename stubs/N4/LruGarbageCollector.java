// Stand-in for com.google.firebase.firestore.local.LruGarbageCollector (Cloud Firestore is not
// served here; the app's build put it in this package): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package N4;

public class LruGarbageCollector {
    /** Delay between collections, in ms. */
    public static long d;
}
