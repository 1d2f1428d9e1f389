package app.listeners;

import com.galnonia.englishstories.R;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnonia.englishstories.activities.ArticlesListActivity;
import com.galnonia.englishstories.activities.MainActivity;

import callbacks.ActionCallback;
import app.ads.AdsManager;
import app.ads.AppUtils;
// recycler.ScrollPosition (LinearLayoutManager.SavedState) is reset by LinearLayoutManager.scrollToPositionWithOffset.

/**
 * Runnable tasks for ArticlesListActivity, selected by the action parameter:
 *
 * action=0: loads the banner ad.
 *
 * action=1: dismisses the loading dialog and shows the refresh snackbar when stories are loaded.
 *
 * other actions: scroll the list back to the top.
 */
public final class ArticlesListTask implements Runnable {

    public final int action;
    public final ArticlesListActivity activity;

    public ArticlesListTask(ArticlesListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                ArticlesListActivity act = activity;
                AdsManager.loadAdaptiveBanner(act.activity, act.adContainer,
                        act.adLoader, new ActionCallback(1, this));
                break;
            }
            case 1: {
                ArticlesListActivity act = activity;
                AppUtils.dismissSafely(act.loadingDialog);
                // The snackbar appears only when the full-screen toast is off, stories exist and
                // the app has been launched more than once.
                if (!act.showFullScreenToast
                        && MainActivity.storyList != null
                        && MainActivity.storyList.size() > 0
                        && MainActivity.appLaunchCount > 1) {
                    AppUtils.showSnackbar(-1, act.rootLayout,
                            act.recyclerView, act.getString(R.string.msg_tap_article_full_screen));
                }
                break;
            }
            case 2: {
                LinearLayoutManager lm =
                        (LinearLayoutManager) activity.recyclerView.getLayoutManager();
                // Scrolling to position 0 with offset 0 drops the saved scroll anchor, so the
                // layout starts from the first item rather than restore an older scroll position.
                lm.scrollToPositionWithOffset(0, 0);
                break;
            }
            default: {
                // Same as action 2
                LinearLayoutManager lm =
                        (LinearLayoutManager) activity.recyclerView.getLayoutManager();
                lm.scrollToPositionWithOffset(0, 0);
                break;
            }
        }
    }
}
