package B0;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Merged animator listener (the app's build gave it this short name). Kind 5 is the end of the
 * articles list's no-internet notice sliding away (ArticlesClickListener retry): once the slide
 * and fade finish, the notice is taken out of the layout.
 */
public final class k_2 extends AnimatorListenerAdapter {
    public final int kind;
    public final View view;

    public k_2(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 5:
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
