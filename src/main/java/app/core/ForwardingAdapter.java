/*
 * Serves many unrelated callback and helper roles. The role depends on which constructor built the
 * instance and which interface method is called. Every instance holds an integer kind and two
 * untyped slots, target and delegate. Most methods cast those slots to the types their role
 * expects, so calling a method on an instance built for another role fails with ClassCastException
 * or NullPointerException. Only D and i branch on kind. The roles include okhttp header building,
 * ExoPlayer codec creation, Room preference storage, app-set task chaining, ad callbacks and media
 * event forwarding through mapPeriodId.
 */
package app.core;

import android.animation.Animator;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.ViewGroup;

// androidx.fragment.app.O_2 (SpecialEffectsController.Operation) appears only in a log message.
import androidx.preference.SeekBarPreference;
import androidx.work.impl.WorkDatabase;

import app.adcore.AdServices;
import app.ads.AppUtils;
import app.adutil.AdHandler;
import app.adutil.AdUtil;
import app.appset.AppSetClient;
import app.appset.AppSetService;
import app.availability.Availability;
import okio.Buffer;
import okio.ByteString;
import androidx.core.os.CancellationSignal;
import app.codec.EntryIndex;
import app.codec.EntryState;
import app.config.HeaderListener;
import androidx.room.RoomSQLiteQuery;
import app.flags.FlagRegistry;
import app.flow.Listener;
import app.flow.ListenerTarget;
import okhttp3.Headers;
import app.idinfo.TaskProvider;
import app.json.JsonEscapes;
import app.media.EventDispatcher;
import app.messaging.DirectExecutor;
import app.messaging.ResultMapper;
import app.messaging.RpcClient;
import app.model.HeaderEntry;
import androidx.preference.Preference;
import app.relay.ListenerRelay;
import app.settings.NotificationSettingsFragment;
import app.state.StateHolder;
import app.state.StateUpdate;
import app.support.ThreadTag;
import app.ui.dispatch.DataRepository;
import okio.Options;
import androidx.room.util.DBUtil;
import app.web.RequestHandler;
import com.google.android.gms.tasks.Task;
import app.worker.SequentialExecutorWorker;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.TaskExecutors;
import app.wrap.WrappedObject;

import com.google.android.gms.internal.ads.Bk;
import com.google.android.gms.internal.ads.Dm;
import com.google.android.gms.internal.ads.Ei;
import com.google.android.gms.internal.ads.Fr;
import com.google.android.gms.internal.ads.He;
import com.google.android.gms.internal.ads.Ih;
import com.google.android.gms.internal.ads.J6_2;
import com.google.android.gms.internal.ads.Jd;
import com.google.android.gms.internal.ads.Jh;
import com.google.android.gms.internal.ads.KE;
import com.google.android.gms.internal.ads.M8;
import com.google.android.gms.internal.ads.Mq;
import com.google.android.gms.internal.ads.Ok;
import com.google.android.gms.internal.ads.Pb;
import com.google.android.gms.internal.ads.QE;
import com.google.android.gms.internal.ads.R5_2;
import com.google.android.gms.internal.ads.TE;
import com.google.android.gms.internal.ads.W8;
import com.google.android.gms.internal.ads.XE;
import com.google.android.gms.internal.ads.Xb;
import com.google.android.gms.internal.ads.Z1_2;
import com.google.android.gms.internal.ads.ZC;
import com.google.android.gms.internal.ads.aD;
import com.google.android.gms.internal.ads.bE;
import com.google.android.gms.internal.ads.cD;
import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.er;
import com.google.android.gms.internal.ads.f9;
import com.google.android.gms.internal.ads.fc;
import com.google.android.gms.internal.ads.gE;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.jq;
import com.google.android.gms.internal.ads.ln;
import com.google.android.gms.internal.ads.mE;
import com.google.android.gms.internal.ads.mm;
import com.google.android.gms.internal.ads.nu;
import com.google.android.gms.internal.ads.ov;
import com.google.android.gms.internal.ads.pg;
import com.google.android.gms.internal.ads.pq;
import com.google.android.gms.internal.ads.ui;
import com.google.android.gms.internal.ads.xb;
import com.google.android.gms.internal.ads.yp;
import com.google.android.gms.internal.measurement.C_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.p0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class ForwardingAdapter implements TaskProvider, Preference.OnPreferenceChangeListener, Continuation, ListenerTarget, CancellationSignal.OnCancelListener, RequestHandler, xb, ov, J6_2, Jh, XE, bE, C_2, HeaderListener, Xb {
    /**
     * Role tag fixed at construction; D and i switch on it (14, 16, other), and the dedicated
     * constructors set 0, 1, 21, 24 or 25.
     */
    public final int kind;
    /**
     * Untyped slot whose real type depends on the constructor used; each method casts it to the
     * type its own role needs.
     */
    public Object target;
    /**
     * Second untyped slot, cast per method like target; some constructors take it before target in
     * the argument list.
     */
    public Object delegate;

    private final void ignoreError(Throwable th) {
    }

    private final void ignoreValue(Object obj) {
    }

    /**
     * Kind 24 instance whose target and delegate are two separate new Rect objects.
     */
    public ForwardingAdapter() {
        this.kind = 24;
        Rect rect = new Rect();
        this.target = rect;
        this.delegate = new Rect();
    }

    /**
     * Validates both strings, then replaces every existing header of the same name, matched
     * case-insensitively, with a single new pair in the okhttp Headers.Builder held in delegate.
     * Throws IllegalArgumentException for an empty name, a null value or any disallowed character.
     */
    public void addHeader(String name, String value) {
        Headers.Builder builder = (Headers.Builder) this.delegate;
        builder.getClass();
        if (!name.isEmpty()) {
            int length = name.length();
            for (int i = 0; i < length; i++) {
                char charAt = name.charAt(i);
                // Only printable ASCII 32 to 126 passes; for example the name "X\tY" fails at
                // index 1 with the message text "Unexpected char 0x09 at 1".
                if (charAt <= 31 || charAt >= 127) {
                    throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", Integer.valueOf(charAt), Integer.valueOf(i), name));
                }
            }
            if (value != null) {
                int length2 = value.length();
                for (int i = 0; i < length2; i++) {
                    char charAt2 = value.charAt(i);
                    if (charAt2 <= 31 || charAt2 >= 127) {
                        throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", Integer.valueOf(charAt2), Integer.valueOf(i), value));
                    }
                }
                // The builder keeps names and values interleaved in one list, so names sit at even
                // indexes and each value follows its name.
                ArrayList namesAndValues = (ArrayList) builder.getNamesAndValues$okhttp();
                int i = 0;
                // Removing at i twice drops a whole pair, and i -= 2 cancels the following i += 2
                // so the pair shifted into slot i is checked too. For example, [a,1,A,2,b,3] with
                // name "a" shrinks to [b,3].
                while (i < namesAndValues.size()) {
                    if (name.equalsIgnoreCase((String) namesAndValues.get(i))) {
                        namesAndValues.remove(i);
                        namesAndValues.remove(i);
                        i -= 2;
                    }
                    i += 2;
                }
                namesAndValues.add(name);
                // Validation ran on the untrimmed value, and control characters were already
                // rejected, so trim can only strip leading and trailing spaces here.
                namesAndValues.add(value.trim());
                return;
            }
            throw new IllegalArgumentException("value == null");
        }
        throw new IllegalArgumentException("name is empty");
    }

    /**
     * Opens the codec named in configuration.a.a and wraps it in gE with two HandlerThreads, named
     * from the ThreadTag values set by the int constructor. It then configures the wrapper with
     * configuration.b and configuration.d via gE.g.
     */
    public gE createCodec(mE configuration) throws IOException {
        String str = configuration.a.a;
        gE adapter = null;
        MediaCodec mediaCodec = null;
        try {
            String concat = "createCodec:" + str;
            int i3 = Fr.a;
            Trace.beginSection(concat);
            mediaCodec = MediaCodec.createByCodecName(str);
            adapter = new gE(mediaCodec, new HandlerThread(gE.n("ExoPlayer:MediaCodecAsyncAdapter:", ((ThreadTag) this.target).value)), new HandlerThread(gE.n("ExoPlayer:MediaCodecQueueingThread:", ((ThreadTag) this.delegate).value)));
            Trace.endSection();
            gE.g(adapter, configuration.b, configuration.d);
            return adapter;
        } catch (Exception e) {
            // Cleanup depends on how far creation got: before the wrapper exists only the raw
            // MediaCodec needs release, afterwards adapter.k() owns cleanup; either way the
            // original exception is rethrown.
            if (adapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                adapter.k();
            }
            throw e;
        }
    }

    /**
     * Builds a child of the ScopeFrame in target, binds the name held in delegate to value there,
     * and returns the child.
     */
    @Override
    public ScopeFrame q(com.google.android.gms.internal.measurement.o_2 value) {
        ScopeFrame frame = ((ScopeFrame) this.target).createChild();
        frame.set((String) this.delegate, value);
        return frame;
    }

    /**
     * Translates a child period id into the outer source's terms. It scans source.c for an entry
     * whose d matches periodId.d and, on a match, rewrites the id via b with the pair (source.b,
     * periodId.a). The result is paired with source.d.
     */
    public Pair mapPeriodId(TE periodId) {
        TE mapped;
        cD source = (cD) this.target;
        if (periodId != null) {
            mapped = null;
            int i = 0;
            while (true) {
                if (i < source.c.size()) {
                    if (((TE) source.c.get(i)).d != periodId.d) {
                        i++;
                    } else {
                        mapped = periodId.b(Pair.create(source.b, periodId.a));
                        break;
                    }
                } else {
                    break;
                }
            }
            // No entry in source.c matched, so null is returned and every forwarding callback
            // below drops the event.
            if (mapped == null) {
                return null;
            }
        } else {
            // A null periodId still yields a pair, (source.d, null), so events without a period
            // are forwarded.
            mapped = null;
        }
        return Pair.create(source.d, mapped);
    }

    @Override
    public JSONObject a_5() {
        return ((Ei) this.target).q();
    }

    @Override
    public JSONObject c() {
        return ((Ei) this.target).n();
    }

    /**
     * Chains a DataRepository continuation (kind 22, holding this) onto the AppSetClient task.
     * Runnable::run makes the continuation run on whichever thread completes that task.
     */
    @Override
    public Task getTask() {
        Task task = ((AppSetClient) this.target).getTask();
        DataRepository dataRepository = new DataRepository(22, this);
        Task storageTask = (Task) task;
        return storageTask.continueWithTask(Runnable::run, dataRepository);
    }

    /**
     * Only a successful result bundle containing "google.messenger" triggers a resend of the
     * delegate bundle through the RpcClient, mapped by ResultMapper on DirectExecutor. Failures
     * and other bundles pass the original task through unchanged.
     */
    @Override
    public Object then(Task task) {
        RpcClient rpcClient = (RpcClient) this.target;
        if (task.isSuccessful()) {
            BaseBundle bundle = (Bundle) task.getResult();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                task = rpcClient.send((Bundle) this.delegate).continueWith(DirectExecutor.INSTANCE, ResultMapper.INSTANCE);
            }
        }
        return task;
    }

    /**
     * Inserts through the PreferenceInsertAdapter inside a transaction; if insert throws,
     * setTransactionSuccessful is skipped, so endTransaction rolls the insert back.
     */
    public void insertPreference(PreferenceEntry preference) {
        WorkDatabase workDatabase = (WorkDatabase) this.target;
        workDatabase.assertNotSuspendingTransaction();
        workDatabase.beginTransaction();
        try {
            ((PreferenceInsertAdapter) this.delegate).insert(preference);
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }

    /**
     * Kind 21 codec factory: createCodec reads the value of each ThreadTag when naming its two
     * HandlerThreads, both built from the same number with 15 and 16.
     */
    public ForwardingAdapter(int number) {
        this.kind = 21;
        ThreadTag firstTag = new ThreadTag(number, 15, (byte) 0);
        ThreadTag secondTag = new ThreadTag(number, 16, (byte) 0);
        this.target = firstTag;
        this.delegate = secondTag;
    }

    /**
     * Sets only kind; target and delegate stay null until assigned, since both fields are public
     * and not final.
     */
    public ForwardingAdapter(int kind, byte marker) {
        this.kind = kind;
    }

    /**
     * Argument order here is delegate, kind, target, unlike the four-argument constructor below.
     */
    public ForwardingAdapter(Object delegate, int kind, Object target) {
        this.kind = kind;
        this.delegate = delegate;
        this.target = target;
    }

    /**
     * The boolean only separates this overload from the others and is not stored.
     */
    public ForwardingAdapter(int kind, Object target, Object delegate, boolean marker) {
        this.kind = kind;
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * Kind 1 app-set provider: target gets a new AppSetClient, delegate the process-wide
     * AppSetService. The service is created lazily under the class lock, from the application
     * context, so concurrent callers share one instance.
     */
    public ForwardingAdapter(Context context) {
        this.kind = 1;
        this.target = new AppSetClient(context, Availability.INSTANCE);
        AppSetService service;
        synchronized (AppSetService.class) {
            if (AppSetService.instance == null) {
                AppSetService.instance = new AppSetService(context.getApplicationContext());
            }
            service = AppSetService.instance;
        }
        this.delegate = service;
    }

    /**
     * Kind 0 preference store: both insertPreference and findLongByKey run against this database,
     * and inserts go through the adapter built here.
     */
    public ForwardingAdapter(WorkDatabase workDatabase) {
        this.kind = 0;
        this.target = workDatabase;
        this.delegate = new PreferenceInsertAdapter(workDatabase, 1);
    }

    /**
     * Kind 25: registering this as the StateHolder's listener routes its callbacks here.
     * registerAsync uses pb's executor and sendText writes through stateHolder.
     */
    public ForwardingAdapter(Pb pb, StateHolder stateHolder) {
        this.kind = 25;
        this.delegate = pb;
        this.target = stateHolder;
        stateHolder.listener = this;
    }

    /**
     * Builds a kind 23 instance holding a copy of the input strings in target and an okio Options
     * of their encoded forms in delegate. Each form is the JSON-quoted string without its opening
     * quote. For example, "ab" is written as "ab" in quotes and stored as ab followed by the
     * closing quote.
     */
    public static ForwardingAdapter fromStrings(String... strings) {
        try {
            // lets the IOException handler below compile
            if (false) {
                throw (IOException) null;
            }
            ByteString[] encoded = new ByteString[strings.length];
            Buffer buffer = new Buffer();
            int i = 0;
            while (i < strings.length) {
                String string = strings[i];
                String[] escapes = JsonEscapes.ESCAPES;
                buffer.writeByte(34);
                int length = string.length();
                int start = 0;
                for (int end = 0; end < length; end++) {
                    char c = string.charAt(end);
                    String escape;
                    if (c < 128) {
                        escape = escapes[c];
                        if (escape == null) {
                            continue;
                        }
                    } else if (c == 8232) {
                        escape = "\\u2028";
                    } else if (c == 8233) {
                        escape = "\\u2029";
                    } else {
                        continue;
                    }
                    // Flushes the run of unescaped characters since the last escape before writing
                    // the escape itself; start then skips past the escaped character.
                    if (start < end) {
                        buffer.writeUtf8(string, start, end);
                    }
                    buffer.writeUtf8(escape);
                    start = end + 1;
                }
                if (start < length) {
                    buffer.writeUtf8(string, start, length);
                }
                buffer.writeByte(34);
                // Drops the opening quote byte so the stored form starts at the first content
                // byte.
                buffer.readByte();
                // Reading the whole buffer empties it, so the next string starts from a fresh
                // state.
                encoded[i] = buffer.readByteString(buffer.size());
                i++;
            }
            return new ForwardingAdapter(23, (String[]) strings.clone(), Options.of(encoded), false);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the long_value of the Preference row with this key. Null comes back both when no row
     * matches and when the column is SQL NULL.
     */
    public Long findLongByKey(String key) {
        Long valueOf;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.bindString(1, key);
        WorkDatabase workDatabase = (WorkDatabase) this.target;
        workDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(workDatabase, query, false);
        try {
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    valueOf = Long.valueOf(cursor.getLong(0));
                    return valueOf;
                }
            }
            valueOf = null;
            return valueOf;
        } finally {
            // Runs on every return path, so the cursor is closed and the query released back to
            // Room's pool.
            cursor.close();
            query.release();
        }
    }

    /**
     * Scans the asset keys in ui.F, using its t field as the count, and calls onClick with the
     * delegate ViewGroup once, on the first key whose asset is non-null. A null asset map or no
     * match does nothing.
     */
    @Override
    public void e() {
        nu assetKeys = ui.F;
        Ei ei = (Ei) this.target;
        Map assets = ei.o();
        if (assets != null) {
            int size = assetKeys.t;
            for (int i = 0; i < size; i++) {
                String assetKey = (String) assetKeys.get(i);
                if (assets.get(assetKey) != null) {
                    ei.onClick((ViewGroup) this.delegate);
                    return;
                }
            }
        }
    }

    /**
     * Logs the mediation failure with the class name of the adapter object in f9.q. It then
     * notifies the W8 listener through V2, O2 and y, in that order. A RemoteException from any of
     * them skips the rest and is only logged.
     */
    @Override
    public void r(yp error) {
        W8 listener = (W8) this.target;
        try {
            String canonicalName = ((f9) this.delegate).q.getClass().getCanonicalName();
            int errorCode = error.r;
            String errorMessage = (String) error.s;
            cc.b(canonicalName + "failed to loaded mediation ad: ErrorCode = " + errorCode + ". ErrorMessage = " + errorMessage + ". ErrorDomain = " + ((String) error.t));
            listener.V2(error.f());
            listener.O2(errorMessage, errorCode);
            listener.y(errorCode);
        } catch (RemoteException e) {
            cc.e("", e);
        }
    }

    /**
     * Takes the g0_2 client from the M8's q.r and posts a p0_2 built from "am", the target string,
     * the delegate bundle and true.
     */
    @Override
    public void b(Jd jd) {
        M8 m8 = (M8) jd;
        g0_2 client = (g0_2) m8.q.r;
        String str = (String) this.target;
        Bundle bundle = (Bundle) this.delegate;
        client.f(new p0_2(client, "am", str, bundle, true));
    }

    /**
     * Forces the Animator in target to its end state; the verbose log is written only when the
     * FragmentManager tag is loggable at level 2, Log.VERBOSE.
     */
    @Override
    public void onCancel() {
        ((Animator) this.target).end();
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation " + this.delegate + " has been canceled.");
        }
    }

    /**
     * Failure callback whose action depends on kind. Kind 14 reports through He with the target
     * string and a null result. Kind 16 ignores the error. Any other kind records the throwable on
     * the er in delegate via e0, calls d0(false) and hands it to the ir in target.
     */
    @Override
    public void D(Throwable th) {
        Object delegate = this.delegate;
        switch (this.kind) {
            case 14:
                He he = (He) delegate;
                String str = (String) this.target;
                he.x.a(he.w.b(he.u, he.v, false, str, null, he.v.d));
                return;
            case 16:
                return;
            default:
                er failed = (er) delegate;
                failed.e0(th);
                failed.d0(false);
                ((ir) this.target).a(failed);
                return;
        }
    }

    /**
     * Applies the value to the SeekBarPreference itself, retitles it and logs an analytics event.
     * Returning false tells the framework not to apply the change again.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        Integer integer = (Integer) obj;
        int intValue = integer.intValue();
        SeekBarPreference seekBarPreference = (SeekBarPreference) this.target;
        seekBarPreference.setValue(intValue);
        seekBarPreference.setTitle("Font size - " + AppUtils.formatValue(integer));
        NotificationSettingsFragment fragment = (NotificationSettingsFragment) this.delegate;
        AppUtils.logAnalyticsEvent(fragment.analytics, fragment.TAG, "SETTINGS", "FONT_ADJUST");
        return false;
    }

    /**
     * Opens url with the context in target and the string in delegate via AdUtil.open, and always
     * returns true to mark the request handled.
     */
    @Override
    public boolean onRequest(String url) {
        AdHandler handler = AdUtil.HANDLER;
        AdUtil util = AdServices.instance.util;
        AdUtil.open((Context) this.target, (String) this.delegate, url);
        return true;
    }

    /**
     * Success counterpart of D. Kind 14 reports the string result through He. Kind 16 sets z on
     * the Bk and passes the target string to ok.s.e. Other kinds ignore the value.
     */
    @Override
    public void i(Object obj) {
        Object delegate = this.delegate;
        switch (this.kind) {
            case 14:
                String str = (String) obj;
                He he = (He) delegate;
                he.x.a(he.w.b(he.u, he.v, false, (String) this.target, str, he.v.d));
                return;
            case 16:
                ((Bk) obj).z = true;
                Ok ok = (Ok) delegate;
                ok.s.e((String) this.target);
                return;
            default:
                return;
        }
    }

    /**
     * Hands the update to a SequentialExecutorWorker (kind 7, holding this) on the executor in
     * Pb's i field, so processing leaves the caller's thread.
     */
    public void registerAsync(StateUpdate update) {
        ((ScheduledExecutorService) ((Pb) this.delegate).i).execute(new SequentialExecutorWorker(this, 7, update));
    }

    /**
     * Encodes with StateHolder.CHARSET and sends frame type 1 while holding the StateHolder
     * monitor, serializing it with other code that locks the same holder.
     */
    public void sendText(String text) {
        StateHolder stateHolder = (StateHolder) this.target;
        synchronized (stateHolder) {
            stateHolder.sendFrame((byte) 1, text.getBytes(StateHolder.CHARSET));
        }
    }

    /**
     * A null name yields a null entry that is still passed to lookup; whatever list lookup returns
     * is pushed to the EntryState sink.
     */
    @Override
    public void setHeader(String name, String value) {
        HeaderEntry entry;
        if (name != null) {
            entry = HeaderEntry.of(name, value);
        } else {
            entry = null;
        }
        List list = ((EntryIndex) this.target).lookup(entry);
        ((EntryState) this.delegate).sink.update(list);
    }

    /**
     * The relay always records the listener, but it is forwarded to target only while the relay is
     * not closed.
     */
    @Override
    public void setListener(Listener listener) {
        ListenerRelay relay = (ListenerRelay) this.delegate;
        relay.listener = listener;
        if (!relay.closed) {
            ((ListenerTarget) this.target).setListener(listener);
        }
    }

    /**
     * Sets the flag from z10 on the interstitial, then compares fc.s with the integer flag
     * R5_2.u0. A lower s, for example 3 against 5, calls a1() without the context; otherwise V0
     * receives the context wrapped. Any throwable becomes jq and then Ih carrying the original
     * cause.
     */
    @Override
    public void p(boolean z10, Context context, pg pgVar) throws Ih {
        mm holder = (mm) this.delegate;
        Dm state = (Dm) this.target;
        try {
            ((pq) holder.b).b(z10);
            if (((fc) state.d).s < ((Integer) FlagRegistry.instance.store.get(R5_2.u0)).intValue()) {
                pq interstitial = (pq) holder.b;
                try {
                    interstitial.a.a1();
                } catch (Throwable th) {
                    throw new jq(th);
                }
                return;
            }
            pq interstitial = (pq) holder.b;
            try {
                interstitial.a.V0(new WrappedObject(context));
            } catch (Throwable th) {
                throw new jq(th);
            }
        } catch (jq e) {
            cc.f("Cannot show interstitial.");
            throw new Ih(e.getCause());
        }
    }

    /**
     * Forwards the touch to the Ei in target with a null view argument.
     */
    @Override
    public void t(MotionEvent motionEvent) {
        ((Ei) this.target).onTouch(null, motionEvent);
    }

    /**
     * Forwards media data only for periods that mapPeriodId can translate. The event goes to the
     * EventDispatcher's handler wrapped in Z1_2 with tag 8. windowIndex is not passed on; the
     * window comes from source.d.
     */
    @Override
    public void d(int windowIndex, TE periodId, QE mediaData) {
        Pair pair = mapPeriodId(periodId);
        if (pair != null) {
            ln handler = (ln) ((EventDispatcher) this.delegate).handler;
            ((Mq) handler).b(new Z1_2(this, pair, mediaData, 8));
        }
    }

    /**
     * The three load callbacks differ only in the integer passed to aD: 1 here, 0 in l and 2 in u;
     * unmapped periods are dropped.
     */
    @Override
    public void j(int windowIndex, TE periodId, KE loadEvent, QE mediaData) {
        Pair pair = mapPeriodId(periodId);
        if (pair != null) {
            ln handler = (ln) ((EventDispatcher) this.delegate).handler;
            ((Mq) handler).b(new aD(this, pair, loadEvent, mediaData, 1));
        }
    }

    @Override
    public void l(int windowIndex, TE periodId, KE loadEvent, QE mediaData) {
        Pair pair = mapPeriodId(periodId);
        if (pair != null) {
            ln handler = (ln) ((EventDispatcher) this.delegate).handler;
            ((Mq) handler).b(new aD(this, pair, loadEvent, mediaData, 0));
        }
    }

    @Override
    public void u(int windowIndex, TE periodId, KE loadEvent, QE mediaData) {
        Pair pair = mapPeriodId(periodId);
        if (pair != null) {
            ln handler = (ln) ((EventDispatcher) this.delegate).handler;
            ((Mq) handler).b(new aD(this, pair, loadEvent, mediaData, 2));
        }
    }

    /**
     * Load-error path: besides the mapped pair it carries the IOException and the wasCanceled flag
     * into ZC.
     */
    @Override
    public void v(int windowIndex, TE periodId, KE loadEvent, QE mediaData, IOException error, boolean wasCanceled) {
        Pair pair = mapPeriodId(periodId);
        if (pair != null) {
            ln handler = (ln) ((EventDispatcher) this.delegate).handler;
            ((Mq) handler).b(new ZC(this, pair, loadEvent, mediaData, error, wasCanceled, 0));
        }
    }
}
