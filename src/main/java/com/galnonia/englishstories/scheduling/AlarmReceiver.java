package com.galnonia.englishstories.scheduling;

import H0.v_2;

import I0.t_2;

import Q0.q_2;

import S4.f_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        // Builds a one-off work request so the reminder runs under WorkManager rather than inside
        // the short-lived receiver.
        f_2 workRequestBuilder = new f_2(DailyLocalReminderWorker.class);

        // Mark the request as expedited on Android 12 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ((q_2) workRequestBuilder.r).q = true;
            ((q_2) workRequestBuilder.r).r = 1;
        }

        v_2 workRequest = workRequestBuilder.A();
        // Enqueues the built request.
        t_2.Y(context).v(workRequest);
    }
}
