// Stand-in for a Firestore core runnable (Cloud Firestore is not served here; the app's build gave
// it this short name): compile-level, for the SDK code merged into app.listeners.DashboardTask.
package L4;

public class t_2 {
    public void a() {
    }
}
