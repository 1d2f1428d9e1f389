// Stand-in for androidx.work.impl.WorkerWrapper as seen by the merged Processor code in
// app.listeners.BackgroundTask (only its WorkSpec). Compile-level only.
package app.jobs;

import androidx.work.impl.model.WorkSpec;

public class JobRunner {
    public WorkSpec spec;
}
