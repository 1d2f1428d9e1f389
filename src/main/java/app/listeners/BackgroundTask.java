/*
 * Runs one of many small background and callback jobs, chosen by an integer, through the single
 * entry point run(). Tasks built with (target, type, argument) go through the switch on type in
 * run(). Tasks built with (owner, payload, extra, taskId) set byTaskId and go through
 * runByTaskId(), which switches on taskId. Each case casts the stored objects to the types it
 * expects, so the creator must pass objects that match the chosen kind, or the task throws
 * ClassCastException when it runs. Every field is final, so an instance carries no state between
 * runs and works only on the objects it was given.
 */
package app.listeners;

import com.galnonia.englishstories.R;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;

import androidx.core.content.FileProvider;
import app.workers.TrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.sx;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.QuotePreviewActivity;

import androidx.appcompat.app.AppCompatActivity;
import app.ads.AppUtils;
import app.ads.DatabaseDownloadHandler;
import app.ads.MultiHolder;
import app.appcheck.AnalyticsComponent;
import app.appcheck.LogTag;
import com.google.common.util.concurrent.ListenableFuture;
import app.auth.User;
import app.callbacks.CallbackList;
import androidx.core.util.Preconditions;
import app.client.ClientState;
import app.codec.TypedHolder;
import app.collections.SortedKeySet;
import androidx.work.impl.constraints.ConstraintListener;
import app.core2.DelayedAction;
import app.core2.DelayedAction2;
import app.db.StoriesDbHelper;
import app.dispatch.ResultCallback;
import app.dispatch.BaseDispatcher;
import app.enums.Ordinals;
import app.errors.ErrorCode;
import snapshots.SnapshotException;
import app.executors.PermitExecutor;
import app.executors.ThrottledExecutor;
import app.executors.TimedExecutor;
import app.firestore.FirestoreOnStopObserverFragment;
import app.firestore.FirestoreOnStopObserverSupportFragment;
import app.firestore.SyncCoordinator;
import androidx.core.content.res.ResourcesCompat;
import app.fragments.FragmentFinder;
import app.futures.CancellationMarker;
import app.futures.SettableTaskFuture;
import app.grpc.CallStatus;
import app.grpc.HeaderBlock;
import app.grpc.HeaderChars;
import app.grpc.HeaderKey;
import app.grpc.ValueMarshaller;
import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Request;
import app.inject.DeferredHandler;
import app.inject.ValueProvider;
import app.iterators.KeyIterator;
import app.lazy.LazyValue;
import app.lazy.OptionalProvider;
import app.lifecycle.ActivityLifecycleRegistry;
import app.local.KeyReference;
import app.local.ListenerRegistry;
import app.local.LocalDataStore;
import app.local.PersistenceRunner;
import app.local.TargetInfo;
import app.local.TransactionStep;
import app.local.ViewChanges;
import app.logging.LogUtil;
import app.model.DocKey;
import app.model.Version;
import app.mutations.Batch;
import app.mutations.MutationEntry;
import app.remote.HeaderFilter;
import app.remote.OnlineTracker;
import app.remote.Reachability;
import app.remote.RemoteSync;
import app.remote.ServerStream;
import app.remote.StreamState;
import app.requests.IntentHandler;
import okhttp3.Request;
import app.requests.ResultProducer;
import androidx.work.ListenableWorker;
import app.scheduling.WorkDispatcher;
import app.strings.StringConcat;
import app.text.TextConcat;
import app.tokens.TokenRecord;
import app.trackers.StateTracker;
import app.ui.dispatch.DispatchWrapper;
import app.work.WorkRunner;
import app.work.WorkToken;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.workers.WorkerLog;
import app.workutils.ForegroundInfoTask;
import app.workutils.SerialRunner;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

import android.os.Bundle;
import androidx.appcompat.widget.AppCompatImageView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fuzzproductions.ratingbar.RatingBar;
import com.google.android.material.button.MaterialButton;
import app.ads.AdsManager;
import app.ads.ImageLoadCallback;
import app.analytics.DefaultEventLogger;
import app.analytics.EventLogger;
import app.configs.ConfigSnapshot;
import app.core.AsyncListener;
import app.core.IdSequence;
import app.core.QuerySpec;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.ExecutionListener;
import app.jobs.JobProcessor;
import app.jobs.JobRunner;
import app.local.QueryAllocation;
import app.local.QueryStore;
import app.local.TrackedQuery;
import app.local.TrackingReason;
import androidx.work.Logger;
import app.messaging.IntentWorker;
import app.notification.NotificationHelper;
import app.personalization.AssignmentLogger;
import app.state.StateHolder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import org.json.JSONObject;

/**
 * Each instance stores one kind number and up to three objects; only run() reads them, after the
 * task is posted to a thread, handler or executor.
 */
public final class BackgroundTask implements Runnable {

  /**
   * Selects the case in run() for the three-argument form; the four-argument constructor sets it
   * to -1, which run() never reaches because byTaskId is checked first.
   */
  public final int type;
  /**
   * The main object of a run() case. Most cases cast it, but cases 23 and 28 use it differently:
   * 23 ignores it and 28 passes it as the job service.
   */
  public final Object target;
  /**
   * The second input of a run() case, such as a runnable, a future or a value to deliver; case 0
   * reads it as the Handler to post back to.
   */
  public final Object argument;

  // True for tasks built with the (owner, payload, extra, taskId) constructor; their kinds run in
  // runByTaskId().
  private final boolean byTaskId;

  /**
   * Builds the type-switched form and leaves every field of the other form at null or -1.
   */
  public BackgroundTask(Object target, int type, Object argument) {
    this.type = type;
    this.target = target;
    this.argument = argument;
    this.owner = null;
    this.payload = null;
    this.extra = null;
    this.taskId = -1;
    this.byTaskId = false;
  }

    /**
     * owner, payload and extra hold the objects of the runByTaskId() kinds, and their meaning
     * changes with taskId.
     */
    public final Object owner;
    public final Object payload;
    public final Object extra;
    /**
     * Selects the case in runByTaskId(); any value other than 0 to 7 falls to the
     * personalization-logging default.
     */
    public final int taskId;

    /**
     * Builds the task-id form; type is set to -1 and target and argument to null, and run() never
     * reads them for this form.
     */
    public BackgroundTask(Object owner, Object payload, Object extra, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
        this.type = -1;
        this.target = null;
        this.argument = null;
        this.byTaskId = true;
    }

    /**
     * Starts an emoji metadata load on the executor passed in extra, reporting through the
     * callback in payload. Any Throwable raised while setting up or starting the load is sent to
     * the callback's onFailed, and the executor is then shut down.
     */
    private void initEmojiCompat() {
        androidx.emoji2.text.BackgroundDefaultLoader outer = (androidx.emoji2.text.BackgroundDefaultLoader) this.owner;
        androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback loaderCallback = (androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback) this.payload;
        ThreadPoolExecutor fontRequestExecutor = (ThreadPoolExecutor) this.extra;
        outer.getClass();
        try {
            androidx.emoji2.text.FontRequestConfig config = null; // DefaultEmojiCompatConfig.create(outer.context): its metadata loader is not public
            if (config == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            } else {
                androidx.emoji2.text.FontRequestMetadataLoader emojiCompat = (androidx.emoji2.text.FontRequestMetadataLoader) ((androidx.emoji2.text.EmojiCompat.MetadataRepoLoader) config.metadataLoader);
                // The executor is assigned under the lock so it is published to other threads
                // before the load starts.
                synchronized (emojiCompat.lock) {
                    emojiCompat.executor = fontRequestExecutor;
                }

                ((androidx.emoji2.text.EmojiCompat.MetadataRepoLoader) config.metadataLoader).load(new androidx.emoji2.text.ExecutorShutdownCallback(loaderCallback, fontRequestExecutor));
            }
        } catch (Throwable e) {
            loaderCallback.onFailed(e);
            // Shutting the executor down after a failure keeps its threads from waiting for work
            // that will never come.
            fontRequestExecutor.shutdown();
        }

    }

    /**
     * Completes a job run: it waits on the job's future for the reschedule flag, drops the job
     * from the scheduler's running table and tells every registered ExecutionListener. It blocks
     * on future.get(), so it belongs on a thread that may wait.
     */
    private void finishJob() {
        JobProcessor scheduler = (JobProcessor) (this.owner);
        Future future = (ListenableFuture) (this.payload);
        JobRunner job = (JobRunner) (this.extra);
        boolean needsReschedule;
        try {
            needsReschedule = (Boolean) future.get();
        } catch (InterruptedException | ExecutionException e) {
            // An interrupt or a failed computation is treated as needing a reschedule, so a failed
            // run is retried rather than dropped.
            needsReschedule = true;
        }

        synchronized (scheduler.lock) {
            WorkGenerationalId workId = androidx.work.impl.model.WorkSpecKt.generationalId(job.spec);
            String workSpecId = workId.getWorkSpecId();
            JobRunner runningJob = scheduler.findRunning(workSpecId);
            // The running entry is removed only if it is this same JobRunner object; if another
            // runner is now registered under the same work-spec id, that runner stays.
            if (runningJob == job) {
                scheduler.removeRunning(workSpecId);
            }

            Logger.get().debug(JobProcessor.TAG, JobProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + needsReschedule);
            // Listeners are iterated while holding scheduler.lock, so a listener that blocks also
            // delays every other user of that lock.
            Iterator iterator = ((ArrayList) scheduler.listeners).iterator();

            while (iterator.hasNext()) {
                ExecutionListener listener = (ExecutionListener) iterator.next();
                listener.onExecuted(workId, needsReschedule);
            }
        }
    }

    /**
     * Runs the kinds of the (owner, payload, extra, taskId) form; run() comes here for tasks built
     * with that constructor.
     */
    private void runByTaskId() {
        // Each case casts owner, payload and extra to the types it needs, so the creator must pick
        // the taskId that matches the objects it stores.
        switch (taskId) {
            case 0: {
                // payload is the target directory; the file name comes from the current time, so
                // saves made in different seconds do not overwrite each other.
                File finalImageSDF = (File) this.payload;

                QuotePreviewActivity ref = (QuotePreviewActivity) this.owner;

                ref.getClass();
                try {
                    // The HH pattern is a 24-hour clock, so a save at 01:00 and one at 13:00 on the
                    // same day get different names.
                    SimpleDateFormat simpleSDF = new SimpleDateFormat("yyyyMMdd_HHmmss'.jpg'");
                    // The name is eight date digits, an underscore, six time digits and then .jpg.
                    String fileName = simpleSDF.format(new Date());
                    ref.imageFile = new File(finalImageSDF, fileName);
                    try (OutputStream out = new FileOutputStream(ref.imageFile)) {
                        // The shared cached bitmap is written as JPEG at quality 100;
                        // try-with-resources closes the stream even when compress or flush throws.
                        MainActivity.cachedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    }
                    // The counter and the flag change only after a successful write; a failure
                    // skips both and only logs.
                    AdsManager.downloadCount++;
                    ref.storageUnavailable = true;
                } catch (Exception e) {
                    AppUtils.logException(e);
                }

                // The follow-up is posted to the main-thread handler in extra whether the save
                // worked or not, so the UI step always runs.
                Handler mainHandler = (Handler) this.extra;
                QuotePreviewTask mainTask = new QuotePreviewTask(ref, 0);
                mainHandler.post(mainTask);
                break;
            }

            case 1: {
                Context context = (Context) this.owner;
                String imageUrl = (String) this.payload;
                ImageLoadCallback target = (ImageLoadCallback) this.extra;

                try {
                    // When loading throws, the callback still gets a result: a null image together
                    // with NotificationHelper.serveUrl.
                    NotificationHelper.loadImageAsync(target, context, imageUrl);
                } catch (Exception e) {
                    target.onImageLoaded(null, NotificationHelper.serveUrl);
                }
                break;
            }

            case 2:
                finishJob();
                break;

            case 3: {
                RatingBar ratingBar = (RatingBar) this.owner;

                // The three animations start together and run 1.5 s, 3 s and 2 s; the pulse
                // repeats three more times. A null rating bar skips all three, even if the other
                // views exist.
                if (ratingBar != null) {
                    YoYo.with(Techniques.ZoomIn).duration(1500).playOn(ratingBar);
                    YoYo.with(Techniques.Bounce).duration(3000).playOn((AppCompatImageView) this.payload);
                    YoYo.with(Techniques.Pulse).duration(2000).repeat(3).playOn((MaterialButton) this.extra);
                }
                break;
            }
            case 4: {
                AsyncListener ctx = (AsyncListener) this.owner;
                Object requestData = this.payload;
                SnapshotException responseListener = (SnapshotException) this.extra;
                // A muted listener drops the event with no error, so events that arrive after
                // muting are lost.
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
                // Allocates a target id and records a TrackedQuery for it. For example, with next
                // = 5 the query gets target id 5 and next becomes 7, so ids from this sequence
                // keep the parity of their start.
                int currSeq = idSequence.next;
                idSequence.next = currSeq + 2;
                QueryAllocation response = (QueryAllocation) this.payload;
                response.targetId = currSeq;
                // The tracked query records the storage sequencer's current sequence number along
                // with the id, under the LISTEN reason.
                long delayMs = owner.storage.getSequencer().currentSequence();
                TrackedQuery ctx = new TrackedQuery(completionListener, currSeq, delayMs, TrackingReason.LISTEN);
                // The allocation in payload is filled in place with both the id and the tracked
                // query, so the caller reads the results from that object.
                response.trackedQuery = ctx;
                owner.trackedQueries.add(ctx);
                break;
            }

            case 6:
                initEmojiCompat();
                break;

            case 7: {
                Intent intent = (Intent) this.payload;
                TaskCompletionSource taskSource = (TaskCompletionSource) this.extra;
                IntentWorker receiver = ((IntentWorker) this.owner);
                receiver.getClass();
                try {
                    // setResult(null) in finally completes the task even when processIntent
                    // throws; the exception still leaves run() afterwards.
                    receiver.processIntent(intent);
                } finally {
                    taskSource.setResult(null);
                }
                break;
            }

            default: {
                // Logs a personalization assignment once per key and choice. The nested checks
                // stop silently when the logger is missing, either JSON object is empty, the key
                // has no choice entry, or its choiceId is empty.
                AssignmentLogger experimentServiceInstance = (AssignmentLogger) this.owner;
                String experimentKeyId = (String) this.payload;
                ConfigSnapshot experimentDetailsObj = (ConfigSnapshot) this.extra;
                StateHolder stateHolder = experimentServiceInstance.state;
                // The analytics logger is fetched lazily, and a null result means nothing is
                // logged.
                EventLogger analyticsService = (EventLogger) ((LazyValue) stateHolder.primary).get();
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
                                    Map loggedChoices = (Map) stateHolder.secondary;
                                    synchronized (loggedChoices) {
                                        // The check and the update run under the map's lock, so
                                        // two threads that log the same key and choice produce one
                                        // event. A different choiceId for the key replaces the
                                        // stored one and is logged.
                                        if (!choiceId.equals(((Map) stateHolder.secondary).get(experimentKeyId))) {
                                            ((Map) stateHolder.secondary).put(experimentKeyId, choiceId);
                                        } else {
                                            return;
                                        }
                                    }

                                    Bundle assignmentEvent = new Bundle();
                                    assignmentEvent.putString("arm_key", experimentKeyId);
                                    assignmentEvent.putString("arm_value", assignmentsJson.optString(experimentKeyId));
                                    assignmentEvent.putString("personalization_id", choiceObj.optString("personalizationId"));
                                    // armIndex defaults to -1 when the choice object has no such
                                    // field.
                                    assignmentEvent.putInt("arm_index", choiceObj.optInt("armIndex", -1));
                                    assignmentEvent.putString("group", choiceObj.optString("group"));
                                    DefaultEventLogger fan = (DefaultEventLogger) analyticsService;
                                    // Two events go out: the assignment details, and then a second
                                    // event carrying only the choice id.
                                    fan.logEvent("fp", "personalization_assignment", assignmentEvent);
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

  /**
   * Ensures a headless observer fragment is attached to the support-library activity in target,
   * then adds the runnable in argument to its callback list.
   */
  private final void registerSupportFragmentStopListener() {
    Class<FirestoreOnStopObserverSupportFragment> fragmentClass = FirestoreOnStopObserverSupportFragment.class;
    AppCompatActivity activity = (AppCompatActivity) this.target;
    FirestoreOnStopObserverSupportFragment fragment = (FirestoreOnStopObserverSupportFragment) FragmentFinder.castFragment(
        fragmentClass, activity.getSupportFragmentManager().findFragmentByTag("FirestoreOnStopObserverSupportFragment"), "FirestoreOnStopObserverSupportFragment");
    // A fragment that is being removed is treated as absent and replaced, so a callback is never
    // attached to one that is leaving.
    if (fragment == null || fragment.isRemoving()) {
      fragment = new FirestoreOnStopObserverSupportFragment();
      androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
      androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
      transaction.add(fragment, "FirestoreOnStopObserverSupportFragment");
      // commitAllowingStateLoss lets the add go through even after the activity has saved its
      // state.
      transaction.commitAllowingStateLoss();
      androidx.fragment.app.FragmentManager pendingManager = activity.getSupportFragmentManager();
      pendingManager.executePendingTransactions();
      // (executePendingTransactions also forces postponed transactions)
    }

    CallbackList callbacks = fragment.callbacks;
    Runnable callback = (Runnable) this.argument;
    // The list is changed under its own monitor because it may be read or changed from other
    // threads.
    synchronized (callbacks) {
      callbacks.runnables.add(callback);
    }

  }

  /**
   * Same steps as the support-library version, using the platform Activity and its android.app
   * fragment manager.
   */
  private final void registerFragmentStopListener() {
    Class<FirestoreOnStopObserverFragment> fragmentClass = FirestoreOnStopObserverFragment.class;
    Activity activity = (Activity) this.target;
    Fragment existing = activity.getFragmentManager().findFragmentByTag("FirestoreOnStopObserverFragment");
    FirestoreOnStopObserverFragment fragment = (FirestoreOnStopObserverFragment) FragmentFinder.castFragment(
        fragmentClass, existing, "FirestoreOnStopObserverFragment");
    if (fragment == null || fragment.isRemoving()) {
      fragment = new FirestoreOnStopObserverFragment();
      FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
      transaction.add(fragment, "FirestoreOnStopObserverFragment").commitAllowingStateLoss();
      // Running pending transactions at once means a second registration finds this fragment by
      // its tag instead of adding another one.
      activity.getFragmentManager().executePendingTransactions();
    }

    CallbackList callbacks = fragment.callbacks;
    Runnable callback = (Runnable) this.argument;
    synchronized (callbacks) {
      callbacks.runnables.add(callback);
    }

  }

  /**
   * Sets the worker's result under worker.lock. If the constraints are unmet by then, the result
   * becomes retry; otherwise the worker's future follows innerFuture.
   */
  private final void completeDeferredFuture() {
    TrackingWorker worker = (TrackingWorker) target;
    ListenableFuture innerFuture = (ListenableFuture) this.argument;
    synchronized (worker.lock) {
      if (worker.areConstraintsUnmet) {
        SettableTaskFuture future = worker.future;
        String tag = WorkerLog.TAG;
        future.set(ListenableWorker.Result.retry());
      } else {
        worker.future.setFuture(innerFuture);
      }
    }
  }

  private final void removeListenerEntries() {
    ListenerRegistry registry = (ListenerRegistry) this.target;
    Object listener = this.argument;
    // A null listener throws here, before any lock is taken or any structure is changed.
    Preconditions.checkNotNull(listener);
    com.google.firebase.storage.StorageTask owner = (com.google.firebase.storage.StorageTask) registry.owner;
    // Removal from the executor map, the queue and the lifecycle registry happens under the owner
    // task's syncObject, so no other code holding that lock sees the listener in only some of
    // them.
    synchronized (owner.syncObject) {
      ((HashMap) registry.executors).remove(listener);
      ((ConcurrentLinkedQueue) registry.queue).remove(listener);
      ActivityLifecycleRegistry.INSTANCE.remove(listener);
    }
  }

  @Override
  public final void run() {
    // Tasks from the four-argument constructor never reach the type switch.
    if (byTaskId) {
      runByTaskId();
      return;
    }
    switch (type) {
      case 0: {
        // Writes the cached bitmap to a fixed file and opens a share chooser for it; any failure
        // is logged and reported as a failed download.
        QuotePreviewActivity activity = (QuotePreviewActivity) this.target;

        try {
          String string = activity.getString(R.string.gallery_image_folder_name);
          File externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
          File directory = new File(externalFilesDir, string);
          if (!directory.exists()) {
            directory.mkdirs();
          }
          // The file name is fixed, so each share overwrites the previous image.
          File file = new File(directory, "shared_image.jpeg");
          try (OutputStream fos = new FileOutputStream(file)) {
            MainActivity.cachedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
          }

          // The authority is the package name plus .fileprovider, and it must match a FileProvider
          // declared for this app, or getUriForFile throws and the failure branch runs.
          String authority = activity.getApplicationContext().getPackageName() + ".fileprovider";

          String storeLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
          Intent intent = new Intent();
          Uri data;

          // From API 24 the image goes out as a FileProvider content URI with a read grant; older
          // versions use a plain file URI.
          if (Build.VERSION.SDK_INT >= 24) {
            // Read access to the file's content URI for the chosen target.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            data = FileProvider.getUriForFile(activity, authority, file);
          } else {
            data = Uri.fromFile(file);
          }
          intent.setAction("android.intent.action.SEND");
          intent.setType("image/*");
          intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.gallery_image_folder_name));
          intent.putExtra("android.intent.extra.TEXT", "More: " + storeLink);
          intent.putExtra("android.intent.extra.STREAM", data);
          Intent createChooser = Intent.createChooser(intent, activity.getString(R.string.share_image_chooser_title));

          // Every activity that can handle the chooser intent is granted permission on the URI, so
          // the app the user picks can open the image.
          for (ResolveInfo resolveInfo : activity.getPackageManager().queryIntentActivities(createChooser, 65536)) {
            activity.grantUriPermission(resolveInfo.activityInfo.packageName, data, 3);
          }
          activity.startActivity(createChooser);
        } catch (Exception e) {
          AppUtils.logException(e);
          AppUtils.logAnalyticsEvent(activity.analytics, activity.screenTag, "PREVIEW_SCREEN", "DOWNLOAD_FAILED");
        }
        ((Handler) this.argument).post(new SimpleTask(0));
        return;
      }
      case 1: {
        // Builds the stories database helper and, if the database file does not exist yet, fills
        // it from a zipped asset; then it opens the database for reading.
        TypedHolder holder = (TypedHolder) this.target;
        int count = holder.count;
        Context context = (Context) holder.payload;
        StoriesDbHelper helper = new StoriesDbHelper(context, count);
        ((DelayedAction2) this.argument).target = helper;
        "databases".endsWith("/");

        helper.onOpen = null;
        Context helperContext = helper.context;
        // The database path is dataDir + "/databases/" + databaseName.
        helper.tag = TextConcat.concat(helperContext.getApplicationInfo().dataDir, "/databases/");
        File dbFile = new File(helper.tag + helper.databaseName);
        if (!dbFile.exists()) {
          // The helper is opened and closed once before the copy, and only then is the file
          // written over.
          helper.getReadableDatabase();
          helper.close();
          InputStream open;
          ZipInputStream zipInputStream;
          try {
            open = helperContext.getAssets().open("fonts/test.zip");
            zipInputStream = new ZipInputStream(new BufferedInputStream(open));
          } catch (IOException e) {
            // Failures to open the asset or the output file are thrown as Error, not as checked
            // exceptions, so the caller's exception handlers do not catch them.
            throw new Error("Failed open DB fonts/test.zip");
          }
          String dbPath = TextConcat.appendAll(new StringBuilder(), helper.tag, helper.databaseName);
          OutputStream fos;
          try {
            fos = new FileOutputStream(dbPath);
          } catch (FileNotFoundException e) {
            String message = StringConcat.concat("Database not found in assets ", dbPath);
            throw new Error(message);
          }

          try {
            try {
              byte[] buffer = new byte[1024];
              // Each zip entry is streamed in 1024-byte chunks into the database path, and a fresh
              // stream is opened for each entry; read returns -1 at the end of an entry, which
              // ends the inner loop.
              while (zipInputStream.getNextEntry() != null) {
                FileOutputStream entryOutput = new FileOutputStream(dbPath);
                try {
                  while (true) {
                    int read = zipInputStream.read(buffer);
                    if (read <= 0) break;
                    entryOutput.write(buffer, 0, read);
                  }

                  zipInputStream.closeEntry();
                } finally {
                  entryOutput.close();
                }
              }
            } catch (Exception e) {
              // A partial copy is removed and the failure thrown like the ones above, so the
              // next start copies the database again instead of opening the partial file.
              new File(dbPath).delete();
              throw new Error("Failed copy DB fonts/test.zip", e);
            }
          } finally {
            // Flush, close and the input closes each have their own try, so one failing close does
            // not skip the others.
            try {
              fos.flush();
            } catch (Exception e) {
              e.printStackTrace();
            }

            try {
              fos.close();
            } catch (Exception e) {
              e.printStackTrace();
            }

            try {
              open.close();
              zipInputStream.close();
            } catch (Exception e) {
              e.printStackTrace();
            }

          }
          Runnable onOpen = helper.onOpen;
          if (onOpen != null) onOpen.run();
        }
        // Runs whether or not a copy took place, so the database is open for reading on both
        // paths.
        helper.getReadableDatabase();
        return;
      }
      case 2: {
        Serializable value = (Serializable) this.argument;
        ((BaseDispatcher) this.target).handle(value);
        return;
      }
      case 3: {
        ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
        return;
      }
      case 4: {
        WorkRunner runner = (WorkRunner) this.target;
        Future future = (ListenableFuture) this.argument;
        // If the runner's own result was cancelled, the dependent future is also cancelled, with
        // interruption allowed.
        if (runner.resultFuture.value instanceof CancellationMarker) {
          future.cancel(true);
        }
        return;
      }
      case 5: {
        Context context = (Context) this.target;
        ResultCallback resultCallback = (ResultCallback) this.argument;
        // Downloads the database archive asynchronously; the handler receives the outcome through
        // the DelayedAction passed to enqueue.
        DatabaseDownloadHandler handler = new DatabaseDownloadHandler(context, resultCallback);
        try {
          String url = AppUtils.buildUrl("db/english_stories.zip");
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          // Both the connect timeout and the read timeout are 60 seconds.
          clientBuilder.connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS);
          OkHttpClient client = clientBuilder.build();
          Request.Builder requestBuilder = new Request.Builder();
          requestBuilder.url(url);
          Request request = requestBuilder.build();
          Call call = client.newCall(request);
          call.enqueue(new DelayedAction(15, handler));
        } catch (Exception e) {
          AppUtils.logException(e);
          // A failure before the call is enqueued still reaches the handler, as a null delivery,
          // so the caller is never left waiting.
          handler.deliver(null);
        }
        return;
      }
      case 6: {
        WorkDispatcher dispatcher = (WorkDispatcher) this.target;
        WorkToken token = (WorkToken) this.argument;

        ((DispatchWrapper) dispatcher.executor).dispatch((Object) token, 3);
        return;
      }
      case 7: {
        registerSupportFragmentStopListener();
        return;
      }
      case 8: {
        registerFragmentStopListener();
        return;
      }
      case 9: {
        ClientState client = (ClientState) this.target;
        // Reacts to a credential change; it needs a sync coordinator and fails the assertion if
        // none exists yet.
        com.google.firebase.firestore.util.Assert.hardAssert(client.syncCoordinator != null, "SyncEngine not yet initialized");
        User user = (User) this.argument;
        LogUtil.log(1, "FirestoreClient", "Credential changed. Current user: %s", user.uid);

        SyncCoordinator engine = (SyncCoordinator) client.syncCoordinator;
        // The user is stored even when it has not changed; the cleanup below runs only on a real
        // change.
        boolean userChanged = !engine.currentUser.equals(user);
        engine.currentUser = user;
        if (userChanged) {
          // Pending-write waiters registered for the previous user are cancelled.
          HashMap pendingTasks = engine.pendingWriteTasks;
          Iterator entries = pendingTasks.entrySet().iterator();
          while (entries.hasNext()) {
            for (TaskCompletionSource transaction : (List<TaskCompletionSource>) ((Map.Entry) entries.next()).getValue()) {
              transaction.setException(new SnapshotException("'waitForPendingWrites' task is cancelled due to User change.", ErrorCode.CANCELLED));
            }
          }
          pendingTasks.clear();

          LocalDataStore localStore = engine.localStore;
          // The old user's batches are read before setUser switches the mutation queue, since they
          // could not be read from it afterwards.
          List oldUserMutations = localStore.mutations.allBatches();
          localStore.setUser(user);

          TransactionStep startIndexManager = new TransactionStep(localStore, 0);
          PersistenceRunner scheduler = localStore.persistence;
          // The index manager is started before the mutation queue, each in its own persistence
          // transaction.
          scheduler.runTransaction("Start IndexManager", startIndexManager);
          TransactionStep startMutationQueue = new TransactionStep(localStore, 1);
          scheduler.runTransaction("Start MutationQueue", startMutationQueue);

          List newUserMutations = localStore.mutations.allBatches();
          SortedKeySet changedKeys = DocKey.EMPTY_SET;

          List[] batchLists = new List[] {oldUserMutations, newUserMutations};
          List<List> allLists = Arrays.asList(batchLists);

          // Keys from both users' batches are gathered, so documents changed by either user's
          // pending writes are recomputed and emitted.
          for (List batches : allLists) {
            for (Object batch : batches) {
              for (MutationEntry mutation : (List<MutationEntry>) ((Batch) batch).mutations) {
                changedKeys = changedKeys.insert(mutation.key);
              }
            }
          }
          engine.emitNewSnapshots(localStore.localDocuments.documentsForKeys(changedKeys), null);
        }

        // Streams restart on every credential event while the network is enabled, even when the
        // user stays the same, because the token may have changed.
        RemoteSync remoteStore = engine.remoteSync;
        if (remoteStore.networkEnabled) {
          LogUtil.log(1, "RemoteStore", "Restarting streams for new credential.");
          remoteStore.restartStreams();
        }

        return;
      }
      case 10: {
        LocalDataStore localStore = (LocalDataStore) this.target;
        Object token = this.argument;
        // Stores the mutation queue's last stream token; the value must be a protobuf ByteString.
        localStore.mutations.setLastStreamToken((com.google.protobuf.ByteString) token);
        return;
      }
      case 11: {
        LocalDataStore localStore = (LocalDataStore) this.target;
        // Applies each view change to the local reference sets and, when the change is not from
        // cache, advances the target's limbo-free snapshot version.
        for (ViewChanges changes : (List<ViewChanges>) this.argument) {
          int targetId = changes.targetId;
          MultiHolder references = localStore.referencePair;

          Iterator added = changes.addedKeys.iterator();
          while (true) {
            KeyIterator keys = (KeyIterator) added;
            if (!keys.delegate.hasNext()) break;
            DocKey key = (DocKey) keys.next();
            KeyReference reference = new KeyReference(key, targetId);
            // The added reference goes into both sorted sets of the pair, which keeps the two in
            // step.
            references.primary = ((SortedKeySet) references.primary).insert(reference);
            references.secondary = ((SortedKeySet) references.secondary).insert(reference);
          }

          SortedKeySet removedKeys = changes.removedKeys;
          Iterator removed = removedKeys.iterator();
          while (true) {
            KeyIterator keys = (KeyIterator) removed;
            if (!keys.delegate.hasNext()) break;
            DocKey key = (DocKey) keys.next();
            // The reference delegate is told about each removed key before the key's reference
            // leaves the two sets.
            localStore.persistence.referenceDelegate().removeReference(key);
          }

          Iterator mapping = removedKeys.iterator();
          while (true) {
            KeyIterator keys = (KeyIterator) mapping;
            if (!keys.delegate.hasNext()) break;
            DocKey key = (DocKey) keys.next();
            KeyReference reference = new KeyReference(key, targetId);
            references.primary = ((SortedKeySet) references.primary).remove(reference);
            references.secondary = ((SortedKeySet) references.secondary).remove(reference);
          }

          // Changes computed only from the cache do not move the version.
          if (!changes.fromCache) {
            SparseArray cachedValues = localStore.targetsById;
            TargetInfo oldInfo = (TargetInfo) cachedValues.get(targetId);
            com.google.firebase.firestore.util.Assert.hardAssert(oldInfo != null,
                "Can't set limbo-free snapshot version for unknown target: %s", targetId);
            Version version = oldInfo.snapshotVersion;
            // A copy of the target info in which both version fields take the current snapshot
            // version; the other fields are unchanged.
            TargetInfo newInfo = new TargetInfo(oldInfo.target, oldInfo.targetId, oldInfo.sequenceNumber,
                oldInfo.purpose, version, version, oldInfo.resumeToken, oldInfo.expectedCount);
            cachedValues.put(targetId, newInfo);
            // The cache entry is always replaced, but the target cache is written only when
            // shouldPersist says the change is worth saving.
            if (LocalDataStore.shouldPersist(oldInfo, newInfo, null)) {
              localStore.targetCache.updateTarget(newInfo);
            }
          }
        }
        return;
      }
      case 12: {
        List listenersList = (List) this.target;
        StateTracker tracker = (StateTracker) this.argument;

        for (ConstraintListener listener : (List<ConstraintListener>) listenersList) {
          // Every listener gets the tracker's current state, read again for each listener.
          listener.onConstraintChanged(tracker.currentState);
        }
        return;
      }
      case 13: {
        ForegroundInfoTask task = (ForegroundInfoTask) this.target;
        SettableTaskFuture future = (SettableTaskFuture) this.argument;
        // If the task's own future was cancelled, the future in argument is cancelled too;
        // otherwise it follows the worker's foreground-info future.
        if (!(task.future.value instanceof CancellationMarker)) {
          future.setFuture(task.worker.getForegroundInfoAsync());
        } else {
          future.cancel(true);
        }
        return;
      }
      case 14: {
        // The stream is read from the secondary field of target; the log line identifies it by
        // class name and identity hash in hex.
        ServerStream stream = (ServerStream) ((sx) this.target).secondary;
        String streamName = stream.getClass().getSimpleName();
        Integer streamId = System.identityHashCode(stream);
        Object message = this.argument;
        LogUtil.log(1, streamName, "(%x) Stream received: %s", streamId, message);
        stream.onMessage((com.google.protobuf.AbstractMessageLite) message);
        return;
      }
      case 15: {
        sx listener = (sx) this.target;
        HashMap map = new HashMap<>();
        HeaderBlock headers = (HeaderBlock) this.argument;
        Set names;
        // Header names are collected into a set; a block with no headers gives an empty set and
        // nothing is logged.
        if (headers.size == 0) {
          names = Collections.emptySet();
        } else {
          int length = headers.size;
          HashSet set = new HashSet<>(length);
          for (int index = 0; index < headers.size; ++index) {
            byte[] nameBytes = headers.nameAt(index);
            set.add(new String(nameBytes, 0));
          }

          names = Collections.unmodifiableSet(set);
        }

        for (String name : (Set<String>) names) {
          // Names are lowercased with an English locale only to check them against the allowed
          // set; the map keeps the original spelling.
          String lowerName = name.toLowerCase(Locale.ENGLISH);
          if (HeaderFilter.ALLOWED.contains(lowerName)) {
            ValueMarshaller marshaller = HeaderBlock.STRING_MARSHALLER;
            BitSet validChars = HeaderChars.VALID_CHARS;
            String value = (String) headers.get(new HeaderKey(name, marshaller));
            map.put(name, value);
          }
        }

        // Only allowed headers are logged, and nothing is logged when none match.
        if (!map.isEmpty()) {
          ServerStream stream = (ServerStream) listener.secondary;
          String streamName = stream.getClass().getSimpleName();
          int streamId = System.identityHashCode(stream);
          LogUtil.log(1, streamName, "(%x) Stream received headers: %s", streamId, map);
        }
        return;
      }
      case 16: {
        sx listener = (sx) this.target;
        CallStatus status = (CallStatus) this.argument;

        boolean ok = status.isOk();
        ServerStream stream = (ServerStream) listener.secondary;
        // A normal close is logged at debug level and any other status as a warning; either way
        // the stream is closed in the Error state with that status.
        if (ok) {
          LogUtil.debug(stream.getClass().getSimpleName(), "(%x) Stream closed.", System.identityHashCode(stream));
        } else {
          LogUtil.warn(stream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", System.identityHashCode(stream), status);
        }
        // The assertion fails if the stream was never started, before close is called.
        com.google.firebase.firestore.util.Assert.hardAssert(stream.isStarted(), "Can't handle server close on non-started stream!");
        stream.close(StreamState.Error, status);
        return;
      }
      case 17: {
        RemoteSync remoteSync = (RemoteSync) this.target;
        Reachability reachableValue = Reachability.REACHABLE;
        Reachability reachability = (Reachability) this.argument;

        // Streams restart only when the network is enabled and the new reachability does not match
        // the tracker's state: REACHABLE with state 2, or UNREACHABLE with state 3, leaves the
        // streams alone.
        boolean isReachable = reachability.equals(reachableValue);
        OnlineTracker tracker = (OnlineTracker) remoteSync.onlineTracker;
        if (!isReachable || !Ordinals.isSame(tracker.state, 2)) {
          if (!reachability.equals(Reachability.UNREACHABLE) || !Ordinals.isSame(tracker.state, 3)) {
            if (remoteSync.networkEnabled) {
              LogUtil.log(1, "RemoteStore", "Restarting streams for network reachability change.");
              remoteSync.restartStreams();
            }
          }
        }
        return;
      }
      case 18: {
        TaskCompletionSource task = (TaskCompletionSource) this.target;
        Callable callable = (Callable) this.argument;
        try {
          // The callable's result completes the task. On failure the task gets the exception and
          // it is also rethrown, wrapped, on the thread that runs this task.
          task.setResult(callable.call());
        } catch (Exception e) {
          task.setException(e);
          throw new RuntimeException(e);
        }
        return;
      }
      case 19: {
        PermitExecutor executor = (PermitExecutor) this.target;
        Runnable runnable = (Runnable) this.argument;
        try {
          runnable.run();
        } finally {
          // The permit is returned after the runnable ends, so it stays held for the whole run
          // and is not lost when the runnable throws.
          executor.permits.release();
        }
        return;
      }
      case 20: {
        TimedExecutor executor = (TimedExecutor) this.target;
        Date date = new Date();
        // The time is recorded in milliseconds before the runnable starts, so it is set even if
        // the runnable throws.
        executor.lastRunTime = date.getTime();
        Runnable runnable = (Runnable) this.argument;
        runnable.run();
        return;
      }
      case 21: {
        ThrottledExecutor executor = (ThrottledExecutor) this.target;
        Runnable runnable = (Runnable) this.argument;
        try {
          runnable.run();
        } finally {
          Object lock = executor.semaphore;
          Semaphore sem = (Semaphore) lock;
          // As in case 19, the semaphore is released in finally, so it is returned even when the
          // runnable throws.
          sem.release();
        }
        return;
      }
      case 22: {
        completeDeferredFuture();
        return;
      }
      case 23: {
        // Only the Intent in argument is used; target is not read.
        IntentHandler.handle((Intent) this.argument);
        return;
      }
      case 24: {
        TaskCompletionSource result = (TaskCompletionSource) this.argument;

        ResultProducer producer = (ResultProducer) this.target;
        try {
          // Unlike case 18, a failure here only completes the task with the exception and is not
          // rethrown.
          Object value = producer.produce();
          result.setResult(value);
        } catch (Exception e) {
          result.setException(e);
        }
        return;
      }
      case 25: {
        removeListenerEntries();
        return;
      }
      case 26: {
        Runnable runnable = (Runnable) this.argument;
        SerialRunner runner = (SerialRunner) this.target;
        try {
          // The finally block runs after the return as well, so the next queued item is scheduled
          // whether the runnable returns or throws.
          runnable.run();
          return;
        } finally {
          runner.scheduleNext();
        }
      }
      case 27: {
        // Loads a stored App Check token into the component's cache and then completes the task in
        // argument.
        AnalyticsComponent component = (AnalyticsComponent) this.target;
        String logTag = LogTag.DEFAULT.tag;
        LazyValue preferencesHandle = component.storage.preferences;
        String tokenType = ((SharedPreferences) preferencesHandle.get())
            .getString("com.google.firebase.appcheck.TOKEN_TYPE", (String) null);
        String tokenValue = ((SharedPreferences) preferencesHandle.get())
            .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", (String) null);
        TokenRecord storedToken = null;
        // A token is restored only when both its type and its value are stored.
        if (tokenType != null && tokenValue != null) {
          try {
            if (tokenType == null) {
              throw new NullPointerException("Name is null");
            }
            int typeIndex = 2;
            // DEFAULT maps to index 1 and UNKNOWN to index 2; any other stored type throws and
            // goes to the cleanup below.
            if (tokenType.equals("DEFAULT_APP_CHECK_TOKEN")) {
              typeIndex = 1;
            } else if (!tokenType.equals("UNKNOWN_APP_CHECK_TOKEN")) {
              String message = "No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType.".concat(tokenType);
              throw new IllegalArgumentException(message);
            }

            int ordinal = Ordinals.ordinalOf(typeIndex);
            // Ordinal 0 builds a default-type record and ordinal 1 an unknown-type one; any other
            // value only logs and leaves storedToken null.
            if (ordinal == 0) {
              storedToken = TokenRecord.fromDefault(tokenValue);
            } else if (ordinal == 1) {
              storedToken = TokenRecord.fromUnknown(tokenValue);
            } else {
              Log.e(logTag, "Reached unreachable section in #retrieveAppCheckToken()", (Throwable) null);
            }
          } catch (IllegalArgumentException e) {
            StringBuilder builder = StringConcat.builder("Failed to parse TokenType of stored token  with type [", tokenType, "] with exception: ");
            String msg = builder.append(e.getMessage()).toString();
            Log.e(logTag, msg, (Throwable) null);
            ((SharedPreferences) preferencesHandle.get()).edit()
                .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
          }
        }

        // When no token was restored, the cached token keeps its earlier value rather than being
        // cleared.
        if (storedToken != null) {
          component.cachedToken = storedToken;
        }

        TaskCompletionSource completion = (TaskCompletionSource) this.argument;
        // The task completes with null whether a token was restored or not.
        completion.setResult(null);
        return;
      }
      case 28: {
        JobInfoSchedulerService service = (JobInfoSchedulerService) this.target;
        JobParameters jobParameters = (JobParameters) this.argument;
        // Reports the job as done, with false for the platform's reschedule flag.
        service.jobFinished(jobParameters, false);
        return;
      }
      default: {
        OptionalProvider provider = (OptionalProvider) this.target;
        ValueProvider value = (ValueProvider) this.argument;
        // A provider accepts a value only once; a second call throws before anything is changed.
        if (provider.delegate != OptionalProvider.EMPTY) {
          throw new IllegalStateException("provide() can be called only once.");
        }

        DeferredHandler handler;
        // The handler is taken and cleared and the delegate set together under the provider's
        // lock, so only one caller gets the handler.
        synchronized (provider) {
          handler = provider.handler;
          provider.handler = null;
          provider.delegate = value;
        }
        // The handler runs after the lock is released, so its code runs without holding the
        // provider's monitor.
        handler.handle(value);
        return;
      }
    }
  }
}
