// Stand-in for com.google.firebase.firestore.util.AsyncQueue.TimerId (Cloud Firestore is not served
// here; the app's build put it in this package): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package S4;

public enum TimerId {
    /**
     * Only two of AsyncQueue.TimerId's values are declared here.
     */
    INDEX_BACKFILL,
    GARBAGE_COLLECTION
}
