// Stand-in for the log tag of androidx.work.impl.constraints.WorkConstraintsTracker (restricted
// WorkManager internals), used by the merged code in app.core2.DelayedAction.
package app.constraints;

public final class ConstraintsTags {
    public static final String TAG = "WM-WorkConstraintsTrack";

    private ConstraintsTags() {
    }
}
