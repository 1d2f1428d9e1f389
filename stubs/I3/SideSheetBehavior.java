// Stand-in for the package-private state of com.google.android.material.sidesheet.SideSheetBehavior
// (i = viewDragHelper, h = state, x(state) = setStateInternal), reached only from its settle runnable
// that R8 merged into app.listeners.DashboardTask (kind 9). The real Material runs its own settle
// runnable, so this is compile-level only.
package I3;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {
    public ViewDragHelper i;
    public int h;

    public void x(int state) {
    }
}
