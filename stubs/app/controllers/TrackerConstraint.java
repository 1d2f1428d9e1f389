// Stand-in for WorkManager's tracker-backed constraint controllers (battery charging / not low,
// storage, network connected / unmetered), see ConstraintCheck. Compile-level only.
package app.controllers;

import app.trackers.StateTracker;

public class TrackerConstraint extends ConstraintCheck {
    public final int kind;

    public TrackerConstraint(StateTracker tracker) {
        this(tracker, 1);
    }

    public TrackerConstraint(StateTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }
}
