// Stand-in for androidx.work.impl.model.WorkSpec as seen by the merged WorkConstraintsTracker code
// in app.core2.DelayedAction (only its id). Compile-level only.
package app.shared;

public class WorkItem {
    public String id;
}
