// Stand-in for a Google Analytics measurement internal class (play-services-measurement is not
// served here), under the name the code uses (zzhy-like). Only merged library code uses it:
// compile-level stand-in.
package app.tasks;

public class BackgroundTask {
    public BackgroundTask(Object... args) {
    }

    public static <R> R ensureAttached(Object... args) {
        return null;
    }

    public static <R> R ensureInitialized(Object... args) {
        return null;
    }

    public app.config.AppConfig config;

    public android.content.Context context;

    public app.metrics.Metrics metrics;

    public app.tasks.MeasurementLogger logger;

    public app.tasks.MeasurementSettings settings;

    public app.tasks.TaskGroup taskGroup;

    public app.tasks.MeasurementRecorder recorder;
}
