// Stand-in for com.google.firebase.firestore.remote.Stream.State (Cloud Firestore is not served
// here; the app's build gave it this short name): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package R4;

public enum v_2 {
    Open
}
