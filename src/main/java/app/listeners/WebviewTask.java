/*
 * Runs one of two deferred jobs for the web view screen, picked by index: 0 closes the progress
 * dialog, and any other index loads an adaptive banner into the screen's ad container.
 */
package app.listeners;

import app.core2.DelayedAction;
import app.ads.AdsManager;
import app.ads.AppUtils;
import com.galnonia.englishstories.activities.DetailWebviewActivity;

public final class WebviewTask implements Runnable {
    public final int index;
    public final DetailWebviewActivity activity;

    public WebviewTask(DetailWebviewActivity detailWebviewActivity, int index) {
        this.index = index;
        this.activity = detailWebviewActivity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                AppUtils.dismissSafely(this.activity.progressDialog);
                break;
            default:
                DetailWebviewActivity detailWebviewActivity = this.activity;
                // A DelayedAction with index 5 wrapping this task is passed to loadAdaptiveBanner
                // along with the container and the ad manager.
                AdsManager.loadAdaptiveBanner(detailWebviewActivity, detailWebviewActivity.adViewContainer, detailWebviewActivity.adManager, new DelayedAction(5, this));
                break;
        }
    }
}
