// Stand-in for com.google.firebase.firestore.util.AsyncQueue.TimerId (Cloud Firestore is not served
// here; the app's build gave it this short name): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package S4;

public enum e {
    INDEX_BACKFILL,
    GARBAGE_COLLECTION
}
