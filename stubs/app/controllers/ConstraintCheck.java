// Stand-in for androidx.work.impl.constraints.controllers.ConstraintController (restricted
// WorkManager internals), used only by the merged WorkConstraintsTracker code in
// app.core2.DelayedAction (kind 18). Compile-level only.
package app.controllers;

import androidx.work.impl.model.WorkSpec;
import app.trackers.StateTracker;

public abstract class ConstraintCheck {
    public final StateTracker tracker;

    protected ConstraintCheck(StateTracker tracker) {
        this.tracker = tracker;
    }

    public boolean hasConstraint(WorkSpec workSpec) {
        return false;
    }

    public boolean isConstrained(Object state) {
        return false;
    }
}
