/*
 * Handles a notification-button broadcast in three steps: start a view intent for a fixed store
 * URI, cancel the notification named by the "notificationId" extra, then log an
 * APP_UPDATE_LISTENER event with that id and the "action" extra. All three steps share one try
 * block, so if the activity can't start, the notification stays and no event is logged.
 */
package com.galnonia.englishstories.receiver;

import app.ads.AppUtils;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Opens this app's store listing when its broadcast arrives, dismisses the source
 * notification, and logs the tap.
 */
public class NotificationUpdateActionReceiver extends BroadcastReceiver {


    public FirebaseAnalytics analytics;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if(intent != null) {
            try {
                analytics = FirebaseAnalytics.getInstance(context);
                final String appPackageName = "com.galnonia.englishstories";
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ appPackageName));

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // A receiver's context is not an activity, so Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);

                int notId = intent.getIntExtra("notificationId",-1);
                String action = intent.getStringExtra("action");
                // The default of -1 stands for a missing extra, and zero is skipped too; the event
                // below is still logged with that id.
                if(notId > 0) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(notId);
                }

                Bundle bundle = new Bundle();
                bundle.putInt("notId", notId);
                bundle.putString("action", action);

                AppUtils.logEvent(analytics,context,"APP_UPDATE_LISTENER",bundle);

            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
    }
}
