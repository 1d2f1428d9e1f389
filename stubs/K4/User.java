// Stand-in for com.google.firebase.firestore.auth.User (Cloud Firestore is not served here; the
// app's build put it in this package): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package K4;

public final class User {
    public final String uid;

    public User(String uid) {
        this.uid = uid;
    }
}
