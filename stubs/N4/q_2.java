// Stand-in for a Firestore SQLite row consumer (Cloud Firestore is not served here; the app's build
// gave it this short name): compile-level, for the SDK code merged into app.listeners.DashboardTask.
package N4;

public final class q_2 {
    public final int kind;
    public final Object target;

    public q_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
