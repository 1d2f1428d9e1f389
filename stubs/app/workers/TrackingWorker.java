// Stand-in for the private state of androidx.work.impl.workers.ConstraintTrackingWorker (worker
// parameters, lock, constraints-unmet flag, result future, delegate), reached only from its
// startWork code that R8 merged into app.listeners.BackgroundTask (kind 22) and
// app.listeners.DashboardTask. The real WorkManager runs its own ConstraintTrackingWorker, so this
// is compile-level only.
package app.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.constraints.OnConstraintsStateChangedListener;
import androidx.work.impl.model.WorkSpec;

import app.futures.SettableTaskFuture;

import com.google.common.util.concurrent.ListenableFuture;

public class TrackingWorker extends ListenableWorker implements OnConstraintsStateChangedListener {
    public WorkerParameters workerParameters;
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final SettableTaskFuture future = new SettableTaskFuture();
    public ListenableWorker delegate;

    public TrackingWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
        this.workerParameters = parameters;
    }

    @Override
    public ListenableFuture<Result> startWork() {
        // Returns null, unlike WorkManager's worker, which returns its result future.
        return null;
    }

    // The constraints listener the startWork code in app.listeners.DashboardTask (kind 24) passes
    // to WorkConstraintsTrackerKt.listen.
    @Override
    public void onConstraintsStateChanged(WorkSpec workSpec, ConstraintsState state) {
    }
}
