/*
 * Turns the time chosen in a Material time picker into a daily alarm on the notification list
 * screen. On click it schedules the alarm through NotificationHelper and records it as a
 * LocalAlarm in the activity's list, adapter and alarmStore. It then shows a snackbar, logs the
 * time and posts a follow-up task one second later. The loading dialog is shown first and
 * dismissed only after the list and store have been updated.
 */
package app.listeners;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.galnonia.englishstories.activities.NotificationListActivity;
import com.galnonia.englishstories.models.LocalAlarm;

import app.ads.AppUtils;
import app.notification.NotificationHelper;

public final class AlarmSetClickListener implements View.OnClickListener {

    public final NotificationListActivity activity;
    public final com.google.android.material.timepicker.MaterialTimePicker timePicker;
    public final Context context;
    public final boolean showConfirmation;

    public AlarmSetClickListener(NotificationListActivity activity,
                                  com.google.android.material.timepicker.MaterialTimePicker timePicker,
                                  Context context,
                                  boolean showConfirmation) {
        this.activity = activity;
        this.timePicker = timePicker;
        this.context = context;
        this.showConfirmation = showConfirmation;
    }

    @Override
    public void onClick(View v) {
        activity.loadingDialog.show();
        // The modulo keeps the stored hour in 0–23, so a reported 24 would be saved as 0.
        int hour = timePicker.getHour() % 24;
        int minute = timePicker.getMinute();
        String twentyFourHour = AppUtils.formatTwoDigits(hour) + ":" + AppUtils.formatTwoDigits(minute);
        String twelveHour = AppUtils.formatTime12h(twentyFourHour);

        long alarmId = NotificationHelper.scheduleDailyAlarm(context, hour, minute);

        LocalAlarm alarm = new LocalAlarm();
        alarm.setAlarmID(alarmId);
        alarm.setAlarmOn(true);
        alarm.setAlarmTime(twentyFourHour);
        alarm.setHour(hour);
        alarm.setMinute(minute);
        alarm.setAlarmTimeAM_PM(twelveHour);

        activity.alarms.add(alarm);

        String message;
        if (showConfirmation) {
            // The new alarm is already in the list when deleteSelectedAlarm runs. The flag also
            // switches the snackbar wording from "New notification set" to "Notification set".
            activity.deleteSelectedAlarm();
            message = "Notification set to " + twelveHour;
        } else {
            message = "New notification set at " + twelveHour;
        }

        AppUtils.showSnackbar(-1, activity.snackbarAnchor, activity.alarmList, message);
        activity.alarmAdapter.notifyDataSetChanged();
        activity.alarmStore.addAlarm(alarm);
        AppUtils.dismissSafely(activity.loadingDialog);

        AppUtils.logAnalyticsEvent(activity.analytics, activity.screenName, "NOTIFICATION_LIST",
                "TIME:" + twelveHour);

        // A no-argument Handler posts to the looper of the calling thread, here the UI thread
        // handling the click, so DelayedTask action 2 runs there after 1000 ms.
        new Handler().postDelayed(new DelayedTask(activity, 2), 1000);
    }
}
