/*
 * Handles the two buttons of the open-settings dialog. Action 0 opens the app's system settings
 * page; any other action cancels. Both branches vibrate, dismiss the dialog and log under
 * NOT_OPEN_SETTINGS_DIALOG.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galnonia.englishstories.activities.MainActivity;

import app.ads.AppUtils;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public SettingsDialogClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            default: {
                AppUtils.vibrateShort(mainActivity);
                dialogInterface.dismiss();
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "NOT_OPEN_SETTINGS_DIALOG", "CANCEL");
                break;
            }
            case 0: {
                // Only this branch sets forceNotificationRefresh, and it does so before the
                // settings screen is opened.
                mainActivity.forceNotificationRefresh = true;
                AppUtils.vibrateShort(mainActivity);
                AppUtils.openAppSettings(mainActivity);
                dialogInterface.dismiss();
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "NOT_OPEN_SETTINGS_DIALOG", "OPEN_SETTINGS");
                break;
            }
        }
    }
}
