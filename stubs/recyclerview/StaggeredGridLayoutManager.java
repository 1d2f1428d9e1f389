// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager's package-private
// checkForGaps() (F0), the target of its gap-check runnable that R8 merged into
// app.worker.MultiTaskRunnable (kind 8). The real RecyclerView runs its own runnable, so this is
// compile-level only.
package recyclerview;

public class StaggeredGridLayoutManager {
    /**
     * Always false, unlike RecyclerView's checkForGaps.
     */
    public boolean F0() {
        return false;
    }
}
