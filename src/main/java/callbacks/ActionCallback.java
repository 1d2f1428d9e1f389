package callbacks;

import app.ads.BooleanCallback;
import app.listeners.ArticlesListTask;

import com.galnonia.englishstories.activities.ArticlesListActivity;

/**
 * Banner result of ArticlesListActivity (kind 1, target the ArticlesListTask that asked for the
 * adaptive banner).
 */
public final class ActionCallback implements BooleanCallback {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(boolean result) {
        // false means the adaptive banner did not take over, so the leaderboard banner is shown
        // instead.
        if (!result) {
            // Kind is never checked, so the target must be an ArticlesListTask. This cast is the
            // only type check, and any other target throws here.
            ArticlesListActivity activity = ((ArticlesListTask) this.target).activity;
            activity.loadAd(activity.adContainer);
        }
    }
}
