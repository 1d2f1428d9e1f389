// Stand-in for com.google.firebase.firestore.remote.Stream.State (Cloud Firestore is not served
// here; the app's build put it in this package): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package R4;

public enum StreamState {
    /**
     * Only Open is declared; Firestore's Stream.State has several more states.
     */
    Open
}
