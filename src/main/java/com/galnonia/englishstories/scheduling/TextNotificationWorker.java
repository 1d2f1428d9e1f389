/*
 * Shows a text notification from the JSON string under KEY_WORK_REQUEST_NOTIFICATION_DATA through
 * NotificationHelper.handleTextNotification, gated by the text-notification preference, which
 * counts as on when unset. Unlike the picture and article workers, this worker decodes
 * MultiHolder's stored key only after the data and preference checks pass.
 */
package com.galnonia.englishstories.scheduling;

import androidx.work.ListenableWorker.Result;

import app.notification.NotificationHelper;

import app.ads.AppUtils;
import app.ads.MultiHolder;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galnonia.englishstories.R;

public class TextNotificationWorker extends Worker {
    public final Context context;
    public TextNotificationWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @Override
    public final Result doWork() {

        try {
            final String jsonData = getInputData().getString("KEY_WORK_REQUEST_NOTIFICATION_DATA");
            if(jsonData != null && !jsonData.isEmpty()) {
                try {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                    String preferenceKey = context.getResources().getString(R.string.pref_show_text_notification_key);
                    
                    if (prefs.getBoolean(preferenceKey, true)) {
                        // Decoding happens only when a notification will be built, just before the
                        // helper call.
                        MultiHolder settings = MultiHolder.getInstance(context);
                        settings.decodeStoredKey();
                        
                        NotificationHelper.handleTextNotification(context,jsonData);
                    }
                }catch (Exception e){
                    AppUtils.logException(e);
                }
            }
        }catch (Exception e){
            AppUtils.logException(e);
        }

        // Success is returned even after a caught exception, so WorkManager does not retry the
        // work.
        return Result.success();
    }
}
