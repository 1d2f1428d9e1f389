// Stand-in for the package-private state of com.google.android.material.bottomsheet.BottomSheetBehavior
// (M = viewDragHelper, L = state, J(state) = setStateInternal), reached only from its settle runnable
// that R8 merged into app.worker.MultiTaskRunnable (kind 6). The real Material runs its own settle
// runnable, so this is compile-level only.
package bottomsheet;

import androidx.customview.widget.ViewDragHelper;

public class BottomSheetBehavior {
    public ViewDragHelper M;
    public int L;

    /**
     * Empty; Material's sets the state.
     */
    public void J(int state) {
    }
}
