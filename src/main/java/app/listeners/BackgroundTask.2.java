package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.widget.AppCompatImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fuzzproductions.ratingbar.RatingBar;
import com.google.android.material.button.MaterialButton;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.QuotePreviewActivity;

import app.ads.AdsManager;
import app.ads.AppUtils;
import app.ads.ImageCallback;
import app.analytics.DefaultEventLogger;
import app.analytics.EventLogger;
import app.configs.ConfigSnapshot;
import app.core.AsyncListener;
import app.core.IdSequence;
import app.core.QuerySpec;
import app.events.EventStatus;
import app.futures.JobFuture;
import app.jobdata.JobKey;
import app.jobs.JobListener;
import app.jobs.JobProcessor;
import app.jobs.JobRunner;
import app.lazy.LazyValue;
import app.local.QueryAllocation;
import app.local.QueryStore;
import app.local.TrackedQuery;
import app.local.TrackingReason;
import app.logging.JobLog;
import app.messaging.IntentWorker;
import app.notification.NotificationHelper;
import app.personalization.AssignmentLogger;
import app.state.StateHolder;
import app.tasks.ResultSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

/**
 * Runnable that switches on taskId; the meaning and runtime type of owner, payload and extra
 * depend on that id, so each case casts them to its own types.
 */
public final class BackgroundTask implements Runnable {
    public final Object owner;
    public final Object payload;
    public final Object extra;
    public final int taskId;

    public BackgroundTask(Object owner, Object payload, Object extra, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Configures the font request on the given executor; on any failure the callback receives the
     * throwable and the executor is shut down, so no thread is left running.
     */
    private void initEmojiCompat() {
        androidx.emoji2.text.m_2 outer = (androidx.emoji2.text.m_2) this.owner;
        com.bumptech.glide.c_2 pageChangeCallback = (com.bumptech.glide.c_2) this.payload;
        ThreadPoolExecutor fontRequestExecutor = (ThreadPoolExecutor) this.extra;
        outer.getClass();
        try {
            androidx.emoji2.text.g_2 config = android.support.v4.media.session.a_2.e(outer.r);
            if (config == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            } else {
                androidx.emoji2.text.r_2 emojiCompat = (androidx.emoji2.text.r_2) ((androidx.emoji2.text.j_2) config.b);
                // The executor is assigned under the lock on t so it is published to other threads
                // before the load starts with c.
                synchronized (emojiCompat.t) {
                    emojiCompat.v = fontRequestExecutor;
                }

                ((androidx.emoji2.text.j_2) config.b).c(new androidx.emoji2.text.l_2(pageChangeCallback, fontRequestExecutor));
            }
        } catch (Throwable e) {
            pageChangeCallback.p(e);
            fontRequestExecutor.shutdown();
        }

    }

    /**
     * Runs after a job future completes: removes the job from the running set and tells every
     * listener whether it must be rescheduled.
     */
    private void finishJob() {
        JobProcessor scheduler = (JobProcessor) (this.owner);
        Future future = (JobFuture) (this.payload);
        JobRunner job = (JobRunner) (this.extra);
        boolean needsReschedule;
        try {
            // An interrupted or failed job counts as needing a reschedule, so a failure never ends
            // up dropped.
            needsReschedule = (Boolean) future.get();
        } catch (InterruptedException | ExecutionException e) {
            needsReschedule = true;
        }

        synchronized (scheduler.lock) {
            JobKey newTemp = com.bumptech.glide.d_2.g(job.spec);
            String tempId = newTemp.specId;
            JobRunner placeHolderToMeasureTime = scheduler.findRunning(tempId);
            // The job is removed only if this same runner is still registered; a newer runner for
            // the same spec id stays in place.
            if (placeHolderToMeasureTime == job) {
                scheduler.removeRunning(tempId);
            }

            JobLog.get().debug(JobProcessor.TAG, JobProcessor.class.getSimpleName() + " " + tempId + " executed; reschedule = " + needsReschedule);
            // Listeners are notified while the lock is still held, so the removal and the
            // notifications are seen together.
            Iterator iterator = ((ArrayList) scheduler.listeners).iterator();

            while (iterator.hasNext()) {
                JobListener listener = (JobListener) iterator.next();
                listener.onJobDone(newTemp, needsReschedule);
            }
        }
    }

    @Override
    public void run() {
        switch (taskId) {
            case 0: {
                File finalImageSDF = (File) this.payload;

                int PERMISSION_FLAG = QuotePreviewActivity.DEFAULT_FLAG;
                QuotePreviewActivity ref = (QuotePreviewActivity) this.owner;

                ref.getClass();
                try {
                    // The hh pattern is a 12-hour clock with no AM/PM marker, so a save at 01:00
                    // and one at 13:00 on the same day give the same name and the later file
                    // overwrites the earlier.
                    SimpleDateFormat simpleSDF = new SimpleDateFormat("yyyyMMdd_hhmmss'.jpg'");
                    String fileName = simpleSDF.format(new Date());
                    ref.imageFile = new File(finalImageSDF, fileName);
                    OutputStream out = new FileOutputStream(ref.imageFile);
                    // Quality 100 is the maximum the JPEG encoder accepts.
                    MainActivity.cachedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    AdsManager.errorCount++;
                    // These fields change only when the write, flush and close all succeeded; an
                    // exception skips them.
                    ref.storageUnavailable = true;
                } catch (Exception e) {
                    AppUtils.logException(e);
                }

                Handler mainHandler = (Handler) this.extra;
                QuotePreviewTask mainTask = new QuotePreviewTask(ref, 0);
                // The main-thread follow-up is posted even when saving failed, so the UI still
                // leaves its busy state.
                mainHandler.post(mainTask);
                break;
            }

            case 1: {
                Context context = (Context) this.owner;
                String imageUrl = (String) this.payload;
                ImageCallback target = (ImageCallback) this.extra;

                try {
                    NotificationHelper.loadImageAsync(target, context, imageUrl);
                } catch (Exception e) {
                    // If the load throws, the callback still fires, with a null image, so the
                    // caller is not left waiting.
                    target.onImageReady(null, NotificationHelper.serveUrl);
                }
                break;
            }

            case 2:
                finishJob();
                break;

            case 3: {
                RatingBar ratingBar = (RatingBar) this.owner;

                if (ratingBar != null) {
                    // The three animations run only when the rating bar exists; the image and
                    // button are not checked for null.
                    YoYo.with(Techniques.ZoomIn).duration(1500).playOn(ratingBar);
                    YoYo.with(Techniques.Bounce).duration(3000).playOn((AppCompatImageView) this.payload);
                    YoYo.with(Techniques.Pulse).duration(2000).repeat(3).playOn((MaterialButton) this.extra);
                }
                break;
            }
            case 4: {
                AsyncListener ctx = (AsyncListener) this.owner;
                Object requestData = this.payload;
                EventStatus responseListener = (EventStatus) this.extra;
                // While muted, events are dropped, not queued.
                if (!ctx.muted) {
                    ctx.delegate.onEvent(requestData, responseListener);
                }
                break;
            }

            case 5: {
                QuerySpec completionListener = (QuerySpec) this.extra;
                QueryStore owner = ((QueryStore) this.owner);
                // Ids advance in steps of two
                IdSequence idSequence = owner.idSequence;
                int currSeq = idSequence.next;
                // Ids step by two, so ids from one sequence keep the parity of its first value;
                // for example 2 gives 2, 4, 6.
                idSequence.next = currSeq + 2;
                QueryAllocation response = (QueryAllocation) this.payload;
                response.targetId = currSeq;
                // The query is tagged with the storage's current sequence number.
                long delayMs = owner.storage.getSequencer().currentSequence();
                TrackedQuery ctx = new TrackedQuery(completionListener, currSeq, delayMs, TrackingReason.LISTEN);
                response.trackedQuery = ctx;
                owner.trackedQueries.add(ctx);
                break;
            }

            case 6:
                initEmojiCompat();
                break;

            case 7: {
                Intent intent = (Intent) this.payload;
                ResultSource taskSource = (ResultSource) this.extra;
                IntentWorker receiver = ((IntentWorker) this.owner);
                receiver.getClass();
                try {
                    receiver.processIntent(intent);
                } finally {
                    taskSource.setResult(null);
                }
                break;
            }

            default: {
                AssignmentLogger experimentServiceInstance = (AssignmentLogger) this.owner;
                String experimentKeyId = (String) this.payload;
                ConfigSnapshot experimentDetailsObj = (ConfigSnapshot) this.extra;
                StateHolder stateHolder = experimentServiceInstance.state;
                // Assignment logging needs both the analytics logger and non-empty metadata and
                // values; any missing piece skips the event silently.
                EventLogger analyticsService = (EventLogger) ((LazyValue) stateHolder.first).get();
                if (analyticsService != null) {
                    JSONObject choicesJson = experimentDetailsObj.personalizationMetadata;
                    if (choicesJson.length() >= 1) {
                        JSONObject assignmentsJson = experimentDetailsObj.values;
                        if (assignmentsJson.length() >= 1) {
                            JSONObject choiceObj = choicesJson.optJSONObject(experimentKeyId);
                            if (choiceObj != null) {
                                String choiceId = choiceObj.optString("choiceId");
                                if (!choiceId.isEmpty()) {
                                    // A choice already logged for this key is not logged again.
                                    Map loggedChoices = (Map) stateHolder.second;
                                    // Check-and-put happens inside one synchronized block so two
                                    // threads cannot both log the same choice for a key.
                                    synchronized (loggedChoices) {
                                        if (!choiceId.equals(((Map) stateHolder.second).get(experimentKeyId))) {
                                            ((Map) stateHolder.second).put(experimentKeyId, choiceId);
                                        } else {
                                            return;
                                        }
                                    }

                                    Bundle assignmentEvent = new Bundle();
                                    assignmentEvent.putString("arm_key", experimentKeyId);
                                    assignmentEvent.putString("arm_value", assignmentsJson.optString(experimentKeyId));
                                    assignmentEvent.putString("personalization_id", choiceObj.optString("personalizationId"));
                                    // The arm index defaults to -1 when it is absent.
                                    assignmentEvent.putInt("arm_index", choiceObj.optInt("armIndex", -1));
                                    assignmentEvent.putString("group", choiceObj.optString("group"));
                                    DefaultEventLogger fan = (DefaultEventLogger) analyticsService;
                                    fan.logEvent("fp", "personalization_assignment", assignmentEvent);
                                    // A second event carries the choice id on its own, after the
                                    // assignment event.
                                    Bundle experimentEvent = new Bundle();
                                    experimentEvent.putString("_fpid", choiceId);
                                    fan.logEvent("fp", "_fpc", experimentEvent);
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
