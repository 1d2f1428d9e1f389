// Stand-in for com.google.firebase.firestore.remote.Stream.State (Cloud Firestore is not served
// here): compile-level, for the SDK's remote-store code merged into app.listeners.BackgroundTask.
package app.remote;

public enum StreamState {
    Error
}
