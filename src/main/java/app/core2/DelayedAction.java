/*
 * Bundles many unrelated callbacks into one class: each constructor sets an integer kind and a
 * target object, and each interface method casts target to the type it needs, so an instance works
 * only for the methods that match how it was built. Where one interface serves several screens, as
 * in onResult and onItemClick, kind picks the branch. The largest part turns plain Java values
 * into Firestore value protos: parseSetData creates a ParseState and a root path, parseUserData
 * normalises the input, and parseValue recurses through fromMap and fromList, adding field paths
 * to the state's field mask and server-timestamp transforms to its transform list. Other members
 * handle native and banner ads, a bookmarked-stories database read, HTTP byte downloads, content
 * provider font queries, a one-way binder request, work constraint checks and view focus.
 */
package app.core2;

import com.galnonia.englishstories.R;
import app.adapters.ItemClickListener;
import app.ads.AdsManager;
import app.ads.AppUtils;
import app.ads.BooleanCallback;
import app.ads.ByteCallback;
import app.binder.BinderProxy;
import app.dispatch.ResultCallback;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import app.constraints.ConstraintsTags;
import app.constraints.ControllerNamer;
import app.controllers.ConstraintCheck;
import app.controllers.NetworkMeteredConstraint;
import app.controllers.NetworkRoamingConstraint;
import app.controllers.TrackerConstraint;
import app.db.DatabaseTask;
import app.firestore.BinaryBlob;
import app.firestore.DeleteSentinel;
import app.firestore.DocRef;
import app.firestore.FieldSentinel;
import app.firestore.GeoLocation;
import app.firestore.ServerTimestampSentinel;
import app.fonts.ContentQuery;
import app.fragments.FragmentRegistry;
import app.futures.ValueSink;
import app.geo.GeoPointProto;
import app.gms.RequestPayload;
import app.gms.ServiceClient;
import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.Route;
import app.inject.ApplicationModule;
import app.inject.ContextSupplier;
import app.inject.StoredValue;
import app.input.InputContentInfo25;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import app.listeners.DashboardTask;
import app.listeners.DetailTask;
import app.listeners.MainDelayedTask;
import app.listeners.QuotesRunner;
import app.listeners.WebviewTask;
import app.model.DatabaseRef;
import app.model.DocumentPath;
import app.model.FieldPathRef;
import app.mutation.FieldTransformEntry;
import app.mutation.ServerTimestampOp;
import nativeads.NativeAdHolder;
import nativead.NativeAdListener;
// app.network.ContentLoader was the failure half of okhttp3.Callback (onFailure).
import app.parsing.ParseState;
import app.protos.ArrayValueBuilder;
import app.protos.ArrayValueProto;
import app.protos.MapValueBuilder;
import app.protos.MapValueProto;
import app.protos.ValueBuilder;
import app.protos.ValueProto;
import app.remote.RemoteCall;
import app.runtime.AdsRuntime;
import app.service.RemoteServiceClient;
import app.service.RemoteServiceProxy;
import app.shared.EventLogger;
import app.shared.Trackers;
import androidx.work.impl.model.WorkSpec;
import app.snackbar.SnackbarBase;
import app.streams.StreamSource;
import app.support.ClassMapper;
import app.support.MapperPath;
import app.worker.TaskExecutor;
import app.threads.WorkerThreadFactory;
import app.time.TimestampValue;
import app.trackers.BatteryTracker;
import app.trackers.StateTracker;
import androidx.work.Logger;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.app.Application;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.LaunchedFragmentInfo;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.manager.r_2;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.K9;
import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.ov;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.protobuf.A_2;
import com.google.protobuf.Timestamp;
import com.galnonia.englishstories.activities.ArticlesListActivity;
import com.galnonia.englishstories.activities.DetailActivity;
import com.galnonia.englishstories.activities.DetailArticleActivity;
import com.galnonia.englishstories.activities.DetailWebviewActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.NotificationListActivity;
import com.galnonia.englishstories.activities.TextQuotesListActivity;
import com.galnonia.englishstories.models.Article;
import com.galnonia.englishstories.models.LocalAlarm;
import com.galnonia.englishstories.models.Story;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class DelayedAction implements ov, ContentQuery, ItemClickListener, BooleanCallback, NativeAdListener, DatabaseTask, Callback, OnApplyWindowInsetsListener, ValueSink, RemoteCall, StreamSource, ContextSupplier, androidx.activity.result.ActivityResultCallback, Runnable {

    // Selects which of the shared callbacks' behaviours this instance runs.
    public final int kind;
    /**
     * The object every behaviour works on; its runtime type depends on the constructor, and each
     * method casts it without checking, so calling a method that does not match the stored object
     * throws ClassCastException.
     */
    public Object target;

    /**
     * Kind 11 with an empty insertion-ordered set, which is the set removeRoute later takes routes
     * out of.
     */
    public DelayedAction() {
        this.kind = 11;
        this.target = new LinkedHashSet<>();
    }

    /**
     * Drops the digits below whole microseconds before building the proto, so 123456789
     * nanoseconds becomes 123456 * 1000 = 123456000; seconds are copied unchanged.
     */
    public static ValueProto toProtoTimestamp(TimestampValue timestamp) {
        int timestampNanos = timestamp.nanoseconds;
        int timestampNanosWithoutMillis = (timestampNanos / 1000) * 1000;
        A_2 valueBuilder = ValueProto.newBuilder();
        A_2 timestampBuilder = Timestamp.newBuilder();
        timestampBuilder.d();
        Timestamp.setSeconds((Timestamp) timestampBuilder.r, timestamp.seconds);
        timestampBuilder.d();
        Timestamp.setNanos((Timestamp) timestampBuilder.r, timestampNanosWithoutMillis);
        valueBuilder.d();
        ValueProto.setTimestamp((ValueProto) valueBuilder.r, (Timestamp) timestampBuilder.b());
        return (ValueProto) valueBuilder.b();
    }

    /**
     * target stays null here, so it must be assigned before any method that reads it.
     */
    public DelayedAction(int kind) {
        this.kind = kind;
    }

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // The rating prompt's arguments besides the activity (target), for the Runnable form.
    public Object ratingHolder;
    public Object ratingDialog;
    public Object ratingAnalytics;

    /**
     * Kind 5 as a Runnable: shows the rating prompt on the activity when it runs (posted with a
     * delay by AppUtils.showRatingDialogIfNeeded).
     */
    public DelayedAction(android.app.Activity activity, app.ads.MultiHolder multiHolder, android.app.Dialog dialog, com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics, int kind) {
        this.kind = kind;
        this.target = activity;
        this.ratingHolder = multiHolder;
        this.ratingDialog = dialog;
        this.ratingAnalytics = firebaseAnalytics;
    }

    @Override // java.lang.Runnable
    public void run() {
        AppUtils.showRatingDialog((android.app.Activity) this.target, (app.ads.MultiHolder) this.ratingHolder, (android.app.Dialog) this.ratingDialog, (com.google.firebase.analytics.FirebaseAnalytics) this.ratingAnalytics);
    }

    /**
     * Kind 9 with an executor that keeps no core threads and has no thread limit; the
     * SynchronousQueue stores no tasks, so each task goes to an idle thread or starts a new one,
     * and threads idle for 60 seconds end.
     */
    public DelayedAction(WorkerThreadFactory threadFactory) {
        this.kind = 9;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    /**
     * Kind 18 with seven checks. The network tracker feeds five of them, and the numbers passed
     * with a tracker select the check it applies. hasUnmetConstraints walks the list in this
     * order, so the order only affects the order of names in its log line.
     */
    public DelayedAction(Trackers trackers) {
        this.kind = 18;
        List constraints = CollectionsKt.listOf(new ConstraintCheck[]{new TrackerConstraint((StateTracker) trackers.chargingTracker, 0), new TrackerConstraint((BatteryTracker) trackers.batteryTracker), new TrackerConstraint((StateTracker) trackers.storageTracker, 4), new TrackerConstraint((StateTracker) trackers.networkTracker, 2), new TrackerConstraint((StateTracker) trackers.networkTracker, 3), new NetworkRoamingConstraint((StateTracker) trackers.networkTracker), new NetworkMeteredConstraint((StateTracker) trackers.networkTracker)});
        this.target = constraints;
    }

    public DelayedAction(Context base, Uri uri) {
        this.kind = 21;
        // The platform returns null when no provider matches the uri, which is why close and query
        // both test for null before use.
        this.target = base.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public DelayedAction(Uri requestContentUri, ClipDescription requestDescription, Uri requestLinkUri) {
        this.kind = 25;
        // On API 25 and later the platform-backed wrapper is used; on older devices the same three
        // values go into a TaskExecutor tagged 21.
        this.target = Build.VERSION.SDK_INT >= 25 ? new InputContentInfo25(requestContentUri, requestDescription, requestLinkUri) : new TaskExecutor(requestContentUri, requestDescription, requestLinkUri, 21);
    }

    /**
     * Failure path for the webview set-up: the throwable is reported, logged as an "sgf" event
     * whose reason is the exception message (which may be null), and written to the ad log;
     * nothing is rethrown.
     */
    @Override
    public void D(Throwable th) {
        AdsRuntime.instance.exceptionReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        SignalCollector collector = (SignalCollector) this.target;
        EventLogger.logEvent(collector.eventSink, collector.eventContext, "sgf", new Pair("sgf_reason", th.getMessage()));
        cc.e("Failed to initialize webview for loading SDKCore. ", th);
    }

    /**
     * Reads the application from the wrapped supplier each time and returns a new
     * ApplicationModule around it, so repeated calls give distinct modules over the same
     * Application.
     */
    @Override // app.inject.ContextSupplier
    public Object getApplication() {
        Application application = (Application) ((ContextSupplier) this.target).getApplication();
        return new ApplicationModule(application);
    }

    /**
     * Each call replaces the previous value, so the reference holds only the last one stored.
     */
    @Override // app.futures.ValueSink
    public void storeValue(StoredValue value) {
        ((AtomicReference) this.target).set(value);
    }

    /**
     * Called when a native ad arrives for the article screen; the ad may outlive a screen that is
     * closing or being recreated.
     */
    @Override // nativead.NativeAdListener
    public void onNativeAdLoaded(K9 ad) {
        DetailArticleActivity detailArticleActivity = (DetailArticleActivity) this.target;
        // A closing or rotating activity cannot show the ad, so it is destroyed at once and
        // nothing is added to the layout.
        if (detailArticleActivity.isDestroyed() || detailArticleActivity.isFinishing() || detailArticleActivity.isChangingConfigurations()) {
            ad.destroy();
            return;
        }
        NativeAdHolder nativeAdHolder = detailArticleActivity.nativeAd;
        if (nativeAdHolder != null) {
            // The earlier ad is destroyed before the field is overwritten, so the activity holds
            // at most one live ad.
            nativeAdHolder.destroy();
        }
        detailArticleActivity.nativeAd = ad;
        FrameLayout frameLayout = detailArticleActivity.findViewById(R.id.article_native_ad_holder);
        // Inflated without attaching, so the card is added exactly once below after the holder is
        // emptied; otherwise repeated loads would stack cards.
        CardView cardView = (CardView) detailArticleActivity.getLayoutInflater().inflate(R.layout.article_native_ad_card, (ViewGroup) frameLayout, false);
        AdsManager.populateNativeAd(ad, (NativeAdView) cardView.findViewById(R.id.article_native_ad_view));
        frameLayout.removeAllViews();
        frameLayout.addView(cardView);
        ((RelativeLayout) detailArticleActivity.findViewById(R.id.article_native_ad_layout)).setVisibility(View.VISIBLE);
    }

    /**
     * Reads bookmarked stories on the database thread and passes the list to the ResultCallback in
     * target.
     */
    @Override // app.db.DatabaseTask
    public void apply(SQLiteDatabase db) {

        ArrayList stories;
        {
            ArrayList favourites = new ArrayList();
            try {
                // At most 250 rows are read, in the order the database returns them.
                Cursor cursor = db.rawQuery("select * from STORIES where BOOKMARK = 1  LIMIT 250", null);
                if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                    do {
                        // Column indices are looked up again for each row; a missing column yields
                        // -1 and the getter call throws, which the catch below handles.
                        int idIndex = cursor.getColumnIndex("ID");
                        int typeIdIndex = cursor.getColumnIndex("TYPE_ID");
                        int descriptionIndex = cursor.getColumnIndex("DESCRIPTION");
                        int titleIndex = cursor.getColumnIndex("TITLE");
                        int statusIndex = cursor.getColumnIndex("STATUS");
                        int bookmarkIndex = cursor.getColumnIndex("BOOKMARK");
                        Story story = new Story();
                        story.id = cursor.getInt(idIndex);
                        story.typeId = cursor.getInt(typeIdIndex);
                        // STATUS and BOOKMARK are kept as strings in read and favourite, not
                        // converted to booleans.
                        story.read = cursor.getString(statusIndex);
                        story.favourite = cursor.getString(bookmarkIndex);
                        story.description = cursor.getString(descriptionIndex);
                        story.title = cursor.getString(titleIndex);
                        favourites.add(story);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                // Any failure is logged and the rows read so far are still posted, so the callback
                // always gets a list, which may be empty or partial.
                AppUtils.logException(e);
            }

            stories = favourites;
        }

        ((ResultCallback) target).postToHandler(stories);
    }

    @Override // OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Bottom, left and right insets are copied into the snackbar before updateMargins, which
        // relies on those fields; the top inset is not used.
        int bottomInset = insets.getSystemWindowInsetBottom();
        SnackbarBase snackbar = (SnackbarBase) this.target;
        snackbar.extraBottomInset = bottomInset;
        snackbar.extraLeftInset = insets.getSystemWindowInsetLeft();
        snackbar.extraRightInset = insets.getSystemWindowInsetRight();
        snackbar.updateMargins();
        // The same insets are returned unchanged, so they are not consumed and other views still
        // receive them.
        return insets;
    }

    /**
     * Releases the content provider client, if one was acquired.
     */
    @Override // app.fonts.ContentQuery
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override // app.fonts.ContentQuery
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        // No client was acquired, so there is nothing to query; callers get null just as on a
        // remote failure.
        if (contentProviderClient == null) {
            return null;
        }
        Cursor cursorQuery = null;
        try {
            // The returned cursor belongs to the caller, who must close it.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return cursorQuery;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        FragmentManager fragmentManager = (FragmentManager) this.target;
        LaunchedFragmentInfo launchedInfo = null; // FragmentManager's private mLaunchedFragments.pollFirst(); the real FragmentManager delivers its own results
        if (launchedInfo == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        FragmentRegistry fragmentRegistry = null; // FragmentManager's private mFragmentStore
        String who = launchedInfo.who;
        Fragment fragment = fragmentRegistry.findByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
        } else {
            fragment.onActivityResult(launchedInfo.requestCode, result.getResultCode(), result.getData());
        }
    }

    /**
     * Receives a yes/no answer from the ads code; false means the screen should load its own
     * banner, and kind chooses which screen's banner.
     */
    @Override // app.ads.BooleanCallback
    public void onResult(boolean result) {
        switch (this.kind) {
            case 3:
                if (!result) {
                    DetailTask detailTask = (DetailTask) this.target;
                    DetailActivity detailActivity = detailTask.activity;
                    detailActivity.loadBannerAd(detailActivity.bannerLayout);
                    break;
                }
                break;
            case 5:
                // Kind 5 loads its banner only when banner configuration is present as well.
                if (!result && AdsManager.bannerJson != null) {
                    WebviewTask webviewTask = (WebviewTask) this.target;
                    DetailWebviewActivity detailWebviewActivity = webviewTask.activity;
                    detailWebviewActivity.loadBanner(detailWebviewActivity.adViewContainer);
                    break;
                }
                break;
            case 6:
                if (!result) {
                    MainDelayedTask mainDelayedTask = (MainDelayedTask) this.target;
                    MainActivity mainActivity = mainDelayedTask.activity;
                    mainActivity.loadBannerAd(mainActivity.adContainer);
                    break;
                }
                break;
            // Every kind besides 3, 5 and 6 lands here, so target must then be a QuotesRunner.
            default:
                if (!result) {
                    QuotesRunner quotesRunner = (QuotesRunner) this.target;
                    TextQuotesListActivity textQuotesListActivity = quotesRunner.activity;
                    textQuotesListActivity.loadAdIntoLayout(textQuotesListActivity.adContainer);
                    break;
                }
                break;
        }
    }

    @Override // app.remote.RemoteCall
    public void sendRequest(Object client, Object completion) {
        try {
            ServiceClient serviceClient = (RemoteServiceClient) client;
            TaskCompletionSource taskCompletion = (TaskCompletionSource) completion;
            BinderProxy serviceProxy = (RemoteServiceProxy) serviceClient.getService();
            Parcel parcelObtain = Parcel.obtain();
            // The interface token comes first so the receiving binder can check the descriptor
            // before reading the rest.
            parcelObtain.writeInterfaceToken(serviceProxy.descriptor);
            RequestPayload payload = (RequestPayload) this.target;
            if (payload == null) {
                // A leading 0 or 1 tells the receiver whether a payload follows, so a null payload
                // is still a valid request.
                parcelObtain.writeInt(0);
            } else {
                parcelObtain.writeInt(1);
                payload.writeToParcel(parcelObtain, 0);
            }
            try {
                // A one-way call does not wait, so no reply parcel is needed.
                serviceProxy.remote.transact(1, parcelObtain, null, IBinder.FLAG_ONEWAY);
            } finally {
                // The parcel is recycled in finally so it returns to the pool even when transact
                // throws.
                parcelObtain.recycle();
            }
            // Success means only that the call was dispatched; a one-way call gives no word on
            // whether the service handled it.
            taskCompletion.setResult(null);
        } catch (Throwable th) {
            // Checked exceptions such as RemoteException leave this method unchanged, without
            // being wrapped.
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns true when no check that applies to the work item is currently constrained, and false
     * when at least one blocks it.
     */
    public boolean hasUnmetConstraints(WorkSpec workItem) {
        List list = (List) this.target;
        ArrayList arrayList = new ArrayList();

        for (Object next : list) {

            ConstraintCheck check = (ConstraintCheck) next;

            // Only checks that the work item actually asks for read their tracker; trackers for
            // other checks are left alone.
            if (check.hasConstraint(workItem)) {
                Object state = check.tracker.currentState();
                if (check.isConstrained(state)) {
                    arrayList.add(next);
                }
            }
        }
        if (!arrayList.isEmpty()) {
            // The blocking checks are named through ControllerNamer and joined with ", "; the -1
            // limit means every name is listed.
            Logger.get().debug(ConstraintsTags.TAG, "Work " + workItem.id + " constrained by " + CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", ControllerNamer.instance));
        }

        return arrayList.isEmpty();
    }

    /**
     * Synchronized on this instance so concurrent removals from the shared set do not race.
     */
    public synchronized void removeRoute(Route route) {
        ((LinkedHashSet) this.target).remove(route);
    }

    public ValueProto parseUserData(Object obj, r_2 context) {

        // Values are first reduced to plain Java types starting at the root mapper path, so
        // parseValue only sees maps, lists, scalars and the Firestore types it knows.
        return parseValue(ClassMapper.toPlainJavaTypes(obj, MapperPath.root), context);
    }

    /**
     * Turns a map into a map value, giving each entry a child path and a context that shares the
     * same ParseState.
     */
    private ValueProto fromMap(final Map<?, ?> map, final r_2 context) {


        FieldPathRef path = (FieldPathRef) context.t;


        final ParseState accumulator = (ParseState) context.s;
        // An empty map leaves no leaf paths, so its own path is recorded instead; at the root the
        // path is empty and nothing is added.
        if (map.isEmpty()) {
            // Preserve the path of an empty map for creating a transform.
            if (path != null && !path.isEmpty()) {
                ((HashSet) accumulator.fieldMask).add(path);
            }
            ValueBuilder emptyMapBuilder = ValueProto.newBuilder();
            emptyMapBuilder.setMapValue(MapValueProto.defaultInstance());
            return (ValueProto) emptyMapBuilder.b();
        }
        final MapValueBuilder mapValueBuilder = MapValueProto.newBuilder();
        for (final Map.Entry<?, ?> entry : map.entrySet()) {
            if (!(entry.getKey() instanceof String)) {
                throw context.b0(
                        String.format(
                                "Non-String Map key (%s) is not allowed",
                                entry.getValue()
                        )
                );
            }
            final String key = (String) entry.getKey();
            final Object entryValue = entry.getValue();
            // Inside arrays the path is null, and children keep it null, so nothing below an array
            // gets a mask entry.
            final FieldPathRef childPath =
                    path == null ? null : (FieldPathRef) path.append(key);
            final r_2 childContext =
                    new r_2(1, accumulator, childPath, false);
            // An empty key is rejected before its value is parsed.
            if (key.isEmpty()) {
                throw childContext.b0("Document fields must not be empty");
            }
            // A key that begins and ends with "__" is rejected only when childContext.f0() is
            // true; otherwise it is parsed like any other key.
            if (!childContext.f0() || !key.startsWith("__") || !key.endsWith("__")) {
                final ValueProto parsedEntry = this.parseValue(entryValue, childContext);
                // A null result comes from a sentinel such as a server timestamp, whose field is
                // left out of the map and recorded in the ParseState instead.
                if (parsedEntry != null) {
                    mapValueBuilder.putField(key, parsedEntry);
                }
            } else {
                throw childContext.b0(
                        "Document fields cannot begin and end with \"__\"");
            }
        }
        ValueBuilder mapBuilder = ValueProto.newBuilder();
        mapBuilder.setMapValueBuilder(mapValueBuilder);
        return (ValueProto) mapBuilder.b();
    }

    /**
     * Turns a list into an array value; each element is parsed with a null path, so sentinels
     * inside arrays are rejected and element paths never reach the field mask.
     */
    private ValueProto fromList(final List<?> list, final r_2 context) {
        final ParseState accumulator = (ParseState) context.s;
        // A list inside another list is rejected unless the ParseState's dataSource is 5, which
        // parseSetData picks when nested arrays are allowed.
        if (context.r && accumulator.dataSource != 5) {
            throw context.b0("Nested arrays are not supported");
        }

        final ArrayValueBuilder arrayValueBuilder = ArrayValueProto.newBuilder();
        for (final Object o : list) {
            ValueProto parsedEntry = this.parseValue(
                    o,
                    new r_2(1, accumulator, null, true)
            );
            // A null element result becomes a null value, so the array keeps one slot per input
            // element and positions stay aligned.
            if (parsedEntry == null) {
                // Convert "unset" to "null" inside arrays
                A_2 nullBuilder = ValueProto.newBuilder();
                nullBuilder.d();
                ValueProto.setNull((ValueProto) nullBuilder.r);
                parsedEntry = (ValueProto) nullBuilder.b();
            }
            arrayValueBuilder.d();
            ArrayValueProto.addValue(
                    (ArrayValueProto) arrayValueBuilder.r,
                    parsedEntry
            );
        }

        ValueBuilder listBuilder = ValueProto.newBuilder();
        listBuilder.setArrayValue(arrayValueBuilder);
        return (ValueProto) listBuilder.b();
    }

    /**
     * Dispatches on the runtime type of obj; the order matters because maps and sentinels must
     * return before the field-mask step below.
     */
    public ValueProto parseValue(Object obj, r_2 context) {
        final FieldPathRef path = (FieldPathRef) context.t;
        final ParseState accumulator = (ParseState) context.s;
        if (obj instanceof Map) {
            return fromMap((Map<?, ?>) obj, context);
        } else if (obj instanceof FieldSentinel) {
            // Sentinel values yield no value of their own; they are recorded in the field mask or transforms.
            final FieldSentinel sentinel = (FieldSentinel) obj;
            // The FieldValue method name fills in the message, so the error names the call the
            // user made.
            if (!context.f0()) {
                throw context.b0(
                        sentinel.methodName().concat("() can only be used with set() and update()")
                );
            }
            if (path == null) {
                throw context.b0(
                        sentinel.methodName().concat("() is not currently supported inside arrays"));
            }
            if (sentinel instanceof DeleteSentinel) {
                final int dataSource = accumulator.dataSource;
                // With dataSource 2 the deleted field's path goes into the mask with no value
                // beside it; dataSource 3 asserts the path is not empty and then rejects the
                // delete, and any other source rejects it outright.
                if (dataSource == 2) {
                    ((HashSet) accumulator.fieldMask).add(path);
                } else if (dataSource == 3) {
                    com.google.firebase.firestore.util.Assert.hardAssert(path.segments.size() > 0, "FieldValue.delete() at the top level should have already been handled.");
                    throw context.b0("FieldValue.delete() can only appear at the top level of your update data");
                } else {
                    throw context.b0("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()");
                }
            } else if (sentinel instanceof ServerTimestampSentinel) {
                ((ArrayList) accumulator.fieldTransforms)
                        .add(
                                new FieldTransformEntry(
                                        path,
                                        ServerTimestampOp.instance
                                )
                        );
            } else {
                com.google.firebase.firestore.util.Assert.fail(
                        "Unknown FieldValue type: %s",
                        sentinel == null ? "null" : sentinel.getClass().getName()
                );
                throw null;
            }
            // Every sentinel branch that gets this far returns null, so the caller sees no value
            // for the field.
            return null;
        } else {
            // Every non-sentinel, non-map value with a path adds that path, lists included; for
            // {a: {b: 1}, c: [1, 2]} the mask gains a.b and c but not a.
            if (path != null) {
                ((HashSet) accumulator.fieldMask)
                        .add(
                                path
                        );
            }
        }
        if (obj instanceof List) {
            return fromList((List<?>) obj, context);
        }
        if (obj == null) {
            final A_2 protoValueBuilder = ValueProto.newBuilder();
            protoValueBuilder.d();
            ValueProto.setNull((ValueProto) protoValueBuilder.r);
            return (ValueProto) protoValueBuilder.b();
        } else if (obj instanceof Integer) {
            ValueBuilder integerBuilder = ValueProto.newBuilder();
            // Integers are widened to long, so 7 and 7L both become the same integer value.
            long integerValue = ((Integer) obj).intValue();
            integerBuilder.d();
            ValueProto.setInteger((ValueProto) integerBuilder.r, integerValue);
            return (ValueProto) integerBuilder.b();
        } else if (obj instanceof Long) {
            ValueBuilder longBuilder = ValueProto.newBuilder();
            long longValue = (Long) obj;
            longBuilder.d();
            ValueProto.setInteger((ValueProto) longBuilder.r, longValue);
            return (ValueProto) longBuilder.b();
        } else if (obj instanceof Float) {
            ValueBuilder floatBuilder = ValueProto.newBuilder();
            // Floats are widened to double, so 0.1f is stored as 0.10000000149011612 rather than
            // 0.1.
            floatBuilder.setDoubleValue(((Float) obj).doubleValue());
            return (ValueProto) floatBuilder.b();
        } else if (obj instanceof Double) {
            ValueBuilder doubleBuilder = ValueProto.newBuilder();
            double doubleValue = (Double) obj;
            doubleBuilder.setDoubleValue(doubleValue);
            return (ValueProto) doubleBuilder.b();
        } else if (obj instanceof Boolean) {
            ValueBuilder booleanBuilder = ValueProto.newBuilder();
            boolean booleanValue = (Boolean) obj;
            booleanBuilder.d();
            ValueProto.setBoolean((ValueProto) booleanBuilder.r, booleanValue);
            return (ValueProto) booleanBuilder.b();
        } else if (obj instanceof String) {
            ValueBuilder stringBuilder = ValueProto.newBuilder();
            String stringValue = (String) obj;
            stringBuilder.d();
            ValueProto.setString(stringValue, (ValueProto) stringBuilder.r);
            return (ValueProto) stringBuilder.b();
        } else if (obj instanceof Date) {
            // Dates are converted to a TimestampValue and then go through the same microsecond
            // truncation as timestamps.
            return toProtoTimestamp(
                    new TimestampValue((Date) obj)
            );
        } else if (obj instanceof TimestampValue) {
            return toProtoTimestamp(
                    (TimestampValue) obj
            );
        } else if (obj instanceof GeoLocation) {
            final GeoLocation geoLocation = (GeoLocation) obj;
            ValueBuilder geoValueBuilder = ValueProto.newBuilder();
            A_2 protoGeoPoint = GeoPointProto.newBuilder();
            protoGeoPoint.d();
            GeoPointProto.setLatitude((GeoPointProto) protoGeoPoint.r, geoLocation.latitude);
            protoGeoPoint.d();
            GeoPointProto.setLongitude((GeoPointProto) protoGeoPoint.r, geoLocation.longitude);
            geoValueBuilder.d();
            ValueProto.setGeoPoint((ValueProto) geoValueBuilder.r, (GeoPointProto) protoGeoPoint.b());
            return (ValueProto) geoValueBuilder.b();
        } else if (obj instanceof BinaryBlob) {
            ValueBuilder bytesBuilder = ValueProto.newBuilder();
            BinaryBlob blob = (BinaryBlob) obj;
            bytesBuilder.d();
            ValueProto.setBytes((ValueProto) bytesBuilder.r, blob.bytes);
            return (ValueProto) bytesBuilder.b();
        } else if (obj instanceof DocRef) {
            // Document references are checked against, and written for, the database this parser
            // holds in target.
            final DatabaseRef currentDatabase = (DatabaseRef) this.target;
            final FirebaseFirestore firestore = ((DocRef) obj).firestore;
            // A reference with no Firestore instance skips the database check and is written for
            // the current database.
            if (firestore != null) {
                DatabaseRef refDatabase = firestore.databaseId;
                if (!refDatabase.equals(currentDatabase)) {
                    final String projectId = currentDatabase.projectId;
                    final String databaseId = currentDatabase.databaseId;
                    throw context.b0(
                            String.format(
                                    "Document reference is for database %s/%s but should be"
                                            + " for database %s/%s",
                                    refDatabase.projectId,
                                    refDatabase.databaseId,
                                    projectId,
                                    databaseId
                            )
                    );
                }
            }
            A_2 referenceBuilder = ValueProto.newBuilder();
            final DocumentPath key = ((DocRef) obj).key.path;
            // For project demo, database db1 and key rooms/r1 this yields
            // projects/demo/databases/db1/documents/rooms/r1.
            final String reference = String.format(
                    "projects/%s/databases/%s/documents/%s",
                    currentDatabase.projectId, currentDatabase.databaseId, key.canonicalString()
            );
            referenceBuilder.d();
            ValueProto.setReference(reference, (ValueProto) referenceBuilder.r);
            return (ValueProto) referenceBuilder.b();
        } else if (obj.getClass().isArray()) {
            throw context.b0("Arrays are not supported; use a List instead");
        } else {
            throw context.b0("Unsupported type: ".concat(obj.getClass().getName()));
        }
    }

    /**
     * Parses the data of a set() call from the root path and returns the complete value, with its
     * field paths in the ParseState's mask.
     */
    public ValueProto parseSetData(Object obj, boolean allowNestedArrays) {
        // 5 is passed instead of 4 when nested arrays are allowed, which is the value fromList
        // checks.
        final ParseState context = new ParseState(allowNestedArrays ? 5 : 4, 3);
        ValueProto value_ = parseUserData(obj,
                        new r_2(1, context, FieldPathRef.empty, false));
        // A top-level sentinel would give null here and fail this assertion.
        com.google.firebase.firestore.util.Assert.hardAssert(value_ != null, "Parsed data should not be null.");
        // A server timestamp anywhere in the data leaves an entry in fieldTransforms, so this
        // assertion fails for such data.
        com.google.firebase.firestore.util.Assert.hardAssert(
                ((ArrayList) context.fieldTransforms).isEmpty(),
                "Field transforms should have been disallowed.");

        return value_;
    }

    /**
     * Kind 2 handles taps in the articles list; every other kind handles taps in the notification
     * list, with target cast to that screen.
     */
    @Override // app.adapters.ItemClickListener
    public void onItemClick(int position, View view, Object item) {
        switch (this.kind) {
            case 2:

                if (MainActivity.storyList != null) MainActivity.storyList.size();

                AdsManager.incrementImpressions();

                MainActivity.selectedArticle = (Article) item;

                // The tapped article is looked up again by id in the shared story list, so the
                // detail screen gets the list's instance rather than the adapter's item.
                int arrayArticlePosition = AppUtils.indexOfId(MainActivity.selectedArticle.getId(), MainActivity.storyList);

                ArticlesListActivity articlesActivity = (ArticlesListActivity) this.target;

                if (MainActivity.storyList != null &&
                        MainActivity.storyList.size() > 0 && MainActivity.storyList.get(arrayArticlePosition) != null) {

                    MainActivity.selectedArticle = (Article) MainActivity.storyList.get(arrayArticlePosition);

                    if (MainActivity.selectedArticle != null) {

                        AppUtils.vibrateShort(articlesActivity.activity);
                        Intent intent = new Intent(articlesActivity.activity, DetailArticleActivity.class);
                        articlesActivity.startActivity(intent);

                        //log firebase analytics
                        String from = MainActivity.selectedArticle.getHeader().isEmpty() ? MainActivity.selectedArticle.getId() + "" : MainActivity.selectedArticle.getHeader();
                        AppUtils.logAnalyticsEvent(articlesActivity.analytics, articlesActivity.logTag, "ARTICLE", from + "");
                    }
                }

                // Once the app has launched more than three times and the story list is not empty,
                // the full-screen toast flag is saved.
                if (!articlesActivity.showFullScreenToast) {

                    if (MainActivity.storyList != null && MainActivity.storyList.size() > 0) {
                        int launchCount = MainActivity.appLaunchCount;
                        if (launchCount > 3) {
                            articlesActivity.preferences.saveBoolean("KEY_FULL_SCREEN_ARTICLE_TOAST", true);
                        }
                    }
                }

                return;

            default:

                NotificationListActivity notificationList = (NotificationListActivity) this.target;

                // The alarms entry must be non-null before item is taken as the selected alarm;
                // otherwise a generic error snackbar is shown.
                if (notificationList.alarms.get(position) != null) {

                    notificationList.selectedAlarm = (LocalAlarm) item;

                    View viewByPosition = notificationList.alarmList.findViewHolderForAdapterPosition(position).itemView;
                    // A tap on the label opens the more-options menu anchored to the label in that
                    // row; a tap anywhere else edits the alarm time.
                    if (view.getId() == R.id.alarmLabel) {
                        TextView txtAlarmMoreOptions = viewByPosition.findViewById(R.id.alarmLabel);
                        notificationList.showAlarmMoreOptions(txtAlarmMoreOptions);
                        AppUtils.logAnalyticsEvent(notificationList.analytics, notificationList.screenName, "NOTIFICATION_LIST", "MORE_OPTIONS");
                    } else {
                        NotificationListActivity.editAlarmTime(notificationList);
                        AppUtils.logAnalyticsEvent(notificationList.analytics, notificationList.screenName, "NOTIFICATION_LIST", "EDIT_ALARM_ROW");
                    }
                    // Impressions are counted only after a valid alarm was handled, not when the
                    // error snackbar is shown.
                    AdsManager.incrementImpressions();

                } else {
                    AppUtils.showSnackbar(-1, notificationList.snackbarAnchor, notificationList.alarmList, notificationList.getString(R.string.error_generic));
                }
                return;
        }
    }

    @Override // Callback
    public void onResponse(okhttp3.Call call, Response response) {
        ByteCallback byteCallback = (ByteCallback) this.target;
        try {
            int code = response.code();
            // The range check accepts 200 through 299; 304 or 404 for example fall into the throw
            // below.
            if (200 <= code && code < 300) {
                byteCallback.onBytes(response.body().bytes());
            } else {
                // Thrown inside the try so the catch below treats bad status codes and body read
                // errors the same way.
                throw new IOException("Unexpected code " + response);
            }
        } catch (Exception e) {
            byteCallback.onBytes(null);
            AppUtils.logException(e);
        }
    }

    @Override
    public void i(Object obj) {
        // The cast is the only use of the result; success is only logged.
        WebViewSession session = (WebViewSession) obj;
        cc.b("Initialized webview successfully for SDKCore.");
    }

    @Override // app.network.ContentLoader
    public void onFailure(okhttp3.Call call, IOException iOException) {
        ((ByteCallback) this.target).onBytes(null);
        AppUtils.logException(iOException);
    }

    /**
     * Focuses the target view, or whichever view already has focus in its window, and posts a kind
     * 19 task to that view.
     */
    public void focusView() {
        View view = (View) this.target;
        if (view == null) {
            return;
        }
        View focusCandidate;
        // A text-editor view, or any view in edit mode, takes focus itself and becomes the
        // candidate.
        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus();
            focusCandidate = view;
        } else {
            focusCandidate = view.getRootView().findFocus();
        }
        // With nothing focused, the activity's content root is used as the candidate.
        if (focusCandidate == null)
            focusCandidate = view.getRootView().findViewById(android.R.id.content);

        // The task is posted only when the candidate's window has focus, and it runs later on that
        // view's message queue.
        if (focusCandidate != null && focusCandidate.hasWindowFocus()) {
            focusCandidate.post(new DashboardTask(19, focusCandidate));
        }
    }

    @Override // app.streams.StreamSource
    public InputStream next() {
        InputStream inputStream = (InputStream) this.target;
        this.target = null;
        return inputStream;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }
}
