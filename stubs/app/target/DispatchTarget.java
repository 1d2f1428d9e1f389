// Stand-in for a Google Analytics measurement internal class (play-services-measurement is not
// served here), under the name the code uses (service interface zzic-like). Only merged library
// code uses it: compile-level stand-in.
package app.target;

public interface DispatchTarget {

    default android.content.Context getContext() {
        return null;
    }

    default app.metrics.Metrics getMetrics() {
        return null;
    }

    default app.config.AppConfig getConfig() {
        return null;
    }

    default app.tasks.MeasurementLogger getLogger() {
        return null;
    }

    default app.tasks.TaskGroup getTaskGroup() {
        return null;
    }

    default java.util.List getItems() {
        return null;
    }

    default boolean isEmpty() {
        return false;
    }
}
