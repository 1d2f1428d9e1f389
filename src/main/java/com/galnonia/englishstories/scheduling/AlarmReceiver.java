/*
 * Turns each alarm broadcast into a one-time DailyLocalReminderWorker run through WorkManager, so
 * the reminder work is not bound to the receiver's short onReceive.
 */
package com.galnonia.englishstories.scheduling;

import androidx.work.OneTimeWorkRequest;

import androidx.work.WorkManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(DailyLocalReminderWorker.class);

        // Mark the request as expedited on Android 12 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // When the expedited quota is used up, this policy runs the request as ordinary work
            // instead of dropping it.
            workRequestBuilder.setExpedited(androidx.work.OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
        }

        OneTimeWorkRequest workRequest = workRequestBuilder.build();
        WorkManager.getInstance(context).enqueue(workRequest);
    }
}
