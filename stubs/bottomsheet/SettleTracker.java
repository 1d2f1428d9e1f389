// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior.StateSettlingTracker
// (package-private in Material), whose settle runnable R8 merged into app.worker.MultiTaskRunnable
// (kind 6). Compile-level only.
package bottomsheet;

public class SettleTracker {
    public boolean posted;
    public Object behavior;
    public int targetState;

    public void continueSettlingToState(int state) {
    }
}
