/*
 * Runs one of many unrelated jobs chosen by kind, and each job casts the shared target to the type
 * it needs. Most kinds make one call or a short sequence of calls and return. Kinds 16 and 17
 * schedule a fresh task of the same kind after each run. Kind 24 attaches a kind-25 task as a
 * listener that cancels a constraints job. The whole switch sits in one try, so anything thrown,
 * checked or not, leaves run unchanged through rethrowUnchecked; kind 22 always throws.
 */
package app.listeners;

import K5.ManagedRunnable;

import M5.W1_2;
import M5.Y1_2;
import M5.Z1_2;
import M5.s1_2;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.work.CoroutineWorker;
import app.workers.TrackingWorker;

import app.ads.AppUtils;
import app.ads.StorageHolder;
import app.ads.StorageRunnable;

import app.core2.DelayedAction2;

import app.db.StoriesDbHelper;

import com.google.android.gms.internal.ads.pv;
import com.google.android.gms.internal.ads.sx;
import com.google.android.gms.internal.measurement.I1_2;
import I3.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.galnonia.englishstories.activities.CategoryListActivity;
import com.galnonia.englishstories.activities.DetailArticleActivity;
import com.galnonia.englishstories.activities.MainActivity;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;

public final class DashboardTask implements Runnable {
    public final int kind;
    /**
     * Cast on every run to the type the kind expects. A mismatched pair fails with
     * ClassCastException, which the outer catch rethrows unchanged.
     */
    public final Object target;

    public DashboardTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    CategoryListActivity categoryListActivity = (CategoryListActivity) this.target;
                    AppUtils.dismissSafely(categoryListActivity.loadingDialog);
                    // The footer appears only after the loading dialog is dismissed.
                    categoryListActivity.footerLayout.setVisibility(View.VISIBLE);
                    return;
                case 1:
                    DetailArticleActivity detailArticleActivity = (DetailArticleActivity) this.target;
                    // getClass() raises NullPointerException on a null target before the local
                    // try, so that case escapes the local catch and is rethrown by the outer one.
                    detailArticleActivity.getClass();
                    try {
                        // Both calls share one try, so a failure in loadPromoBanner skips
                        // initTextToSpeech. The exception is logged and not rethrown.
                        detailArticleActivity.loadPromoBanner();
                        detailArticleActivity.initTextToSpeech();
                        return;
                    } catch (Exception e) {
                        AppUtils.logException(e);
                        return;
                    }
                case 2:
                    ((StoriesLoadCallback) this.target).activity.showArticles();
                    return;
                case 3:
                    MainDelayedTask mainDelayedTask = (MainDelayedTask) this.target;
                    mainDelayedTask.getClass();
                    try {
                        MainActivity mainActivity = mainDelayedTask.activity;
                        // If moreAppsJson is missing or empty, the data is fetched through a
                        // StorageRunnable wrapping a kind-5 DelayedAction2 on the activity;
                        // otherwise the cached text is parsed directly. Failures on either path
                        // are logged, not rethrown.
                        if (mainActivity.moreAppsJson == null || mainActivity.moreAppsJson.isEmpty()) {
                            DelayedAction2 moreAppsAction = new DelayedAction2(5, mainActivity);
                            com.google.firebase.storage.FirebaseStorage storage = StorageHolder.storage;
                            // A new single-thread executor is created on every run of this case and
                            // shut down once its one task is done.
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            executor.execute(new StorageRunnable(moreAppsAction));
                            executor.shutdown();
                        } else {
                            mainActivity.parseMoreApps(mainActivity.moreAppsJson);
                        }
                        return;
                    } catch (Exception e) {
                        AppUtils.logException(e);
                        return;
                    }
                case 4:
                    MainActivity mainActivity2 = ((MainDataHandler) this.target).activity;
                    AppUtils.showMessageDialog(mainActivity2, mainActivity2.networkDialog, false, "");
                    return;
                case 5:
                    RemoteConfigCallback configCallback = (RemoteConfigCallback) this.target;
                    MainActivity mainActivity3 = (MainActivity) configCallback.target;
                    try {
                        // If loadArticles throws, the banner is not loaded. The banner also
                        // needs both showBanner and a ready database.
                        mainActivity3.loadArticles();
                        if (MainActivity.showBanner && mainActivity3.isDatabaseReady) {
                            // Posting to the main looper queues showPromoBanner on the UI thread
                            // instead of running it inline. When this task itself runs on the main
                            // thread, the banner therefore runs only after run returns.
                            new Handler(Looper.getMainLooper()).post(mainActivity3::showPromoBanner);
                            return;
                        }
                        return;
                    } catch (Exception e4) {
                        AppUtils.logException(e4);
                        return;
                    }
                case 6:
                    ((StoriesDbHelper) this.target).close();
                    return;
                case 7:
                    Activity activity = (Activity) this.target;
                    if (!activity.isFinishing()) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // From API 28 recreate is called directly; older versions try the
                        // reflective relaunch below first and fall back to recreate.
                        if (sdkInt >= 28) {
                            Class activityThreadClass = E.ActivityRecreator.a;
                            activity.recreate();
                            return;
                        }
                        Class activityThreadClass = E.ActivityRecreator.a;
                        // API 26 and 27 relaunch through the activity thread by reflection
                        boolean relaunchNeeded = sdkInt == 26 || sdkInt == 27;
                        Method relaunchMethod = E.ActivityRecreator.f;
                        // The reflective path is tried only when, for API 26 and 27, the relaunch
                        // method was found, and when E.ActivityRecreator.e or
                        // E.ActivityRecreator.d is set. Otherwise control drops to the plain
                        // recreate at the end.
                        if ((!relaunchNeeded || relaunchMethod != null) && (E.ActivityRecreator.e != null || E.ActivityRecreator.d != null)) {
                            try {
                                Object token = E.ActivityRecreator.c.get(activity);
                                if (token != null) {
                                    Object activityThread = E.ActivityRecreator.b.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        E.LifecycleCheckCallbacks recreateCallbacks = new E.LifecycleCheckCallbacks(activity);
                                        // The callbacks are registered, and a kind-3 pv task
                                        // carrying the token is posted, before the relaunch. The
                                        // finally then posts a kind-4 pv task with the application
                                        // and the callbacks, even when the relaunch throws.
                                        application.registerActivityLifecycleCallbacks(recreateCallbacks);
                                        Handler mainHandler = E.ActivityRecreator.g;
                                        mainHandler.post(new pv(recreateCallbacks, 3, token));
                                        try {
                                            if (relaunchNeeded) {
                                                // Only activityThread and token vary here; every
                                                // other argument is null, 0 or false.
                                                relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            mainHandler.post(new pv(application, 4, recreateCallbacks));
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        // Reached when the reflective path is unavailable, when a lookup returns
                        // null, or when anything in that path throws, including the relaunch call
                        // itself. In each of these cases recreate is called here.
                        activity.recreate();
                        return;
                    }
                    return;
                case 8:
                    CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineWorker, "this$0");
                    // Only a cancelled future leads to the coroutine job being cancelled, with a
                    // null cause; otherwise the job keeps running.
                    if (coroutineWorker.getFuture$work_runtime_release().isCancelled()) {
                        coroutineWorker.getJob$work_runtime_release().cancel((java.util.concurrent.CancellationException) null);
                        return;
                    }
                    return;
                case 9:
                    I3.StateSettlingTracker settleRunnable = (I3.StateSettlingTracker) this.target;
                    // The tracker's r flag is cleared first. While
                    // ViewDragHelper.continueSettling(true) returns true, s is handed back to the
                    // tracker's a method. Once it returns false, x is called with s only if the
                    // behaviour's h equals 2.
                    settleRunnable.r = false;
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.u;
                    androidx.customview.widget.ViewDragHelper viewDragHelper = sideSheetBehavior.i;
                    if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                        settleRunnable.a(settleRunnable.s);
                        return;
                    } else if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.x(settleRunnable.s);
                        return;
                    } else {
                        return;
                    }
                case 10:
                    ((L3.d_2) this.target).t(true);
                    return;
                case 11:
                    L3.DropdownMenuEndIconDelegate endIconDelegate = (L3.DropdownMenuEndIconDelegate) this.target;
                    // The popup state is read once, so the value passed to t and the value stored
                    // in m always match.
                    boolean isPopupShowing = endIconDelegate.h.isPopupShowing();
                    endIconDelegate.t(isPopupShowing);
                    endIconDelegate.m = isPopupShowing;
                    return;
                case 12:
                    ((TextInputLayout) this.target).getEditText().requestLayout();
                    return;
                case 13:
                    ((L4.t_2) this.target).a();
                    return;
                case 14:
                    M5.Rescheduler idleTimer = (M5.Rescheduler) this.target;
                    e1.ScheduledHandle scheduledHandle = idleTimer.e;
                    // c() is called only on a handle whose state has neither s nor r set. d is
                    // cleared in every case, even when there is no handle.
                    if (scheduledHandle != null) {
                        ManagedRunnable handleState = (ManagedRunnable) scheduledHandle.r;
                        if (!handleState.s && !handleState.r) {
                            scheduledHandle.c();
                        }
                    }
                    idleTimer.d = null;
                    return;
                case 15:
                    Y1_2 source = (Y1_2) this.target;
                    Z1_2 owner = source.e;
                    W1_2 callExecutor = owner.b;
                    // A kind-3 s1_2 command bound to the owner is handed to the owner's b field,
                    // cast to M5.Rescheduler.
                    s1_2 command = new s1_2(3, owner);
                    ((M5.Rescheduler) callExecutor).a(command);
                    return;
                case 16:
                    I1_2 backfillTask = (I1_2) this.target;
                    N4.IndexBackfiller backfiller = (N4.IndexBackfiller) backfillTask.secondary;
                    backfiller.getClass();
                    A6.a_2 backfillAction = new A6.a_2(6, backfiller);
                    // The backfill runs as one call named Backfill Indexes on backfiller.b, and
                    // its Integer result is logged. A null result throws NullPointerException at
                    // getClass() before the next run is scheduled, so the repeat stops there.
                    Integer documentsWritten = (Integer) backfiller.b.l("Backfill Indexes", backfillAction);
                    documentsWritten.getClass();
                    p5.Logger.k(1, "IndexBackfiller", "Documents written: %s", documentsWritten);
                    long backfillDelay = N4.IndexBackfiller.g;
                    S4.TimerId backfillTimer = S4.TimerId.INDEX_BACKFILL;
                    // Each run schedules another kind-16 task on the same target, so this repeats
                    // at the N4.IndexBackfiller.g delay for as long as those runs execute.
                    DashboardTask nextBackfill = new DashboardTask(16, backfillTask);
                    ((S4.f_2) backfillTask.primary).G(backfillTimer, backfillDelay, nextBackfill);
                    return;
                case 17:
                    L4.GCScheduler gcTask = (L4.GCScheduler) this.target;
                    N4.LocalStore gcStore = (N4.LocalStore) gcTask.t;
                    gcStore.getClass();
                    N4.LruGarbageCollector lruDelegate = (N4.LruGarbageCollector) gcTask.u;
                    H5.h collectAction = new H5.h(gcStore, 2, lruDelegate);
                    N4.GarbageCollectionResults gcResults = (N4.GarbageCollectionResults) gcStore.a.l("Collect garbage", collectAction);
                    // r is set and the next run is scheduled only after the collection returns. If
                    // the collection throws, no further run is scheduled.
                    gcTask.r = true;
                    long gcDelay = N4.LruGarbageCollector.d;
                    S4.TimerId gcTimer = S4.TimerId.GARBAGE_COLLECTION;
                    // This case reschedules itself the same way, at the N4.LruGarbageCollector.d delay.
                    DashboardTask nextGc = new DashboardTask(17, gcTask);
                    ((S4.f_2) gcTask.s).G(gcTimer, gcDelay, nextGc);
                    return;
                case 18:
                    // A one-element array gives RowConsumer a mutable slot. The rebuild below runs
                    // only if that slot holds true after the scan.
                    final Boolean[] boolArr = {Boolean.FALSE};
                    e1.b_2 migration = (e1.b_2) this.target;
                    N4.SQLitePersistence persistence = (N4.SQLitePersistence) migration.r;
                    persistence.k("SELECT migration_name FROM data_migrations").J(new N4.RowConsumer(1, boolArr));
                    if (boolArr[0].booleanValue()) {
                        HashSet<String> uids = new HashSet<>();
                        // All uids are gathered and the cursor closed before any per-user work
                        // starts. On a read failure the cursor is closed, any close failure is
                        // added as suppressed, and the original throwable is rethrown.
                        Cursor cursor = persistence.k("SELECT DISTINCT uid FROM mutation_queues").m0();
                        try {
                            while (cursor.moveToNext()) {
                                uids.add(cursor.getString(0));
                            }
                        } catch (Throwable th) {
                            if (cursor != null) {
                                try {
                                    cursor.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                        cursor.close();
                        for (String uid : uids) {
                            K4.User user = new K4.User(uid);
                            N4.MutationQueue mutationQueue = persistence.e(user, persistence.d(user));
                            Set keys = new HashSet<>();
                            // Keys from every pending batch of the user are merged into one set,
                            // so a document touched by several batches is read once from the
                            // document cache before LocalDocumentsView.g.
                            for (P4.MutationBatch batch : (ArrayList<P4.MutationBatch>) mutationQueue.i()) {
                                keys.addAll(batch.a());
                            }
                            S4.f_2 userCache = persistence.c(user);
                            N4.DocumentOverlayCache overlayCache = persistence.d(user);
                            S4.f_2 documentCache = persistence.d;
                            new N4.LocalDocumentsView(documentCache, mutationQueue, userCache, overlayCache).g(documentCache.N(keys));
                        }
                        // The BUILD_OVERLAYS row is deleted only after every user has been
                        // processed; if any step above throws, the row is not deleted.
                        persistence.b("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
                    }
                    return;
                case 19:
                    View view = (View) this.target;
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                    return;
                case 20:
                    R4.AbstractStream stream = (R4.AbstractStream) ((sx) this.target).secondary;
                    p5.Logger.i(stream.getClass().getSimpleName(), "(%x) Stream is open", System.identityHashCode(stream));
                    // The stream is marked Open and m.a() is called before the idle task is
                    // scheduled. Scheduling happens only while a is null, and the returned handle
                    // is stored in a, so a repeated open does not schedule a second idle task.
                    stream.i = R4.StreamState.Open;
                    stream.m.a();
                    if (stream.a == null) {
                        R4.a_2 idleTask = new R4.a_2(stream, 1);
                        long idleDelay = R4.AbstractStream.q;
                        stream.a = stream.f.G(stream.h, idleDelay, idleTask);
                    }
                    return;
                case 21:
                    R4.OnlineStateTracker onlineState = (R4.OnlineStateTracker) this.target;
                    // c is cleared before the assertion, so it is null even if hardAssert throws.
                    // The assertion requires state 1, and the tracker then moves to state 3.
                    onlineState.c = null;
                    com.google.firebase.firestore.util.Assert.hardAssert(onlineState.a == 1, "Timer should be canceled if we transitioned to a different state.");
                    onlineState.a("Backend didn't respond within 10 seconds\n");
                    onlineState.b(3);
                    return;
                case 22:
                    Throwable error = (Throwable) this.target;
                    // An OutOfMemoryError stays an Error, with the original as its cause, and
                    // every other throwable becomes a RuntimeException. Either one passes through
                    // the outer catch unchanged.
                    if (error instanceof OutOfMemoryError) {
                        OutOfMemoryError outOfMemoryError = new OutOfMemoryError("Firestore (25.0.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                        outOfMemoryError.initCause(error);
                        throw outOfMemoryError;
                    }
                    throw new RuntimeException("Internal error in Cloud Firestore (25.0.0).", error);
                case 23:
                    S4.f_2 asyncQueue = (S4.f_2) this.target;
                    ((S4.f_2) asyncQueue.t).n0();
                    if (((ScheduledFuture) asyncQueue.r) != null) {
                        asyncQueue.b0();
                        ((Runnable) asyncQueue.s).run();
                    }
                    return;
                case 24:
                    TrackingWorker constraintTrackingWorker = (TrackingWorker) this.target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                    // When the future's value is already a CancellationMarker, nothing else in
                    // this case runs.
                    if (!(constraintTrackingWorker.future.value instanceof app.futures.CancellationMarker)) {
                        String className = constraintTrackingWorker.getInputData().getString("TrackingWorker.ARGUMENT_CLASS_NAME");
                        androidx.work.Logger logger = androidx.work.Logger.get();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(logger, "get()");
                        // Each early exit completes the future with Failure: no class name here,
                        // no delegate built below, or no WorkSpec for this worker's id.
                        if (className == null || className.length() == 0) {
                            logger.error(androidx.work.Logger.tagWithPrefix("ConstraintTrkngWrkr"), "No worker to delegate to.");
                            app.futures.SettableTaskFuture noClassFuture = constraintTrackingWorker.future;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(noClassFuture, "future");
                            noClassFuture.set(new androidx.work.ListenableWorker.Result.Failure());
                            return;
                        }
                        constraintTrackingWorker.delegate = constraintTrackingWorker.getWorkerFactory().createWorkerWithDefaultFallback(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.workerParameters);
                        if (constraintTrackingWorker.delegate == null) {
                            logger.debug(androidx.work.Logger.tagWithPrefix("ConstraintTrkngWrkr"), "No worker to delegate to.");
                            app.futures.SettableTaskFuture noWorkerFuture = constraintTrackingWorker.future;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(noWorkerFuture, "future");
                            noWorkerFuture.set(new androidx.work.ListenableWorker.Result.Failure());
                            return;
                        }
                        androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance(constraintTrackingWorker.getApplicationContext());
                        androidx.work.impl.model.WorkSpecDao workSpecDao = workManager.getWorkDatabase().workSpecDao();
                        String uuid = constraintTrackingWorker.getId().toString();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
                        androidx.work.impl.model.WorkSpec workSpec = workSpecDao.getWorkSpec(uuid);
                        if (workSpec == null) {
                            app.futures.SettableTaskFuture noSpecFuture = constraintTrackingWorker.future;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(noSpecFuture, "future");
                            String workerTag = androidx.work.Logger.tagWithPrefix("ConstraintTrkngWrkr");
                            noSpecFuture.set(new androidx.work.ListenableWorker.Result.Failure());
                            return;
                        }
                        androidx.work.impl.constraints.trackers.Trackers trackers = workManager.getTrackers();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                        androidx.work.impl.constraints.WorkConstraintsTracker constraintsTracker = new androidx.work.impl.constraints.WorkConstraintsTracker(trackers);
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = workManager.getWorkTaskExecutor().getTaskCoroutineDispatcher();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dispatcher, "workManagerImpl.workTask\u2026r.taskCoroutineDispatcher");
                        kotlinx.coroutines.Job constraintsJob = androidx.work.impl.constraints.WorkConstraintsTrackerKt.listen(constraintsTracker, workSpec, dispatcher, constraintTrackingWorker);
                        // The kind-25 listener is attached before the constraints check, so the
                        // constraints job is cancelled whenever the future completes, whatever the
                        // result. SynchronousExecutor runs the listener on the thread that
                        // completes the future.
                        constraintTrackingWorker.future.addListener(new DashboardTask(25, constraintsJob), new androidx.work.impl.utils.SynchronousExecutor());
                        // Unmet constraints complete with Result.Retry, the same result the retry branch
                        // below uses.
                        if (!constraintsTracker.areAllConstraintsMet(workSpec)) {
                            logger.debug(androidx.work.Logger.tagWithPrefix("ConstraintTrkngWrkr"), "Constraints not met for delegate " + className + ". Requesting retry.");
                            app.futures.SettableTaskFuture retryFuture = constraintTrackingWorker.future;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retryFuture, "future");
                            retryFuture.set(new androidx.work.ListenableWorker.Result.Retry());
                            return;
                        }
                        logger.debug(androidx.work.Logger.tagWithPrefix("ConstraintTrkngWrkr"), "Constraints met for delegate ".concat(className));
                        try {
                            androidx.work.ListenableWorker delegate = constraintTrackingWorker.delegate;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(delegate);
                            com.google.common.util.concurrent.ListenableFuture startWork = delegate.startWork();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(startWork, "delegate!!.startWork()");
                            // The delegate's future is watched by a kind-22 BackgroundTask on the
                            // background executor, and this task returns without waiting for it.
                            startWork.addListener(new BackgroundTask(constraintTrackingWorker, 22, startWork), constraintTrackingWorker.getBackgroundExecutor());
                            return;
                        } catch (Throwable th4) {
                            String tag = androidx.work.Logger.tagWithPrefix("ConstraintTrkngWrkr");
                            String message = "Delegated worker " + className + " threw exception in startWork.";
                            // A minimum logging level of 3 equals android.util.Log.DEBUG, so the
                            // exception is logged only when the configuration allows debug output.
                            if (workManager.getConfiguration().getMinimumLoggingLevel() <= 3) {
                                Log.d(tag, message, th4);
                            }
                            synchronized (constraintTrackingWorker.lock) {
                                // areConstraintsUnmet is read under the worker's lock. A true
                                // value yields Retry; otherwise the future fails.
                                if (constraintTrackingWorker.areConstraintsUnmet) {
                                    logger.debug(tag, "Constraints were unmet, Retrying.");
                                    app.futures.SettableTaskFuture unmetFuture = constraintTrackingWorker.future;
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(unmetFuture, "future");
                                    unmetFuture.set(new androidx.work.ListenableWorker.Result.Retry());
                                    return;
                                }
                                app.futures.SettableTaskFuture failedFuture = constraintTrackingWorker.future;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(failedFuture, "future");
                                failedFuture.set(new androidx.work.ListenableWorker.Result.Failure());
                                return;
                            }
                        }
                    } else {
                        return;
                    }
                case 25:
                    kotlinx.coroutines.Job parentJob = (kotlinx.coroutines.Job) this.target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parentJob, "$job");
                    parentJob.cancel((java.util.concurrent.CancellationException) null);
                    return;
                case 26:
                    InputStream inputStream = (InputStream) this.target;
                    h1.g_2.b(inputStream);
                    return;
                case 27:
                    ((V0.D_2) this.target).d();
                    return;
                case 28:
                    androidx.activity.ComponentActivity componentActivity = (androidx.activity.ComponentActivity) this.target;
                    componentActivity.invalidateOptionsMenu();
                    return;
                default:
                    // Any kind not listed above lands here, including negative kinds. The pending
                    // runnable runs once and is then cleared, so a second run does nothing; if the
                    // runnable throws, the field is not cleared.
                    androidx.activity.ReportFullyDrawnExecutor pendingActions = (androidx.activity.ReportFullyDrawnExecutor) this.target;
                    Runnable runnable = pendingActions.currentRunnable;
                    if (runnable != null) {
                        runnable.run();
                        pendingActions.currentRunnable = null;
                        return;
                    }
                    return;
            }
        } catch (Throwable th5) {
            // Every throwable from the cases, kind 22's included, leaves through here unchanged.
            // The throw keyword only satisfies the compiler, since rethrowUnchecked never returns
            // normally.
            throw rethrowUnchecked(th5);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs, and checked
        // exceptions pass without run having to declare them.
        throw (T) thrown;
    }
}
