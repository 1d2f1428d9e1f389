/*
 * On a boot broadcast, reads the stored alarm list from MultiHolder and schedules a daily alarm
 * through NotificationHelper for each entry that is switched on, using that entry's hour and
 * minute, so reminders come back after a restart.
 */
package com.galnonia.englishstories.scheduling;

import app.notification.NotificationHelper;

import app.ads.MultiHolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.galnonia.englishstories.models.LocalAlarm;

import java.util.ArrayList;

public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null && context != null) {
            // Actions are compared without regard to case, and the quick-boot action is accepted
            // alongside the standard boot action.
            if (Intent.ACTION_BOOT_COMPLETED.equalsIgnoreCase(intent.getAction()) ||
                    "android.intent.action.QUICKBOOT_POWERON".equalsIgnoreCase(intent.getAction()))
            {
                MultiHolder settings = MultiHolder.getInstance(context);

                // The master switch defaults to true, so alarms are restored unless notifications
                // were disabled.
                if(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("key_notification_enable",true)) {
                    ArrayList<LocalAlarm> alarmItemList = settings.loadAlarms();

                    // A null list means no alarms are restored.
                    if (alarmItemList != null) {
                        for (LocalAlarm item : alarmItemList) {
                            // Alarms that are switched off are skipped, not cancelled.
                            if (item.isAlarmOn()) {
                                NotificationHelper.scheduleDailyAlarm(context, item.getHour(), item.getMinute());
                            }
                        }
                    }
                }
            }
        }
    }
}
