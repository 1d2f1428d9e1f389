package app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listener that hides its view at the end. Kind 5 is the end of the
 * articles list's no-internet notice sliding away (ArticlesClickListener retry): once the slide
 * and fade finish, the notice is taken out of the layout.
 */
public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final View view;

    public HideOnAnimationEndListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only kind 5 acts; any other kind leaves the view as the animation left it.
        switch (kind) {
            case 5:
                // The view is hidden first, so resetting alpha and translation does not flash the
                // notice back into view.
                view.setVisibility(View.GONE);
                // Back to the resting state, so the notice shows normally when it is made visible
                // again (offline or empty result).
                view.setAlpha(1.0f);
                view.setTranslationY(0.0f);
                return;
            default:
                return;
        }
    }
}
