/*
 * Turns a user's flip of an alarm row's switch into scheduling or cancelling a daily notification
 * and updating the stored alarm. It finds the alarm by the holder's current adapter position and
 * reaches the activity through the adapter's host repository. It then makes that alarm the
 * activity's selected alarm before acting on it. Each handled flip also logs an analytics event
 * and shows a snackbar.
 */
package app.adapters;

import android.widget.CompoundButton;

import app.ads.AppUtils;
import app.notification.NotificationHelper;
import app.ui.dispatch.DataRepository;
import com.galnonia.englishstories.activities.NotificationListActivity;
import com.galnonia.englishstories.models.LocalAlarm;

public final class AlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AlarmAdapter adapter;
    public final AlarmViewHolder holder;

    public AlarmSwitchListener(AlarmAdapter alarmAdapter, AlarmViewHolder alarmViewHolder) {
        this.adapter = alarmAdapter;
        this.holder = alarmViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Read when the flip happens, not at bind time, so the holder still resolves the right
        // alarm after rows move.
        int position = this.holder.getAdapterPosition();
        AlarmAdapter alarmAdapter = this.adapter;
        DataRepository repository = alarmAdapter.notificationHost;
        // Without a host, or on a row being removed (no position), flipping the switch only
        // changes the switch itself. Nothing is scheduled or stored.
        if (repository != null && position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
            Object alarm = alarmAdapter.alarms.get(position);
            // The host's target must be a NotificationListActivity or this cast fails. The same
            // position indexes both the adapter's list and the activity's list, so the two must
            // stay in step.
            NotificationListActivity notificationListActivity = (NotificationListActivity) repository.target;
            // While the activity's isUpdating flag is set, flips are ignored and nothing is
            // scheduled or stored.
            if (notificationListActivity.alarms.get(position) != null && !notificationListActivity.isUpdating) {
                notificationListActivity.selectedAlarm = (LocalAlarm) alarm;
                notificationListActivity.selectedAlarm.toString();

                String screenName = notificationListActivity.screenName;
                if (isChecked) {
                    // Scheduling runs first because the id it returns is stored on the alarm, so a
                    // later turn-off can cancel it.
                    long alarmId = NotificationHelper.scheduleDailyAlarm(
                            notificationListActivity.activityContext,
                            notificationListActivity.selectedAlarm.getHour(),
                            notificationListActivity.selectedAlarm.getMinute()
                    );
                    // The stored entry is removed and added back with the new on flag and id, so
                    // the store holds the updated alarm.
                    notificationListActivity.alarmStore.removeAlarm(notificationListActivity.selectedAlarm);
                    notificationListActivity.selectedAlarm.setAlarmOn(true);
                    notificationListActivity.selectedAlarm.setAlarmID(alarmId);
                    notificationListActivity.alarmStore.addAlarm(notificationListActivity.selectedAlarm);

                    AppUtils.logAnalyticsEvent(notificationListActivity.analytics, screenName, "NOTIFICATION_LIST", "TOGGLE_ON");
                    AppUtils.showSnackbar(-1, notificationListActivity.snackbarAnchor, notificationListActivity.alarmList, "Notification turned on");
                } else {
                    notificationListActivity.alarmStore.removeAlarm(notificationListActivity.selectedAlarm);
                    // Cancels with the id saved when the alarm was turned on, before the record is
                    // re-added with the off flag.
                    NotificationHelper.cancelAlarm(notificationListActivity.activityContext, notificationListActivity.selectedAlarm.getAlarmID());
                    notificationListActivity.selectedAlarm.setAlarmOn(false);
                    notificationListActivity.alarmStore.addAlarm(notificationListActivity.selectedAlarm);

                    AppUtils.logAnalyticsEvent(notificationListActivity.analytics, screenName, "NOTIFICATION_LIST", "TOGGLE_OFF");
                    AppUtils.showSnackbar(-1, notificationListActivity.snackbarAnchor, notificationListActivity.alarmList, "Notification turned off");
                }
            }
        }
    }
}
