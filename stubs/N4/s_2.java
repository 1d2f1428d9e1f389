// Stand-in for com.google.firebase.firestore.local.DocumentOverlayCache (Cloud Firestore is not
// served here; the app's build gave it this short name): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package N4;

public class s_2 {
}
