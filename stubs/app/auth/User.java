// Stand-in for com.google.firebase.firestore.auth.User (Cloud Firestore is not served here):
// compile-level, for the SDK code merged into app.listeners.BackgroundTask.
package app.auth;

public final class TaskResult {
    public final String uid;

    public TaskResult(String uid) {
        this.uid = uid;
    }
}
