/*
 * Runnable whose type picks one of two jobs for the detail screen: type 0 starts loading the
 * adaptive banner ad, and any other type ends the loading step by closing the loading dialog and
 * perhaps showing a swipe hint.
 */
package app.listeners;

import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.DetailActivity;
import com.galnonia.englishstories.activities.MainActivity;

import app.core2.DelayedAction;
import app.ads.AdsManager;
import app.ads.AppUtils;

import java.util.ArrayList;

public final class DetailTask implements Runnable {
    public final DetailActivity activity;
    public final int type;

    public DetailTask(DetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        DetailActivity ref = this.activity;

        switch (this.type) {
            case 0:
                // This task is handed to the ad loader inside a DelayedAction built with code 3,
                // so the loader can call back into it.
                AdsManager.loadAdaptiveBanner(ref.activityContext, ref.bannerLayout, ref.bannerAdView, new DelayedAction(3, this));
                break;

            default:
                AppUtils.dismissSafely(ref.loadingDialog);
                if (!ref.swipeQuoteToast) {
                    ArrayList stories = MainActivity.storyList;
                    // The hint shows only while the swipe hint flag is off and the shared story
                    // list holds at least two stories, since with one there is nothing to swipe
                    // to.
                    if (stories != null && stories.size() > 1) {
                        AppUtils.showSnackbar(-1, ref.rootLayout, ref.bannerLayout, ref.getResources().getString(R.string.swipe_text_quote_information));
                    }
                }
                break;
        }
    }
}
