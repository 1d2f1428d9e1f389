package app.listeners;

import K5.v0_2;

import M5.W1_2;
import M5.Y1_2;
import M5.Z1_2;
import M5.s1_2;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.ads.AppUtils;
import app.ads.StorageHolder;
import app.ads.StorageRunnable;

import app.core2.DelayedAction2;

import app.db.StoriesDbHelper;

import com.google.android.gms.internal.ads.pv;
import com.google.android.gms.internal.ads.sx;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.galnonia.englishstories.activities.CategoryListActivity;
import com.galnonia.englishstories.activities.DetailArticleActivity;
import com.galnonia.englishstories.activities.MainActivity;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;

/**
 * The target is cast to a type that depends on the kind. A target of the wrong type fails with
 * ClassCastException only when the task runs.
 */
public final class DashboardTask implements Runnable {
    public final int kind;
    public final Object target;

    public DashboardTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any throwable from any case, checked or unchecked, leaves through rethrowUnchecked
        // unchanged.
        try {
            switch (this.kind) {
                case 0:
                    CategoryListActivity categoryListActivity = (CategoryListActivity) this.target;
                    AppUtils.dismissSafely(categoryListActivity.loadingDialog);
                    // The footer (0 is View.VISIBLE) appears only after the loading dialog is
                    // dismissed.
                    categoryListActivity.footerLayout.setVisibility(0);
                    return;
                case 1:
                    int defaultInt = DetailArticleActivity.DEFAULT_INT;
                    DetailArticleActivity detailArticleActivity = (DetailArticleActivity) this.target;
                    // getClass() fails fast with NullPointerException if the target is null. The
                    // same idiom is repeated in later cases.
                    detailArticleActivity.getClass();
                    // Both calls share one try, so a failure in loadPromoBanner also skips
                    // initTextToSpeech.
                    try {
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
                        // With no saved value, the data is fetched on a background executor.
                        // Otherwise the saved string is parsed straight away.
                        if (mainActivity.displayText == null || mainActivity.displayText.isEmpty()) {
                            DelayedAction2 moreAppsAction = new DelayedAction2(5, mainActivity);
                            com.google.firebase.storage.FirebaseStorage storage = StorageHolder.storage;
                            // A new single-thread executor is created on every run of this case.
                            Executors.newSingleThreadExecutor().execute(new StorageRunnable(moreAppsAction));
                        } else {
                            mainActivity.parseMoreApps(mainActivity.displayText);
                        }
                        return;
                    } catch (Exception e3) {
                        AppUtils.logException(e3);
                        return;
                    }
                case 4:
                    MainActivity mainActivity2 = ((MainDataHandler) this.target).activity;
                    AppUtils.showMessageDialog(mainActivity2, mainActivity2.networkDialog, false, "");
                    return;
                case 5:
                    RemoteConfigCallback dispatchWrapper = (RemoteConfigCallback) this.target;
                    MainActivity mainActivity3 = (MainActivity) dispatchWrapper.target;
                    try {
                        // If fetchOnlineArticles throws, the banner is not loaded. The banner also
                        // needs both showBanner and a ready database.
                        mainActivity3.loadArticles();
                        if (MainActivity.showBanner && mainActivity3.isDatabaseReady) {
                            mainActivity3.showPromoBanner();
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
                    // An activity that is already finishing is left alone.
                    if (!activity.isFinishing()) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // From API 28 a plain recreate is always used.
                        if (sdkInt >= 28) {
                            Class activityThreadClass = E.g_2.a;
                            activity.recreate();
                            return;
                        }
                        Class activityThreadClass = E.g_2.a;
                        // API 26 and 27 relaunch through the activity thread by reflection
                        boolean relaunchNeeded = sdkInt == 26 || sdkInt == 27;
                        Method relaunchMethod = E.g_2.f;
                        // The reflective path is tried only when the members it relies on are
                        // present. Otherwise it falls through to a plain recreate.
                        if ((!relaunchNeeded || relaunchMethod != null) && (E.g_2.e != null || E.g_2.d != null)) {
                            try {
                                Object token = E.g_2.c.get(activity);
                                if (token != null) {
                                    Object activityThread = E.g_2.b.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        E.f_2 recreateCallbacks = new E.f_2(activity);
                                        application.registerActivityLifecycleCallbacks(recreateCallbacks);
                                        Handler mainHandler = E.g_2.g;
                                        // Both posts go to the same main handler and bracket the
                                        // relaunch. The second post sits in finally, so it is
                                        // queued even when the relaunch throws.
                                        mainHandler.post(new pv(recreateCallbacks, 3, token));
                                        try {
                                            if (relaunchNeeded) {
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
                        // Reached when reflection is unavailable, the token or thread is null, or
                        // a reflective step threw.
                        activity.recreate();
                        return;
                    }
                    return;
                case 8:
                    CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                    j6.g_2.e(coroutineWorker, "this$0");
                    if (coroutineWorker.v.q instanceof S0.a_2) {
                        coroutineWorker.u.d(null);
                        return;
                    }
                    return;
                case 9:
                    I3.f_2 settleRunnable = (I3.f_2) this.target;
                    settleRunnable.r = false;
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.u;
                    a0.d_2 viewDragHelper = sideSheetBehavior.i;
                    if (viewDragHelper != null && viewDragHelper.f()) {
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
                    L3.k_2 endIconDelegate = (L3.k_2) this.target;
                    boolean isPopupShowing = endIconDelegate.h.isPopupShowing();
                    endIconDelegate.t(isPopupShowing);
                    endIconDelegate.m = isPopupShowing;
                    return;
                case 12:
                    ((TextInputLayout) this.target).t.requestLayout();
                    return;
                case 13:
                    ((L4.t_2) this.target).a();
                    return;
                case 14:
                    M5.o_2 idleTimer = (M5.o_2) this.target;
                    e1.c_2 scheduledHandle = idleTimer.e;
                    if (scheduledHandle != null) {
                        v0_2 handleState = (v0_2) scheduledHandle.r;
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
                    s1_2 command = new s1_2(3, owner);
                    ((M5.o_2) callExecutor).a(command);
                    return;
                case 16:
                    I1_2 backfillTask = (I1_2) this.target;
                    N4.c_2 backfiller = (N4.c_2) backfillTask.r;
                    backfiller.getClass();
                    A6.a_2 backfillAction = new A6.a_2(6, backfiller);
                    // getClass() on the result throws NullPointerException if the backfill
                    // returned null, before anything is logged.
                    Integer documentsWritten = (Integer) backfiller.b.l("Backfill Indexes", backfillAction);
                    documentsWritten.getClass();
                    p5.u_2.k(1, "IndexBackfiller", "Documents written: %s", documentsWritten);
                    long backfillDelay = N4.c_2.g;
                    S4.e backfillTimer = S4.e.INDEX_BACKFILL;
                    // Each run schedules another kind-16 task on the same target, so this repeats
                    // at the N4.c_2.g delay for as long as those runs execute.
                    DashboardTask nextBackfill = new DashboardTask(16, backfillTask);
                    ((S4.f_2) backfillTask.q).G(backfillTimer, backfillDelay, nextBackfill);
                    return;
                case 17:
                    L4.C_2 gcTask = (L4.C_2) this.target;
                    N4.f_2 gcStore = (N4.f_2) gcTask.t;
                    gcStore.getClass();
                    N4.k_2 lruDelegate = (N4.k_2) gcTask.u;
                    H5.h collectAction = new H5.h(gcStore, 2, lruDelegate);
                    N4.i_2 gcResults = (N4.i_2) gcStore.a.l("Collect garbage", collectAction);
                    gcTask.r = true;
                    long gcDelay = N4.k_2.d;
                    S4.e gcTimer = S4.e.GARBAGE_COLLECTION;
                    // This case reschedules itself the same way, at the N4.k_2.d delay.
                    DashboardTask nextGc = new DashboardTask(17, gcTask);
                    ((S4.f_2) gcTask.s).G(gcTimer, gcDelay, nextGc);
                    return;
                case 18:
                    // A single-element holder is handed to the row callback. The migration below
                    // runs only if the holder ends up true.
                    final Boolean[] boolArr = {Boolean.FALSE};
                    e1.b_2 migration = (e1.b_2) this.target;
                    N4.A_2 persistence = (N4.A_2) migration.r;
                    persistence.k("SELECT migration_name FROM data_migrations").J(new N4.q_2(1, boolArr));
                    if (boolArr[0].booleanValue()) {
                        // The set removes duplicate uids, so each user is processed once.
                        HashSet<String> uids = new HashSet<>();
                        Cursor cursor = persistence.k("SELECT DISTINCT uid FROM mutation_queues").m0();
                        // The cursor is closed on both paths. On error, any close failure is
                        // attached as suppressed before rethrowing. On success, it is closed after
                        // the loop.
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
                            K4.d_2 user = new K4.d_2(uid);
                            N4.v_2 mutationQueue = persistence.e(user, persistence.d(user));
                            Set keys = new HashSet<>();
                            // Keys from all of the user's batches are merged before one lookup of
                            // the affected documents.
                            for (P4.i_2 batch : (ArrayList<P4.i_2>) mutationQueue.i()) {
                                keys.addAll(batch.a());
                            }
                            S4.f_2 userCache = persistence.c(user);
                            N4.s_2 overlayCache = persistence.d(user);
                            S4.f_2 documentCache = persistence.d;
                            new N4.d_2(documentCache, mutationQueue, userCache, overlayCache).g(documentCache.N(keys));
                        }
                        // The migration row is deleted only after every user is processed. A throw
                        // earlier leaves the row in place.
                        persistence.b("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
                    }
                    return;
                case 19:
                    View view = (View) this.target;
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                    return;
                case 20:
                    R4.b_2 stream = (R4.b_2) ((sx) this.target).s;
                    // The identity hash in hex tags each stream's log lines.
                    p5.u_2.i(stream.getClass().getSimpleName(), "(%x) Stream is open", System.identityHashCode(stream));
                    stream.i = R4.v_2.Open;
                    stream.m.a();
                    if (stream.a == null) {
                        R4.a_2 idleTask = new R4.a_2(stream, 1);
                        long idleDelay = R4.b_2.q;
                        stream.a = stream.f.G(stream.h, idleDelay, idleTask);
                    }
                    return;
                case 21:
                    R4.q_2 onlineState = (R4.q_2) this.target;
                    onlineState.c = null;
                    com.bumptech.glide.d_2.l(onlineState.a == 1, "Timer should be canceled if we transitioned to a different state.");
                    Locale locale = Locale.ENGLISH;
                    onlineState.a("Backend didn't respond within 10 seconds\n");
                    onlineState.b(3);
                    return;
                case 22:
                    Throwable th3 = (Throwable) this.target;
                    // An OutOfMemoryError is rethrown as an OutOfMemoryError with a hint and the
                    // original cause, so it stays an Error. Anything else is wrapped in
                    // RuntimeException.
                    if (th3 instanceof OutOfMemoryError) {
                        OutOfMemoryError outOfMemoryError = new OutOfMemoryError("Firestore (25.0.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                        outOfMemoryError.initCause(th3);
                        throw outOfMemoryError;
                    }
                    throw new RuntimeException("Internal error in Cloud Firestore (25.0.0).", th3);
                case 23:
                    S4.f_2 asyncQueue = (S4.f_2) this.target;
                    ((S4.f_2) asyncQueue.t).n0();
                    if (((ScheduledFuture) asyncQueue.r) != null) {
                        asyncQueue.b0();
                        ((Runnable) asyncQueue.s).run();
                    }
                    return;
                case 24:
                    ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                    j6.g_2.e(constraintTrackingWorker, "this$0");
                    if (!(constraintTrackingWorker.x.q instanceof S0.a_2)) {
                        String className = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                        H0.t_2 logger = H0.t_2.d();
                        j6.g_2.d(logger, "get()");
                        // A null or empty class name ends the work before the factory is asked.
                        if (className == null || className.length() == 0) {
                            logger.b(U0.a_2.a, "No worker to delegate to.");
                            S0.k_2 noClassFuture = constraintTrackingWorker.x;
                            j6.g_2.d(noClassFuture, "future");
                            noClassFuture.j(new H0.o_2());
                            return;
                        }
                        constraintTrackingWorker.y = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.u);
                        // A null delegate ends with the same result as a missing class name.
                        if (constraintTrackingWorker.y == null) {
                            logger.a(U0.a_2.a, "No worker to delegate to.");
                            S0.k_2 noWorkerFuture = constraintTrackingWorker.x;
                            j6.g_2.d(noWorkerFuture, "future");
                            noWorkerFuture.j(new H0.o_2());
                            return;
                        }
                        I0.t_2 workManager = I0.t_2.Y(constraintTrackingWorker.getApplicationContext());
                        Q0.r_2 workSpecDao = workManager.i.u();
                        String uuid = constraintTrackingWorker.getId().toString();
                        j6.g_2.d(uuid, "id.toString()");
                        Q0.q_2 workSpec = workSpecDao.k(uuid);
                        // A missing work spec gives the same result as the no-delegate cases, but
                        // nothing is logged.
                        if (workSpec == null) {
                            S0.k_2 noSpecFuture = constraintTrackingWorker.x;
                            j6.g_2.d(noSpecFuture, "future");
                            String workerTag = U0.a_2.a;
                            noSpecFuture.j(new H0.o_2());
                            return;
                        }
                        Q0.n_2 trackers = workManager.p;
                        j6.g_2.d(trackers, "workManagerImpl.trackers");
                        A2.A_2 constraintsTracker = new A2.A_2(trackers);
                        r6.I_2 dispatcher = (r6.I_2) ((c5.r_2) workManager.j).r;
                        j6.g_2.d(dispatcher, "workManagerImpl.workTask\u2026r.taskCoroutineDispatcher");
                        r6.S_2 constraintsJob = M0.k_2.a(constraintsTracker, workSpec, dispatcher, constraintTrackingWorker);
                        // This is registered before any outcome is set, so the kind-25 task runs
                        // on the constraints job on every path below once the future completes.
                        constraintTrackingWorker.x.k(new DashboardTask(25, constraintsJob), new G1.f_2(2));
                        // Unmet constraints complete with H0.p_2, the same result the retry branch
                        // below uses.
                        if (!constraintsTracker.f(workSpec)) {
                            logger.a(U0.a_2.a, "Constraints not met for delegate " + className + ". Requesting retry.");
                            S0.k_2 retryFuture = constraintTrackingWorker.x;
                            j6.g_2.d(retryFuture, "future");
                            retryFuture.j(new H0.p_2());
                            return;
                        }
                        logger.a(U0.a_2.a, "Constraints met for delegate ".concat(className));
                        try {
                            H0.s_2 delegate = constraintTrackingWorker.y;
                            j6.g_2.b(delegate);
                            X3.b_2 startWork = delegate.startWork();
                            j6.g_2.d(startWork, "delegate!!.startWork()");
                            // Completion of the delegate's work is handled by a kind-22
                            // ShareImageTask on the background executor.
                            startWork.k(new BackgroundTask(constraintTrackingWorker, 22, startWork), constraintTrackingWorker.getBackgroundExecutor());
                            return;
                        } catch (Throwable th4) {
                            String tag = U0.a_2.a;
                            String message = m0.a_2.j("Delegated worker ", className, " threw exception in startWork.");
                            // The stack trace is logged only at debug level (3 is Log.DEBUG) or
                            // lower.
                            if (logger.a <= 3) {
                                Log.d(tag, message, th4);
                            }
                            // The decision is made under the worker's lock. When the flag is set,
                            // the worker logs unmet constraints and completes with the retry
                            // result. Otherwise it completes with the failure result.
                            synchronized (constraintTrackingWorker.v) {
                                if (constraintTrackingWorker.w) {
                                    logger.a(tag, "Constraints were unmet, Retrying.");
                                    S0.k_2 unmetFuture = constraintTrackingWorker.x;
                                    j6.g_2.d(unmetFuture, "future");
                                    unmetFuture.j(new H0.p_2());
                                    return;
                                }
                                S0.k_2 failedFuture = constraintTrackingWorker.x;
                                j6.g_2.d(failedFuture, "future");
                                failedFuture.j(new H0.o_2());
                                return;
                            }
                        }
                    } else {
                        return;
                    }
                case 25:
                    r6.O_2 parentJob = (r6.O_2) this.target;
                    j6.g_2.e(parentJob, "$job");
                    parentJob.d(null);
                    return;
                case 26:
                    InputStream inputStream = (InputStream) this.target;
                    h1.g_2.b(inputStream);
                    return;
                case 27:
                    ((V0.D_2) this.target).d();
                    return;
                case 28:
                    androidx.activity.k_2 componentActivity = (androidx.activity.k_2) this.target;
                    componentActivity.invalidateOptionsMenu();
                    return;
                default:
                    androidx.activity.j_2 pendingActions = (androidx.activity.j_2) this.target;
                    // The runnable is cleared only after it returns, so one that throws stays
                    // pending. A null runnable makes this a no-op.
                    Runnable runnable = pendingActions.r;
                    if (runnable != null) {
                        runnable.run();
                        pendingActions.r = null;
                        return;
                    }
                    return;
            }
        } catch (Throwable th5) {
            // rethrowUnchecked never returns. The throw here exists only so the method ends in a
            // throw under Java's flow rules.
            throw rethrowUnchecked(th5);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable passes through unchanged
        // and callers need not declare checked exceptions.
        throw (T) thrown;
    }
}
