// Stand-in for androidx.work.impl.constraints.controllers.NetworkMeteredController, see
// ConstraintCheck. Compile-level only.
package app.controllers;

import app.trackers.StateTracker;

public class NetworkMeteredConstraint extends ConstraintCheck {
    public NetworkMeteredConstraint(StateTracker tracker) {
        super(tracker);
    }
}
