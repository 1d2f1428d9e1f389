// Stand-in for a library executor that records when its last task started, whose task wrapper R8
// merged into app.listeners.BackgroundTask (kind 20). Compile-level only.
package app.executors;

public class TimedExecutor {
    public long lastRunTime;
}
