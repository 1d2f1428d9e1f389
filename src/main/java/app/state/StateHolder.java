/*
 * Bundles many unrelated roles into one class. A constructor picks the role, records it in kind,
 * and fills the untyped slots primary and secondary with that role's state. Methods cast those
 * slots to the types their role expects, so a method that casts a slot fails with
 * ClassCastException when called on a holder built for another role. Roles include fragment
 * lifecycle dispatch up through ancestor fragment managers, reading a ConstraintSet from XML into
 * a SparseArray by id, saving and loading an installation record as JSON, a cache of Gservices
 * strings fed by a ContentResolver, and registries that reject a non-equal second registration.
 */
package app.state;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.ConstraintSetXml;
import androidx.constraintlayout.widget.ConstraintAttribute;

import jobs.PeriodicTask;

import gservices.GservicesCache;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.ImageDecoder;
import android.graphics.Point;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerAccess;
import androidx.fragment.app.Fragment;
import androidx.preference.SeekBarPreference;

import com.google.android.gms.internal.ads.CF;
import com.google.android.gms.internal.ads.Di;
import com.google.android.gms.internal.ads.EF;
import com.google.android.gms.internal.ads.Eg;
import com.google.android.gms.internal.ads.Ej;
import com.google.android.gms.internal.ads.FF;
import com.google.android.gms.internal.ads.Fr;
import com.google.android.gms.internal.ads.Gd;
import com.google.android.gms.internal.ads.Hm;
import com.google.android.gms.internal.ads.Lq;
import com.google.android.gms.internal.ads.O5_2;
import com.google.android.gms.internal.ads.On;
import com.google.android.gms.internal.ads.P1_2;
import com.google.android.gms.internal.ads.QE;
import com.google.android.gms.internal.ads.R5_2;
import com.google.android.gms.internal.ads.Rj;
import com.google.android.gms.internal.ads.Rt;
import com.google.android.gms.internal.ads.U3_2;
import com.google.android.gms.internal.ads.W5_2;
import com.google.android.gms.internal.ads.W8;
import com.google.android.gms.internal.ads.X5_2;
import com.google.android.gms.internal.ads.Xt;
import com.google.android.gms.internal.ads.Xv;
import com.google.android.gms.internal.ads.al;
import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.dv;
import com.google.android.gms.internal.ads.f9;
import com.google.android.gms.internal.ads.jc;
import com.google.android.gms.internal.ads.kc;
import com.google.android.gms.internal.ads.mu;
import com.google.android.gms.internal.ads.nD;
import com.google.android.gms.internal.ads.nu;
import com.google.android.gms.internal.ads.nx;
import com.google.android.gms.internal.ads.oD;
import com.google.android.gms.internal.ads.oa;
import com.google.android.gms.internal.ads.pv;
import com.google.android.gms.internal.ads.px;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.qx;
import com.google.android.gms.internal.ads.rb;
import com.google.android.gms.internal.ads.sx;
import com.google.android.gms.internal.ads.uv;
import com.google.android.gms.internal.ads.wl;
import com.google.android.gms.internal.ads.yp;
import com.google.android.gms.internal.ads.zF;
import com.google.android.gms.internal.measurement.A1;
import com.google.android.gms.internal.measurement.B1_2;
import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.measurement.y1_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import androidx.preference.Preference;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Task;

import deferred.DeferredValue;

import com.bumptech.glide.load.Options;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import calls.CallRunner;
import calls.CallSettings;
import calls.RequestHandler;
import calls.ResponseObserver;

import com.google.firebase.FirebaseApp;

import app.ads.AppUtils;
import app.idinfo.TaskProvider;
import app.settings.NotificationSettingsFragment;

import outcomes.CallOption;
import outcomes.CallOutcome;

import resources.ResourceHolder;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import installs.InstallationEntry;
import sources.DataSource;
import handling.NamedHandler;
import callbacks.ResultCallback;
import binding.StateCallback;
import androidx.core.graphics.Insets;
import support.CastHelper;
import adclient.AdClientHolder;
import enums.IntEnums;
import connectivity.ConnectionStatus;
import ipc.BinderProxy;
import requests.RequestPayload;
import handlers.ResultHandler;
import services.ConnectionCallbacks;
import remote.ConnectionFailedListener;

/**
 * Implements many callback interfaces at once. Each callback works only on an instance built with
 * the slot types it casts to. kind is final, while both slots stay public and can be reassigned.
 */
public final class StateHolder implements TaskProvider, Preference.OnPreferenceChangeListener, ConnectionCallbacks, ConnectionFailedListener, Gd, dv, Lq, On, CF, RequestHandler {
    public static StateHolder instance;
    /**
     * Role tag set once by the constructor. Among the methods, only toString reads it, with 7
     * giving the Bounds form; the other methods rely on the caller to use the right role.
     */
    public final int kind;
    /**
     * Per-role state, for example the callback list for kind 9, the lazily built File for kind 8,
     * the constructor registry for kind 19 and the Context for kind 0.
     */
    public Object primary;
    /**
     * Second per-role slot, for example the FragmentManager for kind 9, the FirebaseApp for kind
     * 8, the wrapper registry for kind 19 and the single-thread executor for kind 0.
     */
    public Object secondary;

    // The WebSocket role (firebase-database's tubesock socket, reached only from ForwardingAdapter
    // kind 25): text frames are UTF-8, and the listener is the event handler that registers itself.
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public Object listener;

    /**
     * Takes secondary before primary, the reverse of the (first, kind, second) constructor, so
     * calling one in place of the other swaps the slots; useAlt is not stored.
     */
    public StateHolder(int kind, Object secondary, Object primary, boolean useAlt) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 9 lifecycle dispatcher for one FragmentManager. The CopyOnWriteArrayList lets the
     * dispatch loops iterate over a snapshot while callbacks are added or removed on other
     * threads.
     */
    public StateHolder(FragmentManager host) {
        kind = 9;
        primary = new CopyOnWriteArrayList<>();
        secondary = host;
    }

    /**
     * Kind 23 keeps the DataSource in primary and a synchronized HashMap in secondary, so single
     * calls on that map are serialized.
     */
    public StateHolder(DataSource helper) {
        kind = 23;
        secondary = Collections.synchronizedMap(new HashMap<>());
        primary = helper;
    }

    /**
     * Kind 8 installation store. primary starts null and getInstallationFile fills it on first
     * use.
     */
    public StateHolder(FirebaseApp registry) {
        kind = 8;
        secondary = registry;
    }

    /**
     * Kind 24. Both slots are set before whenReady is called, so a StateCallback that runs at once
     * still finds the deferred value and an empty AtomicReference here.
     */
    public StateHolder(DeferredValue stateHolder) {
        kind = 24;
        primary = stateHolder;
        secondary = new AtomicReference<>();
        stateHolder.whenReady(new StateCallback(20, this));
    }

    /**
     * General form used by set, which builds kind 26 with a CallRunner first and CallSettings
     * second.
     */
    public StateHolder(Object first, int kind, Object second) {
        this.kind = kind;
        primary = first;
        secondary = second;
    }

    /**
     * Kind 4. The callback argument is not kept; only the name and the handler are stored.
     */
    public StateHolder(String name, NamedHandler handler, ResultCallback callback) {
        kind = 4;
        secondary = name;
        primary = handler;
    }

    /**
     * Leaves both slots null. padding only makes this signature differ from StateHolder(int).
     */
    public StateHolder(int kind, boolean padding) {
        this.kind = kind;
    }

    /**
     * Kind 19 seeded from an existing qx. The maps are copied, so registrations made here do not
     * change valueMap's own maps a and b.
     */
    public StateHolder(qx valueMap) {
        kind = 19;
        primary = new HashMap<>(valueMap.a);
        secondary = new HashMap<>(valueMap.b);
    }

    public StateHolder(int kind) {
        this.kind = kind;
        // Kind 19 starts with empty registries and kind 25 with two empty SparseIntArrays. Any
        // other kind gets an Ej built from 21, which the Rj in secondary also holds, so both slots
        // share that one Ej.
        switch (kind) {
            case 19:
                primary = new HashMap<>();
                secondary = new HashMap<>();
                return;
            case 25:
                primary = new SparseIntArray();
                secondary = new SparseIntArray();
                return;
            default:
                Ej registry = new Ej(21);
                primary = registry;
                secondary = new Rj(16, registry);
                return;
        }
    }

    public StateHolder(Context context) {
        kind = 0;
        // With an initial delay of zero, the first PeriodicTask run starts as soon as the
        // scheduler thread is free, not a day later. The task receives this holder.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        // getTask submits work here, so those tasks run one at a time, in submission order, on a
        // single background thread.
        secondary = Executors.newSingleThreadExecutor();
        primary = context;
        // runs once a day
        scheduler.scheduleAtFixedRate(new PeriodicTask(8, this), 0L, 86400L, TimeUnit.SECONDS);
    }

    /**
     * The header listener gets the requested width, height and options while the image header is
     * read. A source that decodes to any other drawable, such as a still image, ends in
     * IOException instead of a wrong-typed resource.
     */
    public static ResourceHolder decodeAnimated(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
        return new ResourceHolder(2, (AnimatedImageDrawable) drawable);
    }

    /**
     * Counts full groups of groupSize among total items. For groupSize 1 or more, current stays
     * below groupSize after each step, so the result is total divided by groupSize, rounded down.
     * For example, total 7 with groupSize 3 closes groups at items 3 and 6 and gives 2, leaving
     * the extra item uncounted. With groupSize 0 the else branch counts every item and the tail
     * check adds one more, so total 5 gives 6.
     */
    public static int countGroups(int total, int groupSize) {
        int count = 0;
        int current = 0;
        for (int i = 0; i < total; i++) {
            current++;
            if (current == groupSize) {
                count++;
                current = 0;
            } else if (current > groupSize) {
                count++;
                current = 1;
            }
        }
        if (current + 1 > groupSize) {
            count++;
        }
        return count;
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
     */
    public static final SharedPreferences getAppSetPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    public static final void storeLastUsedTime(Context context) throws AppSetStorageException {
        SharedPreferences prefs = getAppSetPreferences(context);
        long timestamp = System.currentTimeMillis();
        // commit writes synchronously and returns whether it succeeded, unlike apply. That result
        // is what lets a failed write be logged and raised as AppSetStorageException.
        boolean success = prefs.edit()
                .putLong("app_set_id_last_used_time", timestamp)
                .commit();
        if (!success) {
            String pkg = String.valueOf(context.getPackageName());
            Log.e("AppSet", pkg.length() != 0
                    ? "Failed to store app set ID last used time for App ".concat(pkg)
                    : new String("Failed to store app set ID last used time for App "));
            throw new AppSetStorageException("Failed to store the app set ID last used time.");
        }
    }

    @Override
    public void a() {
        BinderProxy stub;
        Parcel parcel;
        // Gets the stub from field e of the Hm in primary and writes the W5_2 in secondary into a
        // fresh request parcel through U3_2.e. The parcel then goes out through sendOneway with
        // code 1, and nothing is read back.
        Hm host = (Hm) primary;
        stub = (X5_2) host.e;
        parcel = stub.obtainRequest();
        U3_2.e(parcel, (W5_2) secondary);
        stub.sendOneway(parcel, 1);
    }

    /**
     * Notifies ancestors before this manager's own callbacks. Each call builds a kind 9 holder for
     * the parent fragment's manager and recurses, so the walk climbs until it reaches a manager
     * with no parent fragment. The flag passed up is true whatever value this call received.
     */
    public void dispatchPreCreated(boolean value) {
        FragmentManager outer = (FragmentManager) secondary;
        Fragment host = FragmentManagerAccess.getParent(outer);
        // the parent fragment's dispatcher is notified first
        if (host != null) {
            new StateHolder(host.getParentFragmentManager()).dispatchPreCreated(true);
        }
        CopyOnWriteArrayList callbacks = (CopyOnWriteArrayList) primary;
        for (Object cb : callbacks) {
            CastHelper.cast(cb);
            throw null;
        }
    }

    /**
     * Same parent-first walk as dispatchPreCreated. getHost must be non-null here, because its
     * context is read before the parent check.
     */
    public void dispatchPreAttached(boolean value) {
        FragmentManager outer = (FragmentManager) secondary;
        Context ctx = outer.getHost().getContext();
        Fragment host = FragmentManagerAccess.getParent(outer);
        if (host != null) {
            new StateHolder(host.getParentFragmentManager()).dispatchPreAttached(true);
        }
        CopyOnWriteArrayList callbacks = (CopyOnWriteArrayList) primary;
        for (Object cb : callbacks) {
            CastHelper.cast(cb);
            throw null;
        }
    }

    /**
     * Sends one frame of the WebSocket role. No socket is ever opened for this role here, so the
     * send fails as on an unconnected socket.
     */
    public synchronized void sendFrame(byte opcode, byte[] payload) {
        throw new IllegalStateException("error while sending data: not connected");
    }

    /**
     * Kind 25 only. Empties the SparseIntArray in primary; the one in secondary keeps its entries.
     */
    public void clearSparseArray() {
        ((SparseIntArray) primary).clear();
    }

    /**
     * Called with the parser on a ConstraintSet start tag. It finds that tag's first id attribute
     * and resolves it to an int. It then reads the following tags into a new ConstraintSet until
     * the closing ConstraintSet tag and stores the set in the SparseArray in secondary under that
     * id. A tag without an id attribute stores nothing and leaves the parser where it was.
     */
    public void loadConstraintSet(Context context, XmlResourceParser parser) {
        ConstraintSet group = new ConstraintSet();
        int attributeCount = parser.getAttributeCount();
        int index = 0;
        while (index < attributeCount) {
            String attributeName = parser.getAttributeName(index);
            String attributeValue = parser.getAttributeValue(index);
            // Only an attribute named exactly "id" with a non-null value is used; all others are
            // skipped.
            if (attributeName == null || attributeValue == null || !"id".equals(attributeName)) {
                index++;
                continue;
            }
            int identifier;
            // An "@+id/name" value is resolved by the text after the slash, as an id resource of
            // the app's own package.
            if (attributeValue.contains("/")) {
                String entryName = attributeValue.substring(attributeValue.indexOf('/') + 1);
                identifier = context.getResources().getIdentifier(entryName, "id", context.getPackageName());
            } else {
                identifier = -1;
            }
            if (identifier == -1) {
                // Without a slash, the first character is dropped and the rest is parsed as a
                // decimal number, so "#42" gives 42. Non-numeric text throws NumberFormatException
                // out of this method. A single-character value keeps -1 as the key.
                if (attributeValue.length() > 1) {
                    identifier = Integer.parseInt(attributeValue.substring(1));
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id");
                }
            }
            try {
                // Reading starts at the current event, the ConstraintSet start tag itself. Its
                // name matches no case below, so it changes nothing.
                int eventType = parser.getEventType();
                ConstraintSet.Constraint entry = null;
                for (; eventType != XmlResourceParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType != XmlResourceParser.START_DOCUMENT) {
                        // Starts at 3 so that Barrier, whose case leaves it unchanged, is read as
                        // a helper entry with mHelperType 1.
                        int tagType = 3;
                        if (eventType != XmlResourceParser.START_TAG) {
                            if (eventType == XmlResourceParser.END_TAG) {
                                // End tags are matched case-insensitively with Locale.ROOT, so a
                                // device locale such as Turkish cannot change the lowercase form.
                                // Start tags below must match case exactly.
                                String closingName = parser.getName().toLowerCase(Locale.ROOT);
                                int closingType;
                                switch (closingName) {
                                    case "guideline":
                                        closingType = 3;
                                        break;
                                    case "constraint":
                                        closingType = 1;
                                        break;
                                    case "constraintoverride":
                                        closingType = 2;
                                        break;
                                    case "constraintset":
                                        closingType = 0;
                                        break;
                                    default:
                                        closingType = -1;
                                        break;
                                }
                                // the end of the set stops the reading
                                if (closingType == 0) {
                                    break;
                                }
                                // Closing a Constraint, ConstraintOverride or Guideline commits
                                // the open entry. Closing a child tag such as Layout maps to -1
                                // and keeps the entry open for its next children.
                                if (closingType == 1 || closingType == 2 || closingType == 3) {
                                    ConstraintSetXml.putConstraint(group, entry);
                                    entry = null;
                                }
                            }
                        } else {
                            String name = parser.getName();
                            switch (name) {
                                case "Layout":
                                    tagType = 6;
                                    break;
                                case "Motion":
                                    tagType = 7;
                                    break;
                                case "ConstraintOverride":
                                    tagType = 1;
                                    break;
                                case "PropertySet":
                                    tagType = 4;
                                    break;
                                case "Transform":
                                    tagType = 5;
                                    break;
                                case "Guideline":
                                    tagType = 2;
                                    break;
                                case "CustomMethod":
                                    tagType = 9;
                                    break;
                                case "Barrier":
                                    break;
                                case "CustomAttribute":
                                    tagType = 8;
                                    break;
                                case "Constraint":
                                    tagType = 0;
                                    break;
                                default:
                                    tagType = -1;
                                    break;
                            }
                            switch (tagType) {
                                case 0:
                                    // Constraint and ConstraintOverride read the same attributes
                                    // and differ only in the flag passed to readConstraint.
                                    entry = ConstraintSetXml.readConstraint(context, Xml.asAttributeSet(parser), false);
                                    break;
                                case 1:
                                    entry = ConstraintSetXml.readConstraint(context, Xml.asAttributeSet(parser), true);
                                    break;
                                case 2:
                                    entry = ConstraintSetXml.readConstraint(context, Xml.asAttributeSet(parser), false);
                                    // A Guideline is a normal constraint entry with mIsGuideline
                                    // set after reading.
                                    entry.layout.mIsGuideline = true;
                                    break;
                                case 3:
                                    entry = ConstraintSetXml.readConstraint(context, Xml.asAttributeSet(parser), false);
                                    entry.layout.mHelperType = 1;
                                    break;
                                case 4:
                                    // Child tags need an open entry. One outside a Constraint
                                    // aborts with a RuntimeException that names the parser line.
                                    if (entry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    ConstraintSetXml.load(entry.propertySet, context, Xml.asAttributeSet(parser));
                                    break;
                                case 5:
                                    if (entry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    ConstraintSetXml.load(entry.transform, context, Xml.asAttributeSet(parser));
                                    break;
                                case 6:
                                    if (entry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    ConstraintSetXml.load(entry.layout, context, Xml.asAttributeSet(parser));
                                    break;
                                case 7:
                                    if (entry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    ConstraintSetXml.load(entry.motion, context, Xml.asAttributeSet(parser));
                                    break;
                                case 8:
                                // CustomAttribute and CustomMethod both go through
                                // ConstraintAttribute.parse into the entry's mCustomConstraints.
                                case 9:
                                    if (entry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    ConstraintAttribute.parse(context, parser, entry.mCustomConstraints);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        // The document start only reads the name; the result is not used.
                        parser.getName();
                    }
                }
            } catch (XmlPullParserException ex) {
                // Parse errors print the trace and fall through, so the set read so far is still
                // stored.
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            ((SparseArray) secondary).put(identifier, group);
            // put replaces any set stored earlier under the same id. The break then stops after
            // the first id attribute, so later attributes are not examined.
            break;
        }
    }

    /**
     * Same ancestor-first order as the other dispatch methods, for the created event.
     */
    public void dispatchCreated(boolean value) {
        Fragment host = FragmentManagerAccess.getParent((FragmentManager) secondary);
        if (host != null) {
            new StateHolder(host.getParentFragmentManager()).dispatchCreated(true);
        }
        CopyOnWriteArrayList callbacks = (CopyOnWriteArrayList) primary;
        for (Object cb : callbacks) {
            CastHelper.cast(cb);
            throw null;
        }
    }

    /**
     * Ancestors are notified of activity creation before this manager's list is walked.
     */
    public void dispatchActivityCreated(boolean value) {
        FragmentManager outer = (FragmentManager) secondary;
        Fragment host = FragmentManagerAccess.getParent(outer);
        if (host != null) {
            new StateHolder(host.getParentFragmentManager()).dispatchActivityCreated(true);
        }
        CopyOnWriteArrayList callbacks = (CopyOnWriteArrayList) primary;
        for (Object cb : callbacks) {
            CastHelper.cast(cb);
            throw null;
        }
    }

    @Override
    public void k(Object dispatcher) {
        // Passes both slots, as nD and QE, to the dispatcher's l.
        oD disp = (oD) dispatcher;
        disp.l((nD) primary, (QE) secondary);
    }

    /**
     * Parent managers receive the view-created event first, through fresh kind 9 holders.
     */
    public void dispatchViewCreated(boolean value) {
        FragmentManager outer = (FragmentManager) secondary;
        Fragment host = FragmentManagerAccess.getParent(outer);
        if (host != null) {
            new StateHolder(host.getParentFragmentManager()).dispatchViewCreated(true);
        }
        CopyOnWriteArrayList callbacks = (CopyOnWriteArrayList) primary;
        for (Object cb : callbacks) {
            CastHelper.cast(cb);
            throw null;
        }
    }

    /**
     * Started events climb to the top-level manager before this manager's callbacks run.
     */
    public void dispatchStarted(boolean value) {
        FragmentManager outer = (FragmentManager) secondary;
        Fragment host = FragmentManagerAccess.getParent(outer);
        if (host != null) {
            new StateHolder(host.getParentFragmentManager()).dispatchStarted(true);
        }
        CopyOnWriteArrayList callbacks = (CopyOnWriteArrayList) primary;
        for (Object cb : callbacks) {
            CastHelper.cast(cb);
            throw null;
        }
    }

    /**
     * Reads the host context before the walk, so the manager must have a host. Ancestors are then
     * notified first, as in dispatchPreAttached.
     */
    public void dispatchAttached(boolean value) {
        FragmentManager outer = (FragmentManager) secondary;
        Context ctx = outer.getHost().getContext();
        Fragment host = FragmentManagerAccess.getParent(outer);
        if (host != null) {
            new StateHolder(host.getParentFragmentManager()).dispatchAttached(true);
        }
        CopyOnWriteArrayList callbacks = (CopyOnWriteArrayList) primary;
        for (Object cb : callbacks) {
            CastHelper.cast(cb);
            throw null;
        }
    }

    /**
     * Resumed follows the same parent-first recursion.
     */
    public void dispatchResumed(boolean value) {
        Fragment host = FragmentManagerAccess.getParent((FragmentManager) secondary);
        if (host != null) {
            new StateHolder(host.getParentFragmentManager()).dispatchResumed(true);
        }
        CopyOnWriteArrayList callbacks = (CopyOnWriteArrayList) primary;
        for (Object cb : callbacks) {
            CastHelper.cast(cb);
            throw null;
        }
    }

    /**
     * Paused events reach ancestor managers before this one's callbacks.
     */
    public void dispatchPaused(boolean value) {
        Fragment host = FragmentManagerAccess.getParent((FragmentManager) secondary);
        if (host != null) {
            new StateHolder(host.getParentFragmentManager()).dispatchPaused(true);
        }
        CopyOnWriteArrayList callbacks = (CopyOnWriteArrayList) primary;
        for (Object cb : callbacks) {
            CastHelper.cast(cb);
            throw null;
        }
    }

    /**
     * Stopped events reach ancestors first, with true passed up.
     */
    public void dispatchStopped(boolean value) {
        Fragment host = FragmentManagerAccess.getParent((FragmentManager) secondary);
        if (host != null) {
            new StateHolder(host.getParentFragmentManager()).dispatchStopped(true);
        }
        CopyOnWriteArrayList callbacks = (CopyOnWriteArrayList) primary;
        for (Object cb : callbacks) {
            CastHelper.cast(cb);
            throw null;
        }
    }

    /**
     * Save-state dispatch also climbs to the top-level manager first.
     */
    public void dispatchSaveInstanceState(boolean value) {
        Fragment host = FragmentManagerAccess.getParent((FragmentManager) secondary);
        if (host != null) {
            new StateHolder(host.getParentFragmentManager()).dispatchSaveInstanceState(true);
        }
        CopyOnWriteArrayList callbacks = (CopyOnWriteArrayList) primary;
        for (Object cb : callbacks) {
            CastHelper.cast(cb);
            throw null;
        }
    }

    /**
     * View-destroyed events notify ancestors before local callbacks.
     */
    public void dispatchViewDestroyed(boolean value) {
        Fragment host = FragmentManagerAccess.getParent((FragmentManager) secondary);
        if (host != null) {
            new StateHolder(host.getParentFragmentManager()).dispatchViewDestroyed(true);
        }
        CopyOnWriteArrayList callbacks = (CopyOnWriteArrayList) primary;
        for (Object cb : callbacks) {
            CastHelper.cast(cb);
            throw null;
        }
    }

    /**
     * Destroyed events go to ancestor managers first.
     */
    public void dispatchDestroyed(boolean value) {
        Fragment host = FragmentManagerAccess.getParent((FragmentManager) secondary);
        if (host != null) {
            new StateHolder(host.getParentFragmentManager()).dispatchDestroyed(true);
        }
        CopyOnWriteArrayList callbacks = (CopyOnWriteArrayList) primary;
        for (Object cb : callbacks) {
            CastHelper.cast(cb);
            throw null;
        }
    }

    /**
     * Detached events go to ancestor managers first, as in the other dispatch methods.
     */
    public void dispatchDetached(boolean value) {
        Fragment host = FragmentManagerAccess.getParent((FragmentManager) secondary);
        if (host != null) {
            new StateHolder(host.getParentFragmentManager()).dispatchDetached(true);
        }
        CopyOnWriteArrayList callbacks = (CopyOnWriteArrayList) primary;
        for (Object cb : callbacks) {
            CastHelper.cast(cb);
            throw null;
        }
    }

    /**
     * Checks, then locks and checks again, so a second thread does not build another File. The
     * name embeds the app's persistence key, which gives each FirebaseApp its own file, such as
     * PersistedInstallation.<key>.json in the app files directory.
     */
    public File getInstallationFile() {
        if ((File) primary == null) {
            synchronized (this) {
                if ((File) primary == null) {
                    FirebaseApp registry = (FirebaseApp) secondary;
                    registry.ensureNotDeleted();
                    File dir = registry.applicationContext.getFilesDir();
                    String name = "PersistedInstallation." + ((FirebaseApp) secondary).getPersistenceKey() + ".json";
                    primary = new File(dir, name);
                }
            }
        }
        return (File) primary;
    }

    /**
     * Returns the string stored under the key in secondary, or null when none exists. The shared
     * cache is consulted under its lock, and keys under a known prefix are served from one bulk
     * load. Any other key is queried alone, outside the lock, and written back only if the cache
     * was not reset in between.
     */
    public Object getGservicesValue() {
        I1_2 reader = (I1_2) primary;
        String key = (String) secondary;
        ContentResolver resolver = ((Context) reader.primary).getContentResolver();
        GservicesCache cache = y1_2.a;
        if (resolver == null) {
            throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
        }
        Object token;
        String result;
        synchronized (cache) {
            // First use creates the map, a fresh version token and a content observer on A1.a that
            // also covers descendant URIs, built with the cache.
            if (cache.values == null) {
                ((AtomicBoolean) cache.invalidated).set(false);
                cache.values = new HashMap<>(16, 1.0F);
                cache.versionToken = new Object();
                resolver.registerContentObserver(A1.a, true, new B1_2(0, cache));
            } else if (((AtomicBoolean) cache.invalidated).getAndSet(false)) {
                // The invalidated flag is cleared in the same step that tested it, so exactly one
                // caller empties every cache and replaces the token.
                cache.values.clear();
                ((HashMap) cache.booleanCache).clear();
                ((HashMap) cache.integerCache).clear();
                ((HashMap) cache.longCache).clear();
                ((HashMap) cache.floatCache).clear();
                cache.versionToken = new Object();
                cache.prefixesLoaded = false;
            }
            // The token taken here is compared after the query, so a reset during the query keeps
            // the older result out of the cache.
            token = cache.versionToken;
            result = null;
            // A key present with a null value counts as known-absent and returns null without
            // querying.
            if (cache.values.containsKey(key)) {
                String cached = (String) cache.values.get(key);
                if (cached != null) {
                    result = cached;
                }
                return result;
            }
            // A key under a known prefix never reaches the single-key query. After the bulk load
            // it is either in the map or answered as null.
            for (String prefix : (String[]) cache.prefixes) {
                if (key.startsWith(prefix)) {
                    if (!cache.prefixesLoaded) {
                        // all values under the known prefixes are loaded in one query
                        try {
                            HashMap map = j2_2.e(resolver, (String[]) cache.prefixes, new j2_2(2));
                            if (!map.isEmpty()) {
                                Set keys = map.keySet();
                                // Removing from keySet removes those entries from the map itself,
                                // so keys already held by the typed caches are not copied into
                                // values.
                                keys.removeAll(((HashMap) cache.booleanCache).keySet());
                                keys.removeAll(((HashMap) cache.integerCache).keySet());
                                keys.removeAll(((HashMap) cache.longCache).keySet());
                                keys.removeAll(((HashMap) cache.floatCache).keySet());
                            }
                            if (!map.isEmpty()) {
                                // An empty values map is replaced by the loaded map rather than
                                // copied into.
                                if (cache.values.isEmpty()) {
                                    cache.values = map;
                                } else {
                                    cache.values.putAll(map);
                                }
                            }
                            cache.prefixesLoaded = true;
                        } catch (C1_2 ex) {
                            // left unloaded, so the next lookup tries again
                        }
                        if (cache.values.containsKey(key)) {
                            String loaded = (String) cache.values.get(key);
                            if (loaded != null) {
                                result = loaded;
                            }
                        }
                    }
                    // Returns here even when the bulk load failed, so such a key gives null until
                    // a later call loads the prefixes.
                    return result;
                }
            }
        }

        String value;
        // The key goes in as a selection argument, and column 1 of the first row is the value.
        // Try-with-resources closes the cursor. A null cursor becomes C1_2, which the catch turns
        // into a null result.
        try (Cursor cursor = resolver.query(A1.a, null, null, new String[]{key}, null)) {
            if (cursor == null) {
                throw new C1_2("Failed to connect to GservicesProvider");
            }
            value = cursor.moveToFirst() ? cursor.getString(1) : null;
        } catch (C1_2 ex) {
            return result;
        }

        if (value != null && value.equals(null)) {
            value = null;
        }

        synchronized (cache) {
            // If another lookup resets the cache while this query runs, the token differs and the
            // value is dropped, so a pre-reset answer is not stored.
            if (token == cache.versionToken) {
                cache.values.put(key, value);
            }
        }

        if (value != null) {
            result = value;
        }
        return result;
    }

    /**
     * Reads secondary while holding this holder's lock.
     */
    public synchronized String getStringValue() {
        return (String) secondary;
    }

    /**
     * Builds the candidate list for one group. It first works out limitArea, the pixel count of
     * the smallest format that still covers the requested viewport. It then wraps formats as EF
     * candidates, each flagged by whether it fits that limit. Both loops stop after index 0, so
     * only the first format of groups.c is weighed and one candidate is returned.
     */
    @Override
    public nu q(int positionX, Eg groups, int[] formatSupport) {
        mu defaultOrder = FF.j;
        int baseline = ((int[]) secondary)[positionX];
        zF parameters = (zF) primary;
        int desiredW = parameters.a;
        int limitArea = Integer.MAX_VALUE;
        // Integer.MAX_VALUE in the desired width or height means there is no viewport limit, so
        // every candidate counts as within it.
        if (desiredW != Integer.MAX_VALUE) {
            int desiredH = parameters.b;
            if (desiredH != Integer.MAX_VALUE) {
                limitArea = Integer.MAX_VALUE;
                // smallest format area that still fills the viewport
                for (int j = 0; j <= 0; ++j) {
                    P1_2 format = groups.c[j];
                    int formatW = format.p;
                    if (formatW > 0) {
                        int formatH = format.q;
                        if (formatH > 0) {
                            int viewportH;
                            int viewportW;
                            // When parameters.c is set and the format's orientation differs from
                            // the viewport's, the viewport is turned. For example, a 1920x1080
                            // format against a 1080x1920 request is measured against 1920x1080.
                            if (parameters.c && (formatW <= formatH ? 0 : 1) != (desiredW <= desiredH ? 0 : 1)) {
                                viewportH = desiredW;
                                viewportW = desiredH;
                            } else {
                                viewportW = desiredW;
                                viewportH = desiredH;
                            }
                            // Compares aspect ratios by cross-multiplying instead of dividing. A
                            // 1920x1080 format and a 1280x720 viewport give 1920*720 = 1080*1280 =
                            // 1382400. The first branch then fits the width, scaledH =
                            // ceil(1382400/1920) = 720, and the boundary is 1280x720.
                            int cmpLeft = formatW * viewportH;
                            int cmpRight = formatH * viewportW;
                            Point boundaryPx;
                            if (cmpLeft >= cmpRight) {
                                int ignored = Fr.a;
                                // (a + b - 1) / b rounds up for positive values, so the boundary
                                // never falls short by a pixel.
                                int scaledH = (cmpRight + formatW - 1) / formatW;
                                boundaryPx = new Point(viewportW, scaledH);
                            } else {
                                int ignored = Fr.a;
                                int scaledW = (cmpLeft + formatH - 1) / formatH;
                                boundaryPx = new Point(scaledW, viewportH);
                            }
                            int width = format.p;
                            int totalPixels = width * formatH;
                            // Allows a 2% shortfall. Against a 1280 boundary, (int)(1280 * 0.98F)
                            // is 1254, so a 1254-wide format still counts as covering it.
                            if (width >= (int) (boundaryPx.x * 0.98F)
                                    && formatH >= (int) (boundaryPx.y * 0.98F)
                                    && totalPixels < limitArea) {
                                limitArea = totalPixels;
                            }
                        }
                    }
                }
            }
        } else {
            limitArea = Integer.MAX_VALUE;
        }

        Object[] candidates = new Object[4];
        int idx = 0;
        int candidateCount = 0;
        while (true) {
            if (idx > 0) {
                // Passes the filled count alongside the array, which can have unused trailing
                // slots.
                return Xt.H(candidateCount, candidates);
            }
            int pixels = groups.c[idx].a();
            // A pixel count of -1 is never within a finite limit.
            boolean withinLimit = limitArea == Integer.MAX_VALUE
                    || pixels != -1 && pixels <= limitArea;
            int support = formatSupport[idx];
            EF candidate = new EF(positionX, groups, idx, parameters, support, withinLimit);
            int newCount = candidateCount + 1;
            int length = candidates.length;
            // Grows the array through Rt.d when it is full. With four slots and one candidate, it
            // does not grow here.
            if (length < newCount) {
                candidates = Arrays.copyOf(candidates, Rt.d(length, newCount));
            }
            candidates[candidateCount] = candidate;
            idx++;
            candidateCount = newCount;
        }
    }

    /**
     * Runs the call through the CallRunner in primary, with the settings in secondary and a fresh,
     * empty output list on each call.
     */
    public CallOutcome fetchAll() {
        ArrayList outputs = new ArrayList<>();
        return ((CallRunner) primary).execute((CallSettings) secondary, outputs);
    }

    @Override
    public Task getTask() {
        // The returned Task comes from a completion source that only the pv receives, so it
        // finishes only through that pv, which runs on the executor in secondary.
        TaskCompletionSource holder = new TaskCompletionSource();
        pv task = new pv(this, 22, holder);
        ((ExecutorService) secondary).execute(task);
        return holder.getTask();
    }

    @Override
    public void r(yp error) {
        // Logs the adapter's class name with the error's code, message and domain, then reports to
        // the W8 in order: V2 with error.f(), O2 with message and code, then y with the code. A
        // RemoteException stops the remaining calls and is logged.
        W8 wrapper = (W8) primary;
        String adapterName = ((f9) secondary).q.getClass().getCanonicalName();
        int code = error.r;
        String message = (String) error.s;
        try {
            cc.b(adapterName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message
                    + ". ErrorDomain = " + (String) error.t);
            wrapper.V2(error.f());
            wrapper.O2(message, code);
            wrapper.y(code);
        } catch (RemoteException ex) {
            cc.e("", ex);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionStatus result) {
        // Holds the lock object t of the secondary holder while passing a new RuntimeException to
        // the kc's b, so this runs exclusively with other code that locks that object.
        com.bumptech.glide.manager.r_2 lockHolder = (com.bumptech.glide.manager.r_2) secondary;
        synchronized (lockHolder.t) {
            kc future = (kc) primary;
            RuntimeException ex = new RuntimeException("Connection failed.");
            future.b(ex);
        }
    }

    @Override
    public uv a_5() {
        // Returns a timed future over the playlist's q. The timeout comes from the flag R5_2.W8,
        // in milliseconds.
        rb buffer = (rb) primary;
        oa loadAdError = (oa) secondary;

        wl playlist = (wl) buffer.s;
        O5_2 timeoutKey = R5_2.W8;
        long timeoutMs = (Long) AdClientHolder.INSTANCE.flags.get(timeoutKey);

        // Under the playlist lock, only the first caller sets r, stores the error in y, calls d
        // and attaches the al listener on jc.f. Later callers get a new timed future over the same
        // q without repeating that setup.
        synchronized (playlist) {
            if (playlist.r) {
                uv future = qt.v0(playlist.q, timeoutMs, TimeUnit.MILLISECONDS, playlist.w);
                return future;
            } else {
                playlist.r = true;
                playlist.y = loadAdError;
                playlist.d();
                uv future = qt.v0(playlist.q, timeoutMs, TimeUnit.MILLISECONDS, playlist.w);
                future.c(new al(2, playlist), jc.f);
                return future;
            }
        }
    }

    @Override
    public boolean onPreferenceChange(androidx.preference.Preference changedPreference, Object newValue) {
        // Applies the new value to the SeekBarPreference in primary and shows it in the title as
        // "Pitch - " plus AppUtils.formatScaled of the value. An analytics event is then logged.
        Integer pitch = (Integer) newValue;
        int value = pitch;
        SeekBarPreference preference = (SeekBarPreference) primary;
        preference.setValue(value);
        String summary = "Pitch - ".concat(AppUtils.formatScaled(pitch));
        preference.setTitle(summary);

        NotificationSettingsFragment fragment = (NotificationSettingsFragment) secondary;
        AppUtils.logAnalyticsEvent(fragment.analytics, fragment.TAG, "SETTINGS", "PITCH_ADJUST");
        // Returning false tells the preference framework not to store the value itself; setValue
        // above has already applied it.
        return false;
    }

    @Override
    public void onRequest(RequestPayload payload, ResponseObserver consumer) {
        // Registers a ResultHandler built with 5 through whenReady on the deferred value in
        // primary.
        ResultHandler handler = new ResultHandler(5);
        ((DeferredValue) primary).whenReady(handler);
    }

    @Override
    public void b(boolean success, sx listener) {
        // Reads the AtomicReference that the kind 24 constructor put in secondary, then passes
        // null to listener.b.
        AtomicReference ref = (AtomicReference) secondary;
        CastHelper.cast(ref.get());
        listener.b(null);
    }

    /**
     * Writes the record to a temp file in the files directory and renames it onto the installation
     * file, so a reader finds either the old or the new content, never a half-written file. Status
     * is stored as its ordinal from IntEnums.ordinalOf, which readInstallation maps back.
     */
    public void persistInstallation(InstallationEntry installation) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", installation.fid);
            json.put("Status", IntEnums.ordinalOf(installation.status));
            json.put("AuthToken", installation.authToken);
            json.put("RefreshToken", installation.refreshToken);
            json.put("TokenCreationEpochInSecs", installation.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", installation.expiresInSecs);
            json.put("FisError", installation.fisError);
            FirebaseApp registry = (FirebaseApp) secondary;
            String encoding = "UTF-8";
            registry.ensureNotDeleted();
            String prefix = "PersistedInstallation";
            String suffix = "tmp";
            File parent = registry.applicationContext.getFilesDir();
            // The temp file sits in the same directory as the target, which keeps the rename
            // within one file system. createTempFile adds random digits between prefix and suffix.
            File temp = File.createTempFile(prefix, suffix, parent);
            try (FileOutputStream fos = new FileOutputStream(temp)) {
                fos.write(json.toString().getBytes(encoding));
            }
            // getInstallationFile builds the target name on first use, so this also works before
            // any read.
            boolean renamed = temp.renameTo(getInstallationFile());
            if (!renamed) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException ex) {
            // failures are ignored
        }
    }

    @Override
    public void d(boolean loaded) {
        // Sends a map with messageType validatorHtmlLoaded and the id taken from the map in
        // secondary, through the b of the Di's b field.
        Di handler = (Di) primary;
        HashMap args = new HashMap();
        args.put("messageType", "validatorHtmlLoaded");
        Map params = (Map) secondary;
        String id = (String) params.get("id");
        args.put("id", id);
        handler.b.b(args);
    }

    /**
     * Loads the record written by persistInstallation. A missing, unreadable or malformed file
     * becomes an empty JSONObject, so every field takes its default: null strings, zero times and
     * status index 0.
     */
    public InstallationEntry readInstallation() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int bufferSize = 16384;
        byte[] buffer = new byte[bufferSize];

        JSONObject json;
        try {
            try (FileInputStream inputStream = new FileInputStream(getInstallationFile())) {
                while (true) {
                    // Reads in 16 KiB chunks until read returns -1, then parses all collected
                    // bytes at once.
                    int read = inputStream.read(buffer, 0, bufferSize);
                    if (read < 0) {
                        json = new JSONObject(baos.toString());
                        break;
                    }
                    baos.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException ex) {
            json = new JSONObject();
        }

        String fid = json.optString("Fid", null);
        int statusInt = json.optInt("Status", 0);
        String authToken = json.optString("AuthToken", null);
        String refreshToken = json.optString("RefreshToken", null);
        long tokenCreationEpoch = json.optLong("TokenCreationEpochInSecs", 0L);
        long expiresIn = json.optLong("ExpiresInSecs", 0L);
        String fisError = json.optString("FisError", null);

        int statusCode;
        // Maps the stored index through the table from IntEnums.valuesOf(5). An index outside that
        // table throws ArrayIndexOutOfBoundsException, and an entry of 0 throws
        // NullPointerException.
        statusCode = IntEnums.valuesOf(5)[statusInt];
        if (statusCode == 0) {
            throw new NullPointerException("Null registrationStatus");
        } else {
            String missing = "";
            if (statusCode == 0) {
                missing = " registrationStatus";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // The constructor takes expiresIn before the creation time, the reverse of the
                // order in which the JSON fields are read.
                InstallationEntry result = new InstallationEntry(fid, statusCode, authToken, refreshToken,
                        Long.valueOf(expiresIn), Long.valueOf(tokenCreationEpoch), fisError);
                return result;
            }
        }
    }

    /**
     * Keys the registry in primary by the pair of classes. Registering an equal object again
     * changes nothing, while a different one throws GeneralSecurityException. Equality is checked
     * both ways, so both objects must agree they are equal.
     */
    public void registerPrimitiveConstructor(nx pair) throws GeneralSecurityException {
        Class primitiveClass = pair.a;
        Class wrapperClass = pair.b;
        px lookup = new px(primitiveClass, wrapperClass);
        HashMap reg = (HashMap) this.primary;
        if (reg.containsKey(lookup)) {
            nx existing = (nx) reg.get(lookup);
            if (!existing.equals(pair) || !pair.equals(existing)) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                                + lookup.toString());
            }
        } else {
            reg.put(lookup, pair);
        }
    }

    /**
     * Applies the same rule to wrappers, keyed in secondary by the class from wrapper.c(). A null
     * wrapper is rejected before the lookup.
     */
    public void registerPrimitiveWrapper(Xv wrapper) throws GeneralSecurityException {
        if (wrapper == null) {
            throw new NullPointerException("wrapper must be non-null");
        }
        Class iface = wrapper.c();
        HashMap reg = (HashMap) secondary;
        if (reg.containsKey(iface)) {
            Xv existing = (Xv) reg.get(iface);
            if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type"
                                + iface.toString());
            }
        } else {
            reg.put(iface, wrapper);
        }
    }

    /**
     * Returns a new kind 26 holder with the same CallRunner and the settings from
     * source.with(request). This holder's secondary slot is not reassigned.
     */
    public StateHolder set(CallOption request) {
        CallSettings source = (CallSettings) secondary;
        CallSettings result = source.with(request);
        CallRunner helper = (CallRunner) primary;
        return new StateHolder(helper, 26, result);
    }

    @Override
    public String toString() {
        // Only kind 7 has its own text, e.g. Bounds{lower=<insets> upper=<insets>}. Other kinds
        // use Object.toString.
        switch (kind) {
            case 7:
                return "Bounds{lower=" + (Insets) primary + " upper=" + (Insets) secondary + "}";
            default:
                return super.toString();
        }
    }

}
