// Stand-in for androidx.work.impl.constraints.trackers.Trackers (restricted WorkManager internals),
// the argument of the merged WorkConstraintsTracker constructor in app.core2.DelayedAction.
// Compile-level only.
package app.shared;

public class Trackers {
    public Object batteryTracker;
    public Object chargingTracker;
    public Object networkTracker;
    public Object storageTracker;
}
