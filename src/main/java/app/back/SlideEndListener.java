/*
 * When the slide animation ends, clears the panel's horizontal translation and applies progress 0
 * with the stored side and gravity, which for an interpolator mapping 0 to 0 sets every scale back
 * to 1.
 */
package app.back;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideEndListener extends AnimatorListenerAdapter {
    public final SlideBackAnimator owner;
    public final boolean fromLeft;
    public final int gravity;

    public SlideEndListener(SlideBackAnimator owner, boolean fromLeft, int gravity) {
        this.owner = owner;
        this.fromLeft = fromLeft;
        this.gravity = gravity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        SlideBackAnimator slideBackAnimator = owner;
        slideBackAnimator.view.setTranslationX(0.0f);
        slideBackAnimator.applySlideProgress(0.0f, fromLeft, gravity);
    }
}
