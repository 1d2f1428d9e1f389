/*
 * Runs when AlarmReceiver enqueues it. If the daily-story preference is on, it clears the
 * IS_NOTIFICATION_OPENED flag and enqueues a StoriesQuery on the repository's DelayedAction2
 * target. The query carries a ResultCallback that is handed this worker, and doWork then blocks on
 * the shown latch. The public fields are the state that the callback can reach through the worker.
 */
package com.galnonia.englishstories.scheduling;

import app.core2.DelayedAction2;

import app.listeners.ResultCallback;

import app.db.StoriesQuery;

import app.ads.AppUtils;
import app.ads.MultiHolder;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galnonia.englishstories.R;
import com.galnonia.englishstories.models.Story;

import app.ui.dispatch.DataRepository;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DailyLocalReminderWorker extends Worker {
    public final Context context;
    public DataRepository repository = null;
    public MultiHolder settings = null;
    public Story story = null;
    public ArrayList pendingItems;
    /**
     * The count is one, so a single countDown releases doWork; without it, the await gives up
     * after ten minutes.
     */
    public final CountDownLatch shown = new CountDownLatch(1);

    public DailyLocalReminderWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
    }
    

    @Override
    public final Result doWork() {

        try {
            settings = MultiHolder.getInstance(context);
            settings.decodeStoredKey();

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String preferenceKey = context.getResources().getString(R.string.pref_show_daily_story_notification);
            
            if (prefs.getBoolean(preferenceKey, true)) {
                try {
                    // Reset before the query goes out, so the flag starts false for this reminder.
                    settings.saveBoolean("IS_NOTIFICATION_OPENED", false);
                    pendingItems = new ArrayList();
                    repository = new DataRepository(context);
                    ResultCallback callback = new ResultCallback(2, this);
                    // doWork waits for the callback, so the run ends only after the reminder is
                    // shown; WorkManager stops a run after ten minutes, and the wait ends there too.
                    StoriesQuery request = new StoriesQuery(1, callback, 1);
                    ((DelayedAction2) repository.target).enqueue(request);
                    // The await result is ignored: a timeout and a release both fall through to
                    // success, and an interrupt lands in the catch below.
                    shown.await(10, TimeUnit.MINUTES);

                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        // Success is returned on every path, so WorkManager never retries a failed reminder.
        return Result.success();
    }

}
