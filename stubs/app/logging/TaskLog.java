// Stand-in for okhttp3.internal.concurrent.TaskLoggerKt (Kotlin-internal), used by the merged OkHttp
// task runner in app.codec.DispatchTask to log task runs.
package app.logging;

import app.scheduler.ScheduledTask;
import app.scheduler.TaskGroup;

import java.util.logging.Level;

public final class TaskLog {
    private TaskLog() {
    }

    public static void log(ScheduledTask task, TaskGroup queue, String message) {
        app.scheduler.TaskScheduler.LOGGER.log(Level.FINE, queue + " " + task + ": " + message);
    }

    /**
     * Whole milliseconds only, unlike OkHttp.
     */
    public static String formatDuration(long nanos) {
        return (nanos / 1_000_000L) + " ms";
    }
}
