// Stand-in for the log tag of androidx.work.impl.workers.ConstraintTrackingWorker (restricted
// WorkManager internals).
package app.workers;

public final class WorkerLog {
    public static final String TAG = "WM-ConstraintTrkngWrkr";

    private WorkerLog() {
    }
}
