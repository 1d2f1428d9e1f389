// Stand-in for androidx.appcompat.widget.DropDownListView (package-private in AppCompat), whose
// resolve-hover runnable R8 merged into app.worker.MultiTaskRunnable (kind 1; resolveHoverRunnable
// = mResolveHoverRunnable). Compile-level only.
package common;

public class HoverListView {
    public Object resolveHoverRunnable;

    public void drawableStateChanged() {
    }
}
