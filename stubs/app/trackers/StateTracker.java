// Stand-in for androidx.work.impl.constraints.trackers.ConstraintTracker (restricted WorkManager
// internals), reached only from WorkManager code that R8 merged into app.core2.DelayedAction and
// app.listeners.BackgroundTask. The real WorkManager tracks its own constraints; compile-level only.
package app.trackers;

public class StateTracker {
    public Object currentState;
    public Object state;

    public Object currentState() {
        return currentState;
    }
}
