// Stand-in for a Firestore SQLite row consumer (Cloud Firestore is not served here; the app's build
// put it in this package): compile-level, for the SDK code merged into app.listeners.DashboardTask.
package N4;

public final class RowConsumer {
    public final int kind;
    public final Object target;

    public RowConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
