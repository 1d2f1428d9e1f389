/*
 * A multi-role callback and helper: the constructor used and the int kind decide which
 * collaborators primary and secondary hold, and each method casts those two fields to the types it
 * needs. Roles include fitting a bottom sheet's padding and margins to window insets, parsing and
 * caching downloaded Lottie animations, loading stories from SQLite, launching the Play in-app
 * review flow, stopping WorkManager work, routing named events to handlers, building consent
 * request parameters and inserting native ads into list adapters. A method only works on an
 * instance built for its role; on any other instance its casts fail or it reads a null field.
 */
package app.ui.dispatch;

import com.google.android.material.internal.ViewUtils.RelativePadding;
import com.google.android.material.internal.ViewUtils;

import app.listeners.RemoteConfigCallback;

import callbacks.AppInfo;
import callbacks.ResizeCallback;

import device.DeviceProfile;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

import app.ads.AppUtils;

import store.DefaultStore;

import errors.StatusException;

import futures.FutureHolder;

import sheet.SheetHolder;

import com.google.android.play.core.review.ReviewInfo;
import review.LaunchParams;
import review.ResultReceiverImpl;
import review.ReviewManager;
import review.ReviewTask;

import core.Event;
import app.core.MultiHolder;

import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.network.FileExtension;

import consent.ConsentRequestParameters;
import consent.ConsentStatusProvider;
import consent.CutoutRect;
import consent.DebugFlag;
import consent.DeviceCheck;
import consent.FormException;

import consentui.ConsentCallback;

import config.ConfigHolder;

import androidx.core.util.Preconditions;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Task;

import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.util.ExceptionPassthroughInputStream;

import com.airbnb.lottie.utils.Logger;

import com.google.android.gms.tasks.Tasks;

import playcore.ConsentInfo;
import playcore.PlayLogger;

import service.ListenerRegistry;

import reviewerrors.ReviewErrorCodes;

import androidx.work.impl.utils.StopWorkRunnable;
import androidx.work.impl.StartStopToken;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import runtime.Dispatcher;

import dynamic.ObjectWrapper;
import dynamic.WrappedObject;


import compat.CutoutSupport;

import jsengine.EngineError;

import app.dispatch.ResultCallback;

import androidx.core.graphics.Insets;

import sheet.BehaviorInsets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.A4_2;
import com.google.android.gms.internal.ads.Co;
import com.google.android.gms.internal.ads.DD;
import com.google.android.gms.internal.ads.Dt;
import com.google.android.gms.internal.ads.Kp;
import com.google.android.gms.internal.ads.Kq;
import com.google.android.gms.internal.ads.Nq;
import com.google.android.gms.internal.ads.Pf;
import com.google.android.gms.internal.ads.Ph;
import com.google.android.gms.internal.ads.Qq;
import com.google.android.gms.internal.ads.Qt;
import com.google.android.gms.internal.ads.S6;
import com.google.android.gms.internal.ads.Sl;
import com.google.android.gms.internal.ads.Sq;
import com.google.android.gms.internal.ads.Ul;
import com.google.android.gms.internal.ads.Vv;
import com.google.android.gms.internal.ads.Ww;
import com.google.android.gms.internal.ads.Yn;
import com.google.android.gms.internal.ads.Yp;
import com.google.android.gms.internal.ads.Zj;
import com.google.android.gms.internal.ads.bq;
import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.dh;
import com.google.android.gms.internal.ads.ic;
import com.google.android.gms.internal.ads.kC;
import com.google.android.gms.internal.ads.kc;
import com.google.android.gms.internal.ads.lc;
import com.google.android.gms.internal.ads.mC;
import com.google.android.gms.internal.ads.mh;
import com.google.android.gms.internal.ads.ov;
import com.google.android.gms.internal.ads.pv;
import com.google.android.gms.internal.ads.rd;
import com.google.android.gms.internal.ads.sC;
import com.google.android.gms.internal.ads.ub;
import com.google.android.gms.internal.ads.uj;
import com.google.android.gms.internal.ads.uv;
import com.google.android.gms.internal.ads.vv;
import com.google.android.gms.internal.ads.w0_2;
import com.google.android.gms.internal.ads.wB;
import com.google.android.gms.internal.ads.z8;
import com.google.android.gms.internal.measurement.F_2;
import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.r_2;
import com.google.android.gms.internal.measurement.t_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.galnonia.englishstories.models.Story;
import com.google.android.gms.ads.nativead.NativeAd;

import app.adapters.MixedAdAdapter;
import app.adapters.ArticleListAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

/**
 * The many listener interfaces let one instance be handed to whichever API matches its role; a
 * caller only invokes the callback that belongs to the role it was built for.
 */
public final class DispatchWrapper implements OnApplyWindowInsetsListener, ResizeCallback, lc, dh, ov, Dt, Downsampler.DecodeCallbacks, NativeAd.OnNativeAdLoadedListener {
    // Selects which role this instance plays and how primary/secondary are read.
    public final int kind;
    /**
     * The first collaborator. Its runtime type depends on the constructor, for example a list
     * adapter, a ReviewManager, a Processor, a handler map, a context or a query argument string.
     */
    public Object primary;
    /**
     * The second collaborator, read alongside primary. It may stay null, as with kind 20, kind 21
     * (where only this field is set) and the adapter constructor.
     */
    public Object secondary;

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }

    /**
     * The role chosen by kind decides the starting values: 19 takes DD.b, 20 leaves both fields
     * null, 22 sets up a map and a fallback handler, and any other kind gets a SparseIntArray with
     * the default store.
     */
    public DispatchWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                this.primary = DD.b;
                return;
            case 20:
                return;
            case 22:
                // The map goes from event name to handler. registerEvents fills it and handleEvent
                // reads it, and the t_2 in secondary is the fallback for any name the map lacks.
                this.primary = new HashMap<>();
                this.secondary = new t_2();
                return;
            default:
                DefaultStore store = DefaultStore.INSTANCE;
                this.primary = new SparseIntArray();
                this.secondary = store;
                return;
        }
    }

    /**
     * Stores both fields exactly as given. The boolean does not affect the result.
     */
    public DispatchWrapper(int kind, Object secondary, Object primary, boolean z) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Builds a kind 24 instance whose primary is a ModeHolder made from 1 and whose secondary is
     * one made from 2.
     */
    public static DispatchWrapper createDefault() {
        return new DispatchWrapper(24, new ModeHolder(2), new ModeHolder(1), false);
    }

    /**
     * Does nothing with its argument.
     */
    private final void discard(Throwable throwable) { }

    /**
     * Builds an EngineError with code 0 and passes it to b on primary, and only then calls q on
     * secondary. Both fields must hold the types cast here.
     */
    @Override
    public final void a() {
        EngineError error = new EngineError("Unable to obtain a JavascriptEngine.", 0);
        ((kc) this.primary).b(error);
        ((z8) this.secondary).q();
    }

    /**
     * Kind 15 ignores the throwable. Every other kind reaches t1 through the A4_2 in secondary and
     * hands it a MultiHolder built from primary, the number 12 and the throwable.
     */
    @Override
    public final void D(Throwable th) {
        switch (this.kind) {
            case 15:
                return;
            default:
                wB target = ((Sq) ((A4_2) this.secondary).v).c;
                // getClass() on the target throws a NullPointerException if it is null, so the
                // failure happens before the holder is built.
                target.getClass();
                target.t1(new MultiHolder((Nq) this.primary, 12, th));
                return;
        }
    }

    /**
     * WorkManager launcher role (kind 3). Both arguments are checked at construction, so a null
     * fails here rather than later inside dispatch or enqueueWork.
     */
    public DispatchWrapper(Processor processor, TaskExecutor taskExecutor) {
        this.kind = 3;
        Preconditions.checkNotNull(processor, "processor");
        Preconditions.checkNotNull(taskExecutor, "workTaskExecutor");
        this.primary = processor;
        this.secondary = taskExecutor;
    }

    /**
     * Generic constructor: the caller supplies the kind, and the fields are stored without checks.
     */
    public DispatchWrapper(Object primary, int i, Object secondary) {
        this.kind = i;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The native ad listener of a list adapter: kind 2 for MixedAdAdapter, kind 3 for
     * ArticleListAdapter (see onNativeAdLoaded).
     */
    public DispatchWrapper(int kind, Object adapter) {
        this.kind = kind;
        this.primary = adapter;
    }

    /**
     * Always kind 10; type and name are not stored. A null list becomes an empty list, and a
     * non-null one is wrapped read-only, so the view still reflects later changes made through the
     * caller's list. The payload array is stored without copying.
     */
    public DispatchWrapper(int type, String name, ArrayList items, byte[] payload) {
        this.kind = 10;
        this.primary = items == null ? Collections.emptyList() : Collections.unmodifiableList(items);
        this.secondary = payload;
    }

    /**
     * Kind 23 keeps the passed context and the disk cache directory name. Every other kind keeps
     * the application context rather than the passed one, and a w0_2 built from 3 that a_5 reads
     * later.
     */
    public DispatchWrapper(Context context, int i) {
        this.kind = i;
        w0_2 settings;
        switch (i) {
            case 23:
                this.primary = context;
                this.secondary = "image_manager_disk_cache";
                return;
            default:
                settings = new w0_2(3);
                this.primary = context.getApplicationContext();
                break;
        }
        // Only the default branch reaches this line, because case 23 returns, so settings is
        // always assigned here.
        this.secondary = settings;
    }

    /**
     * Kind 9 starts with an empty map in primary and keeps the factory in secondary.
     */
    public DispatchWrapper(RequestManagerRetriever.RequestManagerFactory manager) {
        this.kind = 9;
        this.primary = new HashMap();
        this.secondary = manager;
    }

    /**
     * Kind 4, used by cancelTask. Only the future is null-checked; the holder is stored as given.
     */
    public DispatchWrapper(FutureHolder taskCompletionHolder, ScheduledFuture scheduledFuture) {
        this.kind = 4;
        this.primary = taskCompletionHolder;
        Preconditions.checkNotNull(scheduledFuture, "future");
        this.secondary = scheduledFuture;
    }

    /**
     * Kind 6. The main-looper Handler is passed to ResultReceiverImpl in launchFlow, so review
     * results are delivered through the main thread's queue.
     */
    public DispatchWrapper(ReviewManager reviewManager) {
        this.kind = 6;
        this.secondary = new Handler(Looper.getMainLooper());
        this.primary = reviewManager;
    }

    /**
     * Kind 12. Each remote call has its own try block, so a RemoteException in one call is passed
     * to cc.e with an empty message and does not skip the calls after it.
     */
    public DispatchWrapper(S6 s6) {
        this.kind = 12;
        this.primary = s6;
        Drawable drawable = null;
        try {
            // secondary stays null if d returns null or throws; otherwise it holds the Drawable
            // unwrapped from the returned object.
            WrappedObject wrapped = ((S6) this.primary).d();
            if (wrapped != null) {
                drawable = (Drawable) ObjectWrapper.unwrap(wrapped);
            }
        } catch (RemoteException e) {
            cc.e("", e);
        }
        this.secondary = drawable;
        // The results of b, c, i and e are discarded. The calls are only made, in this fixed
        // order, with each failure caught separately.
        try {
            ((S6) this.primary).b();
        } catch (RemoteException e) {
            cc.e("", e);
        }
        try {
            ((S6) this.primary).c();
        } catch (RemoteException e) {
            cc.e("", e);
        }
        try {
            ((S6) this.primary).i();
        } catch (RemoteException e) {
            cc.e("", e);
        }
        try {
            ((S6) this.primary).e();
        } catch (RemoteException e) {
            cc.e("", e);
        }
    }

    /**
     * Kind 13. Wires a provider graph from the component's fields, the context and the name. The
     * same ujProvider, ynProvider and zjProvider objects are passed into both primary and
     * secondary.
     */
    public DispatchWrapper(ce component, Context context, String name) {
        this.kind = 13;
        mC contextProvider = mC.a(context);
        sC b0Provider = component.b0;
        sC c0Provider = component.c0;
        Kp kp = new Kp(contextProvider, b0Provider, c0Provider);
        sC ynProvider = kC.b(new Yn(b0Provider, 21));
        sC zjProvider = kC.b(Zj.n);
        sC gProvider = component.g;
        mC xProvider = component.x;
        sC ujProvider = kC.b(new uj(contextProvider, gProvider, xProvider, kp, ynProvider, zjProvider, 13));
        this.primary = kC.b(new Co(ujProvider, ynProvider, zjProvider, 4));
        this.secondary = kC.b(new Pf(mC.b(name), ujProvider, contextProvider, ynProvider, zjProvider, component.d, component.y, 5));
    }

    /**
     * Kind 21 sets only secondary; primary stays null.
     */
    public DispatchWrapper(ConfigHolder configHolder) {
        this.kind = 21;
        this.secondary = configHolder;
    }

    /**
     * Needs an instance from the (Context, int) constructor with a kind other than 23. It reads q,
     * r and s from the w0_2 in secondary, builds a Ww with a null first argument and false, and
     * wraps it with the stored context in a Vv.
     */
    @Override
    public final Qt a_5() {
        w0_2 settings = (w0_2) this.secondary;
        int first = settings.q;
        int second = settings.r;
        Ph ph = (Ph) settings.s;
        Ww ww = new Ww(null, first, second, false, ph);
        Context context = (Context) this.primary;
        return new Vv(context, ww);
    }

    /**
     * Glide decode callback. secondary is the stream the decoder read from. If that stream
     * recorded an IOException, the possibly partial bitmap goes back to the pool and the exception
     * is thrown, so the failed decode is not returned as a result.
     */
    @Override
    public final void onDecodeComplete(BitmapPool bitmapTarget, Bitmap bitmap) {
        try {
            IOException exception = ((ExceptionPassthroughInputStream) this.secondary).getException();
            if (exception != null) {
                if (bitmap != null) {
                    bitmapTarget.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable thrown) {
            // rethrow passes the IOException on unchanged even though this override declares no
            // checked exception.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the holder's cancelled flag before cancelling the future. cancel(false) stops a run
     * that has not started but does not interrupt one already running.
     */
    public final void cancelTask() {
        ((FutureHolder) this.primary).cancelled = true;
        ((ScheduledFuture) this.secondary).cancel(false);
    }

    @Override
    public final void onObtainBounds() {
        // The monitor on the stream is held while its mark limit is fixed after the bounds pass.
        RecyclableBufferedInputStream byteHolder = (RecyclableBufferedInputStream) this.primary;
        synchronized (byteHolder) {
            byteHolder.fixMarkLimit();
        }
    }

    /**
     * secondary holds the view's initial padding and primary the SheetHolder. Padding is
     * recomputed from that initial padding plus the current insets, not from the view's present
     * padding, so repeated inset dispatches do not add up. The insets are returned unconsumed, so
     * child views still receive them.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        RelativePadding paddingConfig = (RelativePadding) this.secondary;
        int start = paddingConfig.start;
        SheetHolder sheetHolder = (SheetHolder) this.primary;
        sheetHolder.getClass();
        WindowInsetsCompat insetsImpl = windowInsetsCompat;
        Insets systemInsets = insetsImpl.getInsets(7);
        Insets gestureInsets = insetsImpl.getInsets(32);
        BehaviorInsets behavior = sheetHolder.behavior;
        // The top inset is always recorded on the behavior, even when no padding or margin uses
        // it.
        behavior.w = systemInsets.top;
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean fitBottom = behavior.o;
        int bottom = paddingConfig.bottom;
        if (fitBottom) {
            behavior.v = windowInsetsCompat.getSystemWindowInsetBottom();
            // Example: initial bottom padding 8 and a bottom inset of 48 give a bottom padding of
            // 56, and 48 is kept in behavior.v.
            paddingBottom = bottom + behavior.v;
        }
        int end = paddingConfig.end;
        if (behavior.p) {
            // In RTL the initial end padding sits on the left. Example: LTR, start 16 and a left
            // inset of 24 give a left padding of 40.
            paddingLeft = (isRtl ? end : start) + systemInsets.left;
        }
        if (behavior.q) {
            // This mirrors the left side: in LTR the right edge uses the end padding, and in RTL
            // it uses the start padding.
            paddingRight = systemInsets.right + (!isRtl ? end : start);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginsChanged = false;
        // Each margin is only reassigned when it differs from the inset, and setLayoutParams runs
        // only if something changed, so identical insets do not request a new layout.
        if (behavior.s && marginLayoutParams.leftMargin != systemInsets.left) {
            marginLayoutParams.leftMargin = systemInsets.left;
            marginsChanged = true;
        }
        if (behavior.t && marginLayoutParams.rightMargin != systemInsets.right) {
            marginLayoutParams.rightMargin = systemInsets.right;
            marginsChanged = true;
        }
        if (behavior.u && marginLayoutParams.topMargin != systemInsets.top) {
            marginLayoutParams.topMargin = systemInsets.top;
            marginsChanged = true;
        }
        if (marginsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding is left as it is; only left, right and bottom follow the insets.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean updateGestureInsets = sheetHolder.updateGestureInsets;
        if (updateGestureInsets) {
            behavior.m = gestureInsets.bottom;
        }
        // The behavior is refreshed only when a stored bottom value (the window inset or the
        // gesture inset) may have changed.
        if (fitBottom || updateGestureInsets) {
            behavior.P();
        }
        return windowInsetsCompat;
    }

    /**
     * Picks the format from the content type, which defaults to JSON when null, or from the URL
     * path before any '?'. For example, "anim.lottie?v=2" checks "anim.lottie" and is treated as
     * zip. With both a cache key and a repository, the body is first written to a temp file and
     * parsed from there with the URL as the cache key. Otherwise it is parsed straight from the
     * stream and nothing is cached.
     */
    public final LottieResult parseAnimation(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        FileExtension fileType;
        if (contentType == null) {
            contentType = "application/json";
        }
        LottieResult result = null;
        DataRepository dataRepository = (DataRepository) this.primary;
        if (contentType.contains("application/zip") || contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed") || url.split("\\?")[0].endsWith(".lottie")) {
            Logger.debug("Handling zip response.");
            fileType = FileExtension.ZIP;
            if (cacheKey == null || dataRepository == null) {
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(inputStream), null);
            } else {
                File cacheFile = dataRepository.writeTempFile(url, inputStream, fileType);
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(new FileInputStream(cacheFile)), url);
            }
        } else if (contentType.contains("application/gzip") || contentType.contains("application/x-gzip") || url.split("\\?")[0].endsWith(".tgs")) {
            Logger.debug("Handling gzip response.");
            fileType = FileExtension.GZIP;
            if (cacheKey == null || dataRepository == null) {
                result = LottieCompositionFactory.fromJsonInputStreamSync(new GZIPInputStream(inputStream), null);
            } else {
                File cacheFile = dataRepository.writeTempFile(url, inputStream, fileType);
                result = LottieCompositionFactory.fromJsonInputStreamSync(new GZIPInputStream(new FileInputStream(cacheFile)), url);
            }
        } else {
            Logger.debug("Received json response.");
            fileType = FileExtension.JSON;
            if (cacheKey == null || dataRepository == null) {
                result = LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null);
            } else {
                File cacheFile = dataRepository.writeTempFile(url, inputStream, fileType);
                result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(cacheFile.getAbsolutePath()), url);
            }
        }
        // The temp file is promoted only after a successful parse. The final name is the temp path
        // with ".temp" removed, and a failed rename is only logged, so the parsed result is
        // returned either way.
        if (cacheKey != null && result.getValue() != null && dataRepository != null) {
            String fileName = DataRepository.cacheFileName(url, fileType, true);
            File file = new File(dataRepository.cacheDir(), fileName);
            File renamedFile = new File(file.getAbsolutePath().replace(".temp", ""));
            boolean renamed = file.renameTo(renamedFile);
            Logger.debug("Copying temp file to real file (" + renamedFile + ")");
            if (!renamed) {
                Logger.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + renamedFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    @Override
    public final void loadStories(SQLiteDatabase database) {
        ArrayList stories = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from STORIES where TYPE_ID = ? ORDER BY RANDOM() LIMIT 250", new String[]{(String) this.primary});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    int idIndex = cursor.getColumnIndex("ID");
                    int typeIdIndex = cursor.getColumnIndex("TYPE_ID");
                    int descriptionIndex = cursor.getColumnIndex("DESCRIPTION");
                    int titleIndex = cursor.getColumnIndex("TITLE");
                    int statusIndex = cursor.getColumnIndex("STATUS");
                    int bookmarkIndex = cursor.getColumnIndex("BOOKMARK");
                    Story story = new Story();
                    story.id = cursor.getInt(idIndex);
                    story.typeId = cursor.getInt(typeIdIndex);
                    story.read = cursor.getString(statusIndex);
                    story.favourite = cursor.getString(bookmarkIndex);
                    story.description = cursor.getString(descriptionIndex);
                    story.title = cursor.getString(titleIndex);
                    stories.add(story);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            AppUtils.logException(e);
            if (cursor != null) cursor.close();
        }
        ((ResultCallback) this.secondary).postToHandler(stories);
    }

    /**
     * A no-op review info returns a task that is already complete with null, and no UI is shown.
     * Otherwise the wrapper activity gets the confirmation intent, the caller's current system UI
     * visibility flags and a receiver that completes the returned task. The ReviewInfo must be a
     * LaunchParams.
     */
    public final Task launchFlow(Activity activity, ReviewInfo reviewInfo) {
        LaunchParams launchParams = (LaunchParams) reviewInfo;
        if (launchParams.isNoOp) {
            return Tasks.forResult(null);
        }
        Intent intent = new Intent(activity, (Class<?>) PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", launchParams.confirmationIntent);
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        TaskCompletionSource taskCompletionHolder = new TaskCompletionSource();
        intent.putExtra("result_receiver", new ResultReceiverImpl((Handler) this.secondary, taskCompletionHolder));
        activity.startActivity(intent);
        return taskCompletionHolder.getTask();
    }

    /**
     * Kind 15 calls b1 on the argument with both fields. Every other kind posts a Qq built from
     * primary and 1 to t1 on the target reached through the A4_2 in secondary.
     */
    @Override
    public final void i(Object obj) {
        switch (this.kind) {
            case 15:
                ((rd) obj).b1((Yp) this.primary, (bq) this.secondary);
                return;
            default:
                wB target = ((Sq) ((A4_2) this.secondary).v).c;
                target.getClass();
                target.t1(new Qq((Nq) this.primary, 1));
                return;
        }
    }

    /**
     * Without a service connection, returns a failed task at once. Its StatusException carries
     * code -1 and a message in the form "Review Error(-1): ...", with the text taken from the
     * error table when it has an entry for -1 and left empty otherwise.
     */
    public final Task requestReview() {
        ReviewManager reviewManager = (ReviewManager) this.primary;
        PlayLogger logger = ReviewManager.LOGGER;
        logger.info("requestInAppReview (%s)", reviewManager.packageName);
        Task task;
        if (reviewManager.connection == null) {
            Object[] objArr = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", objArr));
            }
            HashMap messages = ReviewErrorCodes.MESSAGES;
            Integer code = -1;
            String message = String.format(Locale.getDefault(), "Review Error(%d): %s", code,
                    !messages.containsKey(code) ? ""
                    : (String) messages.get(code)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrorCodes.NAMES.get(code) + ")");
            Status status = new Status(-1, message, null, null);
            task = Tasks.forException(new StatusException(status));
        } else {
            // The completion source is added to pendingTasks under the registry lock, along with a
            // completion listener built from the registry. The source and its listener are in
            // place before the request work is posted.
            TaskCompletionSource taskCompletionHolder = new TaskCompletionSource();
            ListenerRegistry listenerRegistry = reviewManager.connection;
            ReviewTask reviewTask = new ReviewTask(reviewManager, taskCompletionHolder, taskCompletionHolder, 0);
            synchronized (listenerRegistry.lock) {
                listenerRegistry.pendingTasks.add(taskCompletionHolder);
                taskCompletionHolder.getTask().addOnCompleteListener(new RemoteConfigCallback(listenerRegistry, taskCompletionHolder, 2));
            }
            synchronized (listenerRegistry.lock) {
                // getAndIncrement counts every request. A count already above zero only adds a
                // debug log that the service is connected.
                if (listenerRegistry.connectionCount.getAndIncrement() > 0) {
                    PlayLogger playLogger = listenerRegistry.logger;
                    Object[] objArr2 = new Object[0];
                    playLogger.getClass();
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", PlayLogger.format(playLogger.tag, "Already connected to the service.", objArr2));
                    }
                }
            }
            // The request runs on the registry's handler, and the returned task completes when
            // that work sets the shared completion source.
            ReviewTask reviewTask2 = new ReviewTask(listenerRegistry, taskCompletionHolder, reviewTask, 1);
            listenerRegistry.getHandler().post(reviewTask2);
            task = taskCompletionHolder.getTask();
        }
        return task;
    }

    /**
     * Passes both stored strings, primary first, to v on the argument.
     */
    @Override
    public final void k(Object obj) {
        ((mh) obj).v((String) this.primary, (String) this.secondary);
    }

    /**
     * Wraps the id in a new StartStopToken and hands a StopWorkRunnable with false and the given
     * reason to the executor. The executor in secondary must also be a Dispatcher for the cast to
     * succeed.
     */
    public final void enqueueWork(WorkGenerationalId workSpecId, int reason) {
        Preconditions.checkNotNull(workSpecId, "workSpecId");
        StopWorkRunnable startRequest = new StopWorkRunnable((Processor) this.primary, new StartStopToken(workSpecId), false, reason);
        ((Dispatcher) ((TaskExecutor) this.secondary)).execute(startRequest);
    }

    /**
     * Kind 3 (WorkManager's launcher): stops the work of the start-stop token with the given stop
     * reason, on the task thread. The work time limiter calls it with reason 3 (timeout).
     */
    public final void dispatch(Object token, int reason) {
        ((TaskExecutor) this.secondary).executeOnTaskThread(new StopWorkRunnable((Processor) this.primary, (StartStopToken) token, false, reason));
    }

    /**
     * P_2.f runs on the event before anything else. Only an r_2 value is dispatched: its name
     * picks a handler from the map, or the fallback in secondary when the name is absent, and the
     * handler receives the name, event and argument list. Any other value is returned unchanged.
     */
    public final o_2 handleEvent(Event event, o_2 value) {
        P_2.f(event);
        if (value instanceof r_2) {
            r_2 call = (r_2) value;
            ArrayList arguments = call.r;
            HashMap map = (HashMap) this.primary;
            String str = call.q;
            t_2 handler = map.containsKey(str) ? (t_2) map.get(str) : (t_2) this.secondary;
            return handler.b(str, event, arguments);
        }
        return value;
    }

    /**
     * Submits a ub built from primary through b on the executor in secondary. It then attaches a
     * pv wrapping the Ul for kq, which runs on that same executor once the future completes.
     */
    public final void subscribe(Kq kq) {
        uv future = ((ic) ((vv) this.secondary)).b(new ub(5, (Sl) this.primary));
        Ul ul = new Ul(kq, 0);
        future.c(new pv(future, 0, ul), (vv) this.secondary);
    }

    /**
     * Maps every entry of the handler's list, by its toString form, to this handler. A later
     * registration under the same name replaces the earlier one in handleEvent's lookup.
     */
    public final void registerEvents(t_2 handler) {
        Iterator it = ((ArrayList<F_2>) handler.a).iterator();
        while (it.hasNext()) {
            String string = ((F_2) it.next()).toString();
            ((HashMap) this.primary).put(string, handler);
        }
    }

    /**
     * primary must be the Application and secondary the ConsentStatusProvider. Every checked
     * exception inside, including FormException, leaves through rethrow unchanged.
     */
    public final ConsentRequestParameters loadConsentInfo(Activity activity, ConsentCallback consentCallback) {
        try {
            Context application = (Application) this.primary;
            Context applicationContext = application.getApplicationContext();
            ArrayList arrayList = new ArrayList();
            boolean testDevice = DeviceCheck.isTestDevice();
            int i = 1;
            // i stays 1, which adds the preview debug flag further down, only when DeviceCheck
            // reports a test device.
            if (!testDevice && !arrayList.contains(DeviceCheck.deviceHash(applicationContext))) {
                i = 0;
            }
            ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters(0);
            consentRequestParameters.storedInfo = Collections.emptyMap();
            consentRequestParameters.debugFlags = Collections.emptyList();
            String str = null;
            if (!TextUtils.isEmpty(null)) {
                str = null;
            } else {
                BaseBundle bundle = null;
                try {
                    // A NameNotFoundException leaves the bundle null, which leads to the same
                    // FormException as a missing or empty application ID entry.
                    bundle = application.getPackageManager().getApplicationInfo(application.getPackageName(), 128).metaData;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                if (bundle != null) {
                    str = bundle.getString("com.google.android.gms.ads.APPLICATION_ID");
                } else {
                    str = null;
                }
                if (TextUtils.isEmpty(str)) {
                    throw new FormException("The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">", 3);
                }
            }
            consentRequestParameters.appId = str;
            List debugFlags;
            if (i == 0) {
                debugFlags = Collections.emptyList();
            } else {
                ArrayList flags = new ArrayList();
                debugFlags = flags;
                flags.add(DebugFlag.PREVIEWING_DEBUG_MESSAGES);
            }
            consentRequestParameters.debugFlags = debugFlags;
            // Stored consent values come from the provider on every call, so each request reflects
            // the provider's current state.
            consentRequestParameters.storedInfo = ((ConsentStatusProvider) this.secondary).getStoredValues();
            consentRequestParameters.underAgeTag = Boolean.FALSE;
            consentRequestParameters.languageTag = Locale.getDefault().toLanguageTag();
            DeviceProfile deviceProfile = new DeviceProfile('\0', 8);
            deviceProfile.osType = 1;
            // The device profile takes its API level and model from Build.
            deviceProfile.apiLevel = Build.VERSION.SDK_INT;
            deviceProfile.model = Build.MODEL;
            deviceProfile.osType = 2;
            consentRequestParameters.deviceProfile = deviceProfile;
            Configuration configuration = application.getResources().getConfiguration();
            application.getResources().getConfiguration();
            Dispatcher dispatcher = new Dispatcher();
            dispatcher.cutoutRects = Collections.emptyList();
            dispatcher.screenWidthDp = configuration.screenWidthDp;
            dispatcher.screenHeightDp = configuration.screenHeightDp;
            dispatcher.density = (double) application.getResources().getDisplayMetrics().density;
            List cutoutRects;
            // Cutouts are read only on API 28 and above, from the given activity's decor view. A
            // null activity, window, view, insets or cutout gives an empty list, and null bounding
            // rects are skipped.
            if (Build.VERSION.SDK_INT >= 28) {
                Window window = activity == null ? null : activity.getWindow();
                View decorView = window == null ? null : window.getDecorView();
                WindowInsets rootWindowInsets = decorView == null ? null : decorView.getRootWindowInsets();
                DisplayCutout displayCutout = rootWindowInsets == null ? null : rootWindowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    CutoutSupport.verify(displayCutout);
                    ArrayList rects = new ArrayList();
                    for (Rect rect : displayCutout.getBoundingRects()) {
                        if (rect != null) {
                            CutoutRect cutoutRect = new CutoutRect();
                            cutoutRect.left = rect.left;
                            cutoutRect.right = rect.right;
                            cutoutRect.top = rect.top;
                            cutoutRect.bottom = rect.bottom;
                            rects.add(cutoutRect);
                        }
                    }
                    cutoutRects = rects;
                } else {
                    cutoutRects = Collections.emptyList();
                }
            } else {
                cutoutRects = Collections.emptyList();
            }
            dispatcher.cutoutRects = cutoutRects;
            consentRequestParameters.screenInfo = dispatcher;
            PackageInfo packageInfo = null;
            try {
                packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException unused2) {
            }
            AppInfo appInfo = new AppInfo();
            appInfo.packageName = application.getPackageName();
            CharSequence applicationLabel = application.getPackageManager().getApplicationLabel(application.getApplicationInfo());
            appInfo.appName = applicationLabel != null ? applicationLabel.toString() : null;
            if (packageInfo != null) {
                // On API 28 and above the long version code is used, and the older int versionCode
                // otherwise. If the package info lookup failed, appVersion stays unset.
                appInfo.appVersion = Long.toString(Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
            }
            consentRequestParameters.appInfo = appInfo;
            ConsentInfo consentInfo = new ConsentInfo();
            consentInfo.version = "3.0.0";
            consentRequestParameters.consentInfo = consentInfo;
            return consentRequestParameters;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * A native ad arrived for a list adapter. An adapter whose ads were already destroyed (null
     * list) does not take it, and the ad is destroyed at once.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.kind) {
            case 2: {
                // MixedAdAdapter asks for one ad per appended batch of 10 or more articles; the ad
                // goes in before the last 4 rows, so it lands inside that batch.
                MixedAdAdapter adapter = (MixedAdAdapter) this.primary;
                if (adapter.nativeAds == null) {
                    nativeAd.destroy();
                    return;
                }
                adapter.nativeAds.add(nativeAd);
                adapter.adCount++;
                // Example: 12 items put the ad at index 8; with 3 items max(0, -1) puts it at
                // index 0.
                int position = Math.max(0, adapter.items.size() - 4);
                adapter.items.add(position, nativeAd);
                adapter.notifyItemInserted(position);
                return;
            }
            default: {
                // ArticleListAdapter asks for adCount ads at once; they are spread evenly, e.g. with
                // 20 articles and 4 ads one goes in after every 4 rows.
                ArticleListAdapter adapter = (ArticleListAdapter) this.primary;
                if (adapter.nativeAds == null) {
                    nativeAd.destroy();
                    return;
                }
                adapter.nativeAds.add(nativeAd);
                // The list size includes ads already inserted, so the step is recomputed on each
                // call. Example: 20 articles and adCount 4 give a step of 4 and index 4 for the
                // first ad. The next call sees 21 items, 21 / 5 = 4, and puts the second ad at
                // index 8. Math.min keeps the index within the list.
                int step = adapter.items.size() / (adapter.adCount + 1);
                int position = Math.min(adapter.items.size(), step * adapter.nativeAds.size());
                adapter.items.add(position, nativeAd);
                // The whole list is rebound rather than a single inserted row being reported.
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
