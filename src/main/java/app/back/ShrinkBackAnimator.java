/*
 * Shrinks a view toward its bottom edge as a back gesture progresses and builds the animation that
 * restores it. applyProgress turns gesture progress into scales, and createAnimator animates those
 * scales back to 1. Children get a counter-scale so their content keeps its aspect ratio while the
 * container shrinks.
 */
package app.back;

import com.galnonia.englishstories.R;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.animation.AnimationUtils;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class ShrinkBackAnimator extends BackAnimationBase {
    public final float shrinkY;
    public final float shrinkX;

    public ShrinkBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        // Resource dimensions are in pixels and give the largest shrink at full progress, not a
        // ratio.
        this.shrinkX = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.shrinkY = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public final AnimatorSet createAnimator() {
        // All animators start together, and children only need scaleY restored because
        // applyProgress changes only that on them.
        AnimatorSet isLargerOrHigher = new AnimatorSet();
        isLargerOrHigher.playTogether(
                ObjectAnimator.ofFloat(this.view, (Property<View, Float>) View.SCALE_X, 1.0f),
                ObjectAnimator.ofFloat(this.view, (Property<View, Float>) View.SCALE_Y, 1.0f));

        View view = this.view;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                isLargerOrHigher.playTogether(
                        ObjectAnimator.ofFloat(childView, (Property<View, Float>) View.SCALE_Y, 1.0f));
            }
        }
        isLargerOrHigher.setInterpolator(new FastOutSlowInInterpolator());
        return isLargerOrHigher;
    }

    public final void applyProgress(float progress) {
        float interpolatedProgress = interpolator.getInterpolation(progress);
        float width = this.view.getWidth();
        float height = this.view.getHeight();
        // A view not yet laid out, with zero width or height, is left untouched.
        if (!(width <= 0.0f) && !(height <= 0.0f)) {
            float xRate = shrinkX / width;
            float yRate = shrinkY / height;
            float xPos = AnimationUtils.lerp(0.0f, xRate, interpolatedProgress);
            float yPos = AnimationUtils.lerp(0.0f, yRate, interpolatedProgress);
            // For example, width 400 px, shrinkX 20 px and interpolated progress 0.5 give xRate
            // 0.05, xPos 0.025 and scaleX 0.975.
            float newScaleX = 1.0f - xPos;
            float newScaleY = 1.0f - yPos;
            this.view.setScaleX(newScaleX);
            // The pivot at the bottom edge keeps the bottom fixed while the top moves down.
            this.view.setPivotY(height);
            this.view.setScaleY(newScaleY);
            View view = this.view;
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childView = viewGroup.getChildAt(i);
                    // This puts the child's pivot on the parent's top edge, in the child's own
                    // coordinates.
                    childView.setPivotY((float) (-childView.getTop()));
                    float moveFactor = 1.0f;
                    if (newScaleY != 0.0f) {
                        // A child's net vertical scale is newScaleY times this, which equals
                        // newScaleX; with newScaleY 0.99 and newScaleX 0.975 the child gets about
                        // 0.985.
                        moveFactor = newScaleX / newScaleY;
                    }
                    childView.setScaleY(moveFactor);
                }
            }
        }
    }
}
