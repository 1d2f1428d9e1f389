// Stand-in for okhttp3.internal.concurrent.TaskQueue (see TaskScheduler). Compile-level only.
package app.scheduler;

public class TaskGroup {
    public TaskScheduler scheduler;
}
