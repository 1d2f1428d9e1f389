// Stand-in for androidx.work.impl.constraints.controllers.NetworkNotRoamingController, see
// ConstraintCheck. Compile-level only.
package app.controllers;

import app.trackers.StateTracker;

public class NetworkRoamingConstraint extends ConstraintCheck {
    public NetworkRoamingConstraint(StateTracker tracker) {
        super(tracker);
    }
}
