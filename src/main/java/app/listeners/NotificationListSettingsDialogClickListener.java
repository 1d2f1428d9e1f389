/*
 * Handles dialog button clicks on the notification list screen, chosen by kind. Kind 0 vibrates,
 * opens the app's settings, dismisses the dialog, sets pendingPermissionCheck and logs
 * OPEN_SETTINGS. Any other kind vibrates, dismisses the dialog and logs CANCEL. Both paths log
 * under OPEN_SETTINGS_DIALOG with the activity's screen name.
 */
package app.listeners;

import android.content.DialogInterface;

import app.ads.AppUtils;

import com.galnonia.englishstories.activities.NotificationListActivity;

public final class NotificationListSettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final NotificationListActivity activity;

    public NotificationListSettingsDialogClickListener(NotificationListActivity notificationListActivity, int kind) {
        this.kind = kind;
        this.activity = notificationListActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                NotificationListActivity notificationListActivity = this.activity;
                AppUtils.vibrateShort(notificationListActivity.activityContext);
                AppUtils.openAppSettings(notificationListActivity.activityContext);
                dialogInterface.dismiss();
                // The flag is set only on this path, after the settings screen is requested; the
                // cancel path leaves it as it was.
                notificationListActivity.pendingPermissionCheck = true;
                AppUtils.logAnalyticsEvent(notificationListActivity.analytics, notificationListActivity.screenName, "OPEN_SETTINGS_DIALOG", "OPEN_SETTINGS");
                return;
            default:
                NotificationListActivity notificationListActivity2 = this.activity;
                AppUtils.vibrateShort(notificationListActivity2.activityContext);
                dialogInterface.dismiss();
                AppUtils.logAnalyticsEvent(notificationListActivity2.analytics, notificationListActivity2.screenName, "OPEN_SETTINGS_DIALOG", "CANCEL");
                return;
        }
    }
}
