// Stand-in for androidx.work.impl.utils.SerialExecutorImpl (restricted WorkManager internals), whose
// task wrapper R8 merged into app.listeners.BackgroundTask (kind 26). Compile-level only.
package app.workutils;

public class SerialRunner {
    /**
     * Empty; WorkManager's runs the next task.
     */
    public void scheduleNext() {
    }
}
