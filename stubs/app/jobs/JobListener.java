// Stand-in for androidx.work.impl.ExecutionListener (restricted WorkManager internals), notified by
// the merged Processor code in app.listeners.BackgroundTask. Compile-level only.
package app.jobs;

import androidx.work.impl.model.WorkGenerationalId;

public interface JobListener {
    void onJobDone(WorkGenerationalId id, boolean needsReschedule);
}
