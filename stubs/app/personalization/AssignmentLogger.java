// Stand-in for com.google.firebase.remoteconfig.internal.Personalization (Firebase is not served
// here; the code names it app.personalization.AssignmentLogger): compile-level, its state holder.
package app.personalization;

import app.state.StateHolder;

public final class AssignmentLogger {
    public StateHolder state;
}
