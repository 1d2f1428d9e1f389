/*
 * Runs delayed steps for the notification list screen, chosen by kind. Kind 0 starts an adaptive
 * banner load into the activity's ad container, passing a kind-6 DelayedAction2 that wraps this
 * task. Kind 1 dismisses the loading dialog and, when countEnabledAlarms returns 0, shows a
 * snackbar asking for at least one enabled daily notification. Any other kind clears isUpdating.
 */
package app.listeners;

import app.ads.AdsManager;
import app.ads.AppUtils;

import app.core2.DelayedAction2;

import com.galnonia.englishstories.activities.NotificationListActivity;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final NotificationListActivity activity;

    public DelayedTask(NotificationListActivity notificationListActivity, int kind) {
        this.kind = kind;
        this.activity = notificationListActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                NotificationListActivity notificationListActivity = this.activity;
                AdsManager.loadAdaptiveBanner(notificationListActivity.activityContext, notificationListActivity.adContainer, notificationListActivity.bannerAd, new DelayedAction2(6, this));
                return;
            case 1:
                NotificationListActivity notificationListActivity2 = this.activity;
                AppUtils.dismissSafely(notificationListActivity2.loadingDialog);
                if (notificationListActivity2.countEnabledAlarms() == 0) {
                    AppUtils.showSnackbar(0, notificationListActivity2.snackbarAnchor, notificationListActivity2.alarmList, "Kindly add/enable at least one daily notification");
                    return;
                }
                return;
            default:
                this.activity.isUpdating = false;
                return;
        }
    }
}
