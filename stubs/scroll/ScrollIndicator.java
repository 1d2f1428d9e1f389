// Stand-in for androidx.recyclerview.widget.FastScroller (package-private in RecyclerView), whose
// hide runnable R8 merged into app.worker.MultiTaskRunnable (kind 7). Compile-level only.
package scroll;

import android.animation.ValueAnimator;

public class ScrollIndicator {
    public int animationState;
    public ValueAnimator showHideAnimator;
}
