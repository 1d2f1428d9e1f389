// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior.StateSettlingTracker
// (package-private in Material; the app's build put it in this package), whose settle runnable R8
// merged into app.listeners.DashboardTask (kind 9). Compile-level only (r = runnable posted,
// s = target state, u = the behavior, a(state) = continueSettlingToState).
package I3;

public class StateSettlingTracker {
    public boolean r;
    public int s;
    public Object u;

    public void a(int targetState) {
    }
}
