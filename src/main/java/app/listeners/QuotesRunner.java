/*
 * Runs one of two UI steps for the quotes list screen, chosen by type. Type 0 finishes loading: it
 * shows the empty layout, dismisses the loading dialog and may show a hint toast. Any other type
 * loads an adaptive banner into the screen's ad container and passes a DelayedAction wrapping this
 * runner as the follow-up.
 */
package app.listeners;

import com.galnonia.englishstories.R;
import android.view.View;

import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.TextQuotesListActivity;

import app.ads.AdsManager;
import app.ads.AppUtils;
import app.core2.DelayedAction;

public final class QuotesRunner implements Runnable {

    public final TextQuotesListActivity activity;
    public final int type;

    public QuotesRunner(TextQuotesListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                TextQuotesListActivity mActivity = activity;
                // The empty layout is made visible on every run of this type, whether or not any
                // stories were loaded.
                mActivity.emptyLayout.setVisibility(View.VISIBLE);
                AppUtils.dismissSafely(mActivity.loadingDialog);
                // The toast appears only when stories exist and the full-screen toast has
                // not yet been shown.
                if (!mActivity.fullScreenToastShown &&
                        MainActivity.storyList != null &&
                        MainActivity.storyList.size() > 0)
                    AppUtils.showCustomToast(mActivity.activity,
                            mActivity.getResources().getString(R.string.msg_tap_story_full_screen));

                break;
            }

            default: {
                TextQuotesListActivity mActivity = activity;
                AdsManager.loadAdaptiveBanner(mActivity.activity, mActivity.adContainer,
                        mActivity.adHelper, new DelayedAction(8, this));
                break;
            }
        }
    }
}
