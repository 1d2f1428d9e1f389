// Stand-in for okhttp3.internal.concurrent.TaskRunner (Kotlin-internal members), whose worker
// runnable R8 merged into app.codec.DispatchTask (drainQueue). The app's HTTP calls use the real
// OkHttp jar, which runs its own TaskRunner; compile-level only.
package app.scheduler;

import app.core2.DelayedAction;

import java.util.logging.Logger;

public class TaskScheduler {
    public static final Logger LOGGER = Logger.getLogger(TaskScheduler.class.getName());
    public DelayedAction backend;

    public ScheduledTask nextTask() {
        return null;
    }

    public static void runTask(TaskScheduler runner, ScheduledTask task) {
    }
}
