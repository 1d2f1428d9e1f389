// Stand-in for androidx.work.impl.constraints.trackers.BatteryNotLowTracker (see StateTracker).
package app.trackers;

public class BatteryTracker extends StateTracker {
}
