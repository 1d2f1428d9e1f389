// Stand-in for okhttp3.internal.concurrent.Task (see TaskScheduler). Compile-level only.
package app.scheduler;

public class ScheduledTask {
    public TaskGroup queue;
}
