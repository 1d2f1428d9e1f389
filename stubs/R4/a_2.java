// Stand-in for a Firestore stream runnable (Cloud Firestore is not served here; the app's build gave
// it this short name): compile-level, for the SDK code merged into app.listeners.DashboardTask.
package R4;

public final class a_2 implements Runnable {
    public final AbstractStream stream;
    public final int kind;

    public a_2(AbstractStream stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
