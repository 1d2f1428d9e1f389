// Stand-in for com.google.firebase.firestore.auth.User (Cloud Firestore is not served here):
// compile-level, for the SDK code merged into app.listeners.BackgroundTask.
package app.auth;

public final class User {
    public final String uid;

    public User(String uid) {
        this.uid = uid;
    }
}
