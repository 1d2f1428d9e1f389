/*
 * Handles the buttons of dialogs opened from the notification list screen, each listener bound to
 * one action code and the dialog it closes. Every action vibrates, dismisses the dialog, counts an
 * ad impression and logs an event. Actions 0 to 4 log under NOTIFICATION_LIST and match the
 * reminder guide buttons wired by NotificationDialogClickListener, while 5 and up log under
 * XIAOMI_ALERT. Actions 0, 5 and 7 also open the activity's auto-start intent and record that in
 * alarmStore.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.galnonia.englishstories.activities.NotificationListActivity;

import app.ads.AdsManager;
import app.ads.AppUtils;

public final class ReminderDialogClickListener implements View.OnClickListener {

    /**
     * action is fixed per instance, so each button's listener always runs the same branch. Values
     * 0 to 7 have their own cases.
     */
    public final int action;
    public final NotificationListActivity activity;
    public final Dialog dialog;

    /**
     * dialog should be the dialog hosting the clicked button, since every action dismisses it.
     */
    public ReminderDialogClickListener(NotificationListActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                NotificationListActivity act = activity;
                AppUtils.vibrateShort(act.activityContext);
                act.startActivity(act.autoStartIntent);
                dialog.dismiss();
                // The flag is saved as soon as the auto-start screen is launched, whatever the
                // user does there. When the activity flags the device as Xiaomi, KEY_XIAOMI_ALERT
                // is also set to true.
                act.alarmStore.saveBoolean("KEY_AUTO_START_GIVEN", true);
                if (act.isXiaomiDevice) {
                    act.alarmStore.saveBoolean("KEY_XIAOMI_ALERT", true);
                }
                AdsManager.incrementImpressions();
                AppUtils.logAnalyticsEvent(act.analytics, act.screenName, "NOTIFICATION_LIST", "AUTO_START_TAP");
                break;
            }
            case 1: {
                NotificationListActivity act = activity;
                AppUtils.vibrateShort(act.activityContext);
                // If no activity on the device handles the battery-optimization settings intent,
                // startActivity throws. The error is logged and the dialog still closes.
                try {
                    act.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                dialog.dismiss();
                AdsManager.incrementImpressions();
                AppUtils.logAnalyticsEvent(act.analytics, act.screenName, "NOTIFICATION_LIST", "BATTERY_OPTIMIZATION");
                break;
            }
            case 2: {
                NotificationListActivity act = activity;
                AppUtils.vibrateShort(act.activityContext);
                AppUtils.openAppSettings(act.activityContext);
                dialog.dismiss();
                AdsManager.incrementImpressions();
                AppUtils.logAnalyticsEvent(act.analytics, act.screenName, "NOTIFICATION_LIST", "OPEN_SETTINGS");
                break;
            }
            case 3: {
                NotificationListActivity act = activity;
                AppUtils.vibrateShort(act.activityContext);
                NotificationListActivity.openTipsPage(act);
                dialog.dismiss();
                AdsManager.incrementImpressions();
                AppUtils.logAnalyticsEvent(act.analytics, act.screenName, "NOTIFICATION_LIST", "TROUBLESHOOTING");
                break;
            }
            case 4: {
                NotificationListActivity act = activity;
                AppUtils.vibrateShort(act.activityContext);
                dialog.dismiss();
                AdsManager.incrementImpressions();
                AppUtils.logAnalyticsEvent(act.analytics, act.screenName, "NOTIFICATION_LIST", "REMINDER_CLOSE");
                break;
            }
            // Runs the same steps as action 0 with a different analytics category and label;
            // action 7 repeats this exactly.
            case 5: {
                NotificationListActivity act = activity;
                AppUtils.vibrateShort(act.activityContext);
                act.startActivity(act.autoStartIntent);
                dialog.dismiss();
                act.alarmStore.saveBoolean("KEY_AUTO_START_GIVEN", true);
                if (act.isXiaomiDevice) {
                    act.alarmStore.saveBoolean("KEY_XIAOMI_ALERT", true);
                }
                AdsManager.incrementImpressions();
                AppUtils.logAnalyticsEvent(act.analytics, act.screenName, "XIAOMI_ALERT", "Allow");
                break;
            }
            case 6: {
                NotificationListActivity act = activity;
                AppUtils.vibrateShort(act.activityContext);
                dialog.dismiss();
                AdsManager.incrementImpressions();
                // Here the tips page opens after the dismiss, the reverse of action 3. In both
                // orders the dialog is closed before the click returns.
                NotificationListActivity.openTipsPage(act);
                AppUtils.logAnalyticsEvent(act.analytics, act.screenName, "XIAOMI_ALERT", "TROUBLESHOOTING");
                break;
            }
            case 7: {
                NotificationListActivity act = activity;
                AppUtils.vibrateShort(act.activityContext);
                act.startActivity(act.autoStartIntent);
                dialog.dismiss();
                act.alarmStore.saveBoolean("KEY_AUTO_START_GIVEN", true);
                if (act.isXiaomiDevice) {
                    act.alarmStore.saveBoolean("KEY_XIAOMI_ALERT", true);
                }
                AdsManager.incrementImpressions();
                AppUtils.logAnalyticsEvent(act.analytics, act.screenName, "XIAOMI_ALERT", "Allow");
                break;
            }
            // Any action above 7 falls here and acts as a plain close, logged as CLOSE under
            // XIAOMI_ALERT.
            default: {
                NotificationListActivity act = activity;
                AppUtils.vibrateShort(act.activityContext);
                dialog.dismiss();
                AdsManager.incrementImpressions();
                AppUtils.logAnalyticsEvent(act.analytics, act.screenName, "XIAOMI_ALERT", "CLOSE");
                break;
            }
        }
    }
}
