// Stand-in for androidx.work.impl.constraints.ConstraintListener (restricted WorkManager internals),
// notified by the merged ConstraintTracker code in app.listeners.BackgroundTask (kind 12).
// Compile-level only.
package app.constraints;

public interface StateListener {
    void onStateChanged(Object state);
}
