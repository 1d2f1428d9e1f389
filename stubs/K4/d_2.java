// Stand-in for com.google.firebase.firestore.auth.User (Cloud Firestore is not served here; the
// app's build gave it this short name): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package K4;

public final class d_2 {
    public final String uid;

    public d_2(String uid) {
        this.uid = uid;
    }
}
