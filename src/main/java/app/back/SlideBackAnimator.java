/*
 * Scales a side panel as a back gesture progresses, growing it horizontally when the swipe starts
 * from the panel's own side and shrinking it otherwise, while always shrinking it vertically. The
 * panel side comes from the gravity resolved against layout direction. Children are counter-scaled
 * so their content keeps its proportions.
 */
package app.back;

import com.galnonia.englishstories.R;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.animation.AnimationUtils;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class SlideBackAnimator extends BackAnimationBase {
    public final float translationX;
    public final float translationXOffset;
    public final float translationY;

    public SlideBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.translationX = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.translationXOffset = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.translationY = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    public final void applySlideProgress(float progress, boolean fromLeft, int gravity) {
        float interpolatedProgress = interpolator.getInterpolation(progress);
        WeakHashMap viewMap = null; // ViewCompat's private map, left by its inlined getLayoutDirection
        // Only the two low bits of the absolute gravity are kept, so Gravity.LEFT (3) gives 3 and
        // Gravity.RIGHT (5) gives 1; only the first marks a left panel.
        int panelGravity = Gravity.getAbsoluteGravity(gravity, this.view.getLayoutDirection()) & 3;
        boolean toLeft = false;
        if (panelGravity == 3) {
            toLeft = true;
        }
        boolean isBackByPeek = false;
        // A left swipe on a left panel, or a right swipe on a right panel, counts as peek.
        if (fromLeft == toLeft) {
            isBackByPeek = true;
        }
        int width = this.view.getWidth();
        int height = this.view.getHeight();
        if (!(((float) width) <= 0.0f) && !(((float) height) <= 0.0f)) {
            float xRate = this.translationX / ((float) width);
            float xRateSecondary = this.translationXOffset / ((float) width);
            float yRate = this.translationY / ((float) height);

            // Pivoting on the panel's anchored edge keeps that edge in place while the free edge
            // moves.
            this.view.setPivotX(toLeft ? 0.0f : (float) width);

            // Peek grows toward xRateSecondary and otherwise shrinks toward xRate; width 300 px,
            // translationXOffset 15 px and interpolated progress 1 give xDirection 0.05 and xScale
            // 1.05.
            float xDirection = AnimationUtils.lerp(0.0f, isBackByPeek ? xRateSecondary : -xRate,
                    interpolatedProgress);
            float xScale = 1.0f + xDirection;

            this.view.setScaleX(xScale);

            float yScale = 1.0f - AnimationUtils.lerp(0.0f, yRate, interpolatedProgress);

            this.view.setScaleY(yScale);

            View view = this.view;
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childView = viewGroup.getChildAt(i);
                    float pivotX;
                    if (toLeft) {
                        // This equals width minus the child's left, the parent's right edge in
                        // child coordinates, while the other branch is the parent's left edge.
                        pivotX = (float) ((width - childView.getRight()) + childView.getWidth());
                    } else {
                        pivotX = (float) (-childView.getLeft());
                    }
                    childView.setPivotX(pivotX);
                    childView.setPivotY((float) (-childView.getTop()));
                    float childScaleX;
                    if (isBackByPeek) {
                        // This undoes most of the panel's growth: with xDirection 0.05 the child's
                        // net horizontal scale is 1.05 times 0.95, about 0.998.
                        childScaleX = 1.0f - xDirection;
                    } else {
                        childScaleX = 1.0f;
                    }
                    float childScaleY;
                    if (yScale != 0.0f) {
                        // Net vertical scale, yScale times this, then equals the net horizontal
                        // scale xScale times childScaleX.
                        childScaleY = xScale / yScale * childScaleX;
                    } else {
                        childScaleY = 1.0f;
                    }

                    childView.setScaleX(childScaleX);
                    childView.setScaleY(childScaleY);
                }
            }
        }
    }
}
