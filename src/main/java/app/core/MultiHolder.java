/*
 * Bundles many unrelated helpers into one class whose kind, fixed by the constructor, decides what
 * the two untyped slots primary and secondary hold. The roles include RecyclerView holder records
 * (18), an attribute map with pending overrides (3), string resources (4), WorkManager tag queries
 * (0), a cross-process file lock (6), remote-config listeners (16), ViewPager inset dispatch (2),
 * several ad callback roles, and a decoder registry (the int constructor with any kind but 18).
 * Methods cast the slots to the types their own role expects, so calling one on an instance built
 * for a different kind throws ClassCastException.
 */
package app.core;

import com.galnonia.englishstories.R;
import adloading.LoadCoordinator;

import attributes.AttributeKey;
import attributes.AttributeMap;

import callback.ResultCallback;

import java.util.Objects;

import androidx.collection.SimpleArrayMap;
import androidx.collection.LongSparseArray;

import components.DecoderEntry;
import components.HeaderBuilder;

import androidx.room.util.DBUtil;

import extractor.TrackIds;

import com.google.firebase.FirebaseApp;

import headers.HeaderSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.view.ViewCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import installations.InstallationsProvider;

import mediation.AdErrorCallback;
import mediation.MediationAdapter;

import recycler.HolderRecord;
import androidx.recyclerview.widget.RecyclerView;

import remoteconfig.CacheClient;
import remoteconfig.FetchHandler;
import remoteconfig.MetadataClient;
import remoteconfig.RealtimeClient;

import requests.RequestUrl;

import androidx.room.RoomSQLiteQuery;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.Af;
import com.google.android.gms.internal.ads.E1_2;
import com.google.android.gms.internal.ads.F1_2;
import com.google.android.gms.internal.ads.G1_2;
import com.google.android.gms.internal.ads.Gv;
import com.google.android.gms.internal.ads.Hv;
import com.google.android.gms.internal.ads.KF;
import com.google.android.gms.internal.ads.Nq;
import com.google.android.gms.internal.ads.Oq;
import com.google.android.gms.internal.ads.Ph;
import com.google.android.gms.internal.ads.Pq;
import com.google.android.gms.internal.ads.Qp;
import com.google.android.gms.internal.ads.Tq;
import com.google.android.gms.internal.ads.W8;
import com.google.android.gms.internal.ads.X7;
import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.dh;
import com.google.android.gms.internal.ads.e3;
import com.google.android.gms.internal.ads.ga;
import com.google.android.gms.internal.ads.gr;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.j2_2;
import com.google.android.gms.internal.ads.jc;
import com.google.android.gms.internal.ads.ov;
import com.google.android.gms.internal.ads.pv;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.rv;
import com.google.android.gms.internal.ads.uv;
import com.google.android.gms.internal.ads.yp;
import com.google.android.gms.internal.ads.zC;
import com.google.android.gms.internal.ads.zf;
import com.google.android.gms.internal.measurement.C_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiHolder
        implements OnApplyWindowInsetsListener,
        E1_2,
        AdErrorCallback,
        ov,
        dh,
        C_2,
        i2_2
{
    // Selects which role this instance plays and how primary/secondary are interpreted.
    public final int kind;
    /**
     * Per-role contents, for example the holder-record SimpleArrayMap for kind 18, the base
     * AttributeMap for kind 3, the Resources for kind 4 or the FileChannel for kind 6.
     */
    public Object primary;
    /**
     * Companion of primary, for example the LongSparseArray for kind 18, the pending
     * IdentityHashMap for kind 3 (null while nothing is pending), the package name for kind 4 or
     * the FileLock for kind 6.
     */
    public Object secondary;

    /**
     * Kind 18 gets the holder-record map plus a LongSparseArray; any other kind gets the ordered
     * key list and key-to-list map that getOrCreateList and findMatchingHandlers use.
     */
    public MultiHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 18:
                this.primary = new SimpleArrayMap();
                this.secondary = new LongSparseArray();
                return;
            default:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                return;
        }
    }

    /**
     * Starts with no pending overrides, so secondary stays null until putEntry allocates it.
     */
    public MultiHolder(AttributeMap base) {
        this.kind = 3;
        this.primary = base;
    }

    /**
     * Fails fast with a RuntimeException after logging a banner when no FirebaseApp is given;
     * otherwise it keeps the app in secondary and its application context in primary.
     */
    public MultiHolder(FirebaseApp app) {
        this.kind = 17;
        new HashSet();
        this.secondary = app;
        if (app == null) {
            Log.e(
                    "FirebaseDatabase",
                    "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            Log.e(
                    "FirebaseDatabase",
                    "ERROR: You must call FirebaseApp.initializeApp() before using Firebase Database.");
            Log.e(
                    "FirebaseDatabase",
                    "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            throw new RuntimeException(
                    "You need to call FirebaseApp.initializeApp() before using Firebase Database.");
        }
        // Checked before the context is read, so the instance is built only from an app that
        // passes this check.
        app.ensureNotDeleted();
        this.primary = app.applicationContext;
    }

    public MultiHolder(ValueHolder builder) {
        this.kind = 5;
        this.primary = (RequestUrl) builder.first;
        HeaderBuilder headerBuilder = (HeaderBuilder) builder.second;
        // getClass() throws NullPointerException when the builder's second value is null, before
        // any HeaderSet is built.
        headerBuilder.getClass();
        this.secondary = new HeaderSet(headerBuilder);
    }

    /**
     * The same LinkedHashSet goes into primary and into the RealtimeClient, so entries added
     * through either are visible to both, and flushPending depends on this.
     */
    public MultiHolder(FirebaseApp app, InstallationsProvider installationsProvider, FetchHandler fetchHandler, CacheClient cacheClient, Context context, MetadataClient metadataClient, ScheduledExecutorService scheduledExecutorService) {
        this.kind = 16;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        this.primary = linkedHashSet;
        this.secondary = new RealtimeClient(app, installationsProvider, fetchHandler, cacheClient, context, linkedHashSet, metadataClient, scheduledExecutorService);
    }

    /**
     * The listener in primary is later cast to ov in D and i, so it must implement ov as well as
     * ga.
     */
    public MultiHolder(LoadCoordinator coordinator, ga listener) {
        this.kind = 10;
        this.secondary = coordinator;
        this.primary = listener;
    }

    public MultiHolder(Context context) {
        this.kind = 4;
        Objects.requireNonNull(context);
        Resources resources = context.getResources();
        this.primary = resources;
        // The package name comes from a resource ID this app compiles against, so
        // getStringResource looks names up in that same package.
        this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public MultiHolder(ViewPager viewPager) {
        this.kind = 2;
        this.secondary = viewPager;
        // One Rect is allocated here and reused by every onApplyWindowInsets call.
        this.primary = new Rect();
    }

    public MultiHolder(WorkDatabase workDatabase) {
        this.kind = 0;
        this.primary = workDatabase;
        this.secondary = new InsertAdapter(workDatabase, 6);
        new SharedStatement(workDatabase, 20);
    }

    /**
     * primary gets a t_2 built over a fresh 4-byte array and is paired with the reader that a(Qp)
     * updates.
     */
    public MultiHolder(G1_2 reader) {
        this.kind = 8;
        this.secondary = reader;
        this.primary = new com.google.android.gms.internal.ads.t_2(4, new byte[4]);
    }

    /**
     * Exactly one slot is set: gv goes into primary and secondary stays null.
     */
    public MultiHolder(Gv gv) {
        this.kind = 13;
        this.primary = gv;
        this.secondary = null;
    }

    /**
     * Counterpart of the Gv constructor: hv goes into secondary and primary stays null.
     */
    public MultiHolder(Hv hv) {
        this.kind = 13;
        this.primary = null;
        this.secondary = hv;
    }

    /**
     * createProcessLock uses this form with kind 6, keeping the channel in primary and the lock in
     * secondary.
     */
    public MultiHolder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    // Returns null when the lock cannot be created or acquired.
    public static MultiHolder createProcessLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            // The lock file sits in the app's files directory, so processes of the same app
            // contend for the same file.
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            // lock() blocks until this process holds an exclusive lock on the whole file; a caller
            // that gets a non-null result must later call releaseLock.
            lock = channel.lock();
            return new MultiHolder(channel, 6, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            // Error is caught as well, and whatever was opened before the failure is released or
            // closed, so nothing stays open when null is returned.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Accepts the call and does nothing.
     */
    @Override // com.google.android.gms.internal.ads.E1_2
    public void b(gr adjuster, com.google.android.gms.internal.ads.h output, TrackIds trackIds) {
    }

    /**
     * Clears only bit 0 of the holder's record flags, e.g. flags 13 become 12; a holder with no
     * record is ignored.
     */
    public void clearPending(RecyclerView.ViewHolder holder) {
        HolderRecord record = (HolderRecord) ((SimpleArrayMap) this.primary).getOrDefault(holder, null);
        if (record == null) {
            return;
        }
        record.flags &= -2;
    }

    /**
     * Defines the name held in secondary with the given value on the object returned by copy(),
     * marks that name TRUE in the copy's constants map, then returns the copy.
     */
    @Override // com.google.android.gms.internal.measurement.C_2
    public ScriptScope q(com.google.android.gms.internal.measurement.o_2 value) {
        ScriptScope scope = ((ScriptScope) this.primary).copy();
        String str = (String) this.secondary;
        scope.define(str, value);
        HashMap map = (HashMap) scope.constants;
        Boolean bool = Boolean.TRUE;
        map.put(str, bool);
        return scope;
    }

    /**
     * Synchronized; starts the realtime client with zero delay only when the shared set has
     * entries, so an empty set never starts it.
     */
    public synchronized void flushPending() {
        if (!((LinkedHashSet) this.primary).isEmpty()) {
            ((RealtimeClient) this.secondary).startAfterDelay(0L);
        }
    }

    /**
     * Folds pending overrides into the base: pending values win and base entries fill in only
     * missing keys, e.g. base {a=1,b=2} with pending {b=3} gives {a=1,b=3}.
     */
    public AttributeMap getMergedMap() {
        if (((IdentityHashMap) this.secondary) != null) {
            for (Map.Entry entry : (Set<Map.Entry>) ((AttributeMap) this.primary).data.entrySet()) {
                if (!((IdentityHashMap) this.secondary).containsKey(entry.getKey())) {
                    ((IdentityHashMap) this.secondary).put((AttributeKey) entry.getKey(), entry.getValue());
                }
            }
            // The merged map becomes the new base and pending is cleared, so repeated calls return
            // the same AttributeMap until putEntry adds more.
            this.primary = new AttributeMap((IdentityHashMap) this.secondary);
            this.secondary = null;
        }
        return (AttributeMap) this.primary;
    }

    /**
     * Synchronized; records the key once in the ordering list and returns the live list stored for
     * it, creating an empty one on first use, so callers register entries by adding to the
     * returned list.
     */
    public synchronized List getOrCreateList(String key) {
        List list;
        if (!((ArrayList) this.primary).contains(key)) {
            ((ArrayList) this.primary).add(key);
        }
        list = (List) ((HashMap) this.secondary).get(key);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.secondary).put(key, list);
        }
        return list;
    }

    public String getStringResource(String name) {
        String packageName = (String) this.secondary;
        // getIdentifier returns 0 when the package has no string resource of that name, and this
        // method turns that into null.
        int identifier = ((Resources) this.primary).getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.primary).getString(identifier);
    }

    public ArrayList getTagsForWorkSpec(String workSpecId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?",
                1);
        // A null id binds SQL NULL, and work_spec_id=NULL is never true in SQL, so the result list
        // is then empty.
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        WorkDatabase workDatabase = (WorkDatabase) this.primary;
        // Room throws here if the calling thread is inside a suspending transaction, so this
        // blocking query is never run there.
        workDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(workDatabase, query, false);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL tag column is kept as a null list element rather than skipped.
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to Room's pool even if reading a row
            // throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void a(Qp qp) {
        // Returns at once unless the first o() result is 0 and the second has bit 128 set.
        if (qp.o() != 0 || (qp.o() & 128) == 0) {
            return;
        }
        qp.f(6);
        // Integer division drops any remainder, e.g. an h() of 14 gives 3 passes.
        int count = qp.h() / 4;
        int i = 0;
        while (true) {
            G1_2 reader = (G1_2) this.secondary;
            if (i >= count) {
                // After all passes, the entry under key 0 of reader.e is removed.
                reader.e.remove(0);
                return;
            }
            com.google.android.gms.internal.ads.t_2 bits = (com.google.android.gms.internal.ads.t_2) this.primary;
            // Each pass copies 4 bytes from qp into the array of primary; a nonzero programNumber
            // leads to a pid, and an F1_2 is registered only for a pid not already in reader.e, so
            // an existing entry for that pid is kept.
            qp.a(bits.a, 0, 4);
            bits.q(0);
            int programNumber = bits.f(16);
            bits.s(3);
            if (programNumber == 0) {
                bits.s(13);
            } else {
                int pid = bits.f(13);
                if (reader.e.get(pid) == null) {
                    reader.e.put(pid, new F1_2(new KF(reader, pid)));
                }
            }
            i++;
        }
    }

    /**
     * Reports the URL in primary with the error text, then completes the callback with null, which
     * its receiver must treat as a failed load.
     */
    @Override // com.google.android.gms.internal.ads.i2_2
    public void f(j2_2 error) {
        String string = error.toString();
        cc.g("Failed to load URL: " + ((String) this.primary) + "\n" + string);
        ((ResultCallback) this.secondary).onResult(null);
    }

    /**
     * Releases the lock before closing its channel; an IOException from release skips the close,
     * and any failure is only logged.
     */
    public void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Scans from the highest index and removes only the first match found; the holder's record, if
     * any, is reset before going back to the pool, so a reused record carries no old flags or
     * infos.
     */
    public void removeCallback(RecyclerView.ViewHolder holder) {
        LongSparseArray array = (LongSparseArray) this.secondary;
        for (int index = array.size() - 1; index >= 0; index--) {
            if (holder == array.valueAt(index)) {
                array.removeAt(index);
                break;
            }
        }
        HolderRecord record = (HolderRecord) ((SimpleArrayMap) this.primary).remove(holder);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            HolderRecord.pool.release(record);
        }
    }

    /**
     * The base map is copied and replaced rather than edited, leaving the data of any earlier
     * AttributeMap untouched; the key is also dropped from pending so getMergedMap cannot bring it
     * back.
     */
    public void removeEntry(AttributeKey key) {
        if (((AttributeMap) this.primary).data.containsKey(key)) {
            IdentityHashMap identityHashMap = new IdentityHashMap(((AttributeMap) this.primary).data);
            identityHashMap.remove(key);
            this.primary = new AttributeMap(identityHashMap);
        }
        IdentityHashMap pending = (IdentityHashMap) this.secondary;
        if (pending != null) {
            pending.remove(key);
        }
    }

    /**
     * Takes PRE (4) or POST (8) from the holder's record: it returns null when the holder has no
     * record or that bit is unset, and otherwise clears the bit and returns the matching info.
     */
    public RecyclerView.ItemAnimator.ItemHolderInfo consumeCallback(RecyclerView.ViewHolder holder, int flag) {
        HolderRecord record;
        SimpleArrayMap map = (SimpleArrayMap) this.primary;
        int index = map.indexOfKey(holder);
        if (index < 0 || (record = (HolderRecord) map.valueAt(index)) == null) {
            return null;
        }
        int flags = record.flags;
        if ((flags & flag) == 0) {
            return null;
        }
        // For example, flags 12 with flag 4 leave 8, so preInfo is returned and the record stays;
        // a later call with 8 leaves 0 and the record is recycled.
        int remaining = flags & (~flag);
        record.flags = remaining;
        RecyclerView.ItemAnimator.ItemHolderInfo info;
        if (flag == 4) {
            info = record.preInfo;
        } else if (flag == 8) {
            info = record.postInfo;
        } else {
            throw new IllegalArgumentException("Must provide flag PRE or POST");
        }
        // Once neither the PRE (4) nor the POST (8) flag remains, the record is recycled.
        if ((remaining & 12) == 0) {
            map.removeAt(index);
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            HolderRecord.pool.release(record);
        }
        return info;
    }

    /**
     * Takes a pooled record on first use so that a later consumeCallback with 8 finds postInfo;
     * any preInfo and other bits already set are kept.
     */
    public void setPostCallback(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        SimpleArrayMap map = (SimpleArrayMap) this.primary;
        HolderRecord record = (HolderRecord) map.getOrDefault(holder, null);
        if (record == null) {
            record = HolderRecord.obtain();
            map.put(holder, record);
        }
        record.postInfo = info;
        record.flags |= 8;
    }

    public void postToHandler(zC task) {
        synchronized (task) {
        }
        // Nothing is posted when primary holds no Handler; otherwise an Oq carrying this and the
        // task runs on the handler's thread.
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new Oq(this, 7, task));
        }
    }

    /**
     * Allocates the pending map lazily with room for one entry; a repeated key replaces its
     * earlier pending value, and nothing reaches the base until getMergedMap runs.
     */
    public void putEntry(AttributeKey key, Object value) {
        if (((IdentityHashMap) this.secondary) == null) {
            this.secondary = new IdentityHashMap(1);
        }
        ((IdentityHashMap) this.secondary).put(key, value);
    }

    /**
     * Synchronized; walks buckets in the order their keys were first added and collects each
     * entry's resourceClass when the entry's dataClass accepts modelClass and the candidate is a
     * subtype of resourceClass, e.g. an entry for Object data matches a String model; duplicates
     * keep their first position.
     */
    public synchronized ArrayList findMatchingHandlers(Class modelClass, Class resourceClass) {
        ArrayList arrayList = new ArrayList();
        Iterator it = ((ArrayList) this.primary).iterator();
        while (it.hasNext()) {
            List list = (List) ((HashMap) this.secondary).get((String) it.next());
            if (list == null) {
                continue;
            } else {
                Iterator entries = list.iterator();
                while (entries.hasNext()) {
                    DecoderEntry entry = (DecoderEntry) entries.next();
                    boolean handlesModel = entry.dataClass.isAssignableFrom(modelClass);
                    Class candidate = entry.resourceClass;
                    if (handlesModel && resourceClass.isAssignableFrom(candidate) && !arrayList.contains(candidate)) {
                        arrayList.add(candidate);
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public String toString() {
        // Only kind 5 has its own form showing the URL; every other kind falls back to
        // Object.toString.
        switch (this.kind) {
            case 5:
                return "Request{url=" + ((RequestUrl) this.primary) + '}';
            default:
                return super.toString();
        }
    }

    /**
     * Passes the q and r fields of the Nq in primary, plus the Throwable in secondary, to c on the
     * given object.
     */
    @Override
    public void k(Object obj) {
        ((Tq) obj).c((Pq) ((Nq) this.primary).q, ((Nq) this.primary).r, (Throwable) this.secondary);
    }

    /**
     * The wrapped callback hears of the failure first, and only then is an e3 task for the
     * coordinator queued on jc.e.
     */
    @Override // com.google.android.gms.internal.ads.ov
    public void D(Throwable th) {
        ((ov) this.primary).D(th);
        jc.e.execute(new e3(22, (LoadCoordinator) this.secondary));
    }

    /**
     * For a non-empty result list, links one stage per result onto chain in list order, each built
     * on the coordinator's executor with the same listener and an X7 fallback for Throwable, then
     * attaches a pv holding a Ph to the last stage; a null or empty list instead runs an e3 for
     * the listener on that executor.
     */
    @Override // com.google.android.gms.internal.ads.ov
    public void i(Object obj) {
        List results = ((zf) obj).a;
        LoadCoordinator coordinator = (LoadCoordinator) this.secondary;
        ov callback = (ov) this.primary;
        if (results != null && !results.isEmpty()) {
            uv chain = rv.r;
            Iterator it = results.iterator();
            while (it.hasNext()) {
                final uv next = (uv) it.next();
                ga listener = (ga) callback;
                X7 fallback = new X7(2, listener);
                chain = qt.u0(qt.n0(chain, Throwable.class, fallback, (Executor) coordinator.executor), new Af(coordinator, listener, next, 0), (Executor) coordinator.executor);
            }
            pv completion = new pv(
                    chain,
                    0,
                    new Ph(14, coordinator, (ga) callback, false));
            chain.c(completion, (Executor) coordinator.executor);
            return;
        }
        ((Executor) coordinator.executor).execute(new e3(21, (ga) callback));
    }

    /**
     * Logs the adapter class with the error's code, message and domain, then makes three calls on
     * the ad callback in order; a RemoteException from any of them skips the rest and is logged.
     */
    @Override // mediation.AdErrorCallback
    public void onAdError(yp error) {
        W8 adCallback = (W8) this.primary;
        try {
            String canonicalName = ((MediationAdapter) this.secondary).getClass().getCanonicalName();
            int code = error.r;
            String message = (String) error.s;
            cc.b(canonicalName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + ((String) error.t));
            adCallback.V2(error.f());
            adCallback.O2(message, code);
            adCallback.y(code);
        } catch (RemoteException e) {
            cc.e("", e);
        }
    }


    /**
     * Lets the pager apply the insets first and stops if they were consumed. Otherwise every child
     * receives the same insets, and each side keeps the smallest value the pager or any child
     * leaves, e.g. a top of 60 with children returning 0 and 60 gives 0, which becomes the pager's
     * returned inset.
     */
    @Override // OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, windowInsets);
        if (applied.isConsumed()) {
            return applied;
        }
        int left = applied.getSystemWindowInsetLeft();
        Rect rect = (Rect) this.primary;
        rect.left = left;
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        ViewPager viewPager = (ViewPager) this.secondary;
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}
