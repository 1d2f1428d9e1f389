/*
 * Holds an int kind and two untyped slots, primary and secondary. Each constructor fills them for
 * one use, and each method casts them to that use's types, so a method called on an instance built
 * for another use fails. The getInstance singleton stores flags, alarms and favourite images in
 * shared preferences, using Gson JSON for the lists. A lock object guarding an insertion-ordered
 * map tracks start-stop tokens by work id, two mirrored sorted sets index key-target references
 * both ways, and a base path with a sync state answers write-tree lookups. Other instances build
 * emoji spans, answer image fetches, send JSON events or insert stories.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Base64;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.widget.EditText;

import com.google.android.gms.internal.ads.BF;
import com.google.android.gms.internal.ads.Bk;
import com.google.android.gms.internal.ads.CF;
import com.google.android.gms.internal.ads.Eg;
import com.google.android.gms.internal.ads.FF;
import com.google.android.gms.internal.ads.Gm;
import com.google.android.gms.internal.ads.Lq;
import com.google.android.gms.internal.ads.Ok;
import com.google.android.gms.internal.ads.Rt;
import com.google.android.gms.internal.ads.U3_2;
import com.google.android.gms.internal.ads.V5_2;
import com.google.android.gms.internal.ads.W5_2;
import com.google.android.gms.internal.ads.X5_2;
import com.google.android.gms.internal.ads.Xt;
import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.mu;
import com.google.android.gms.internal.ads.nD;
import com.google.android.gms.internal.ads.nu;
import com.google.android.gms.internal.ads.ov;
import com.google.android.gms.internal.ads.r0_2;
import com.google.android.gms.internal.ads.rd;
import com.google.android.gms.internal.ads.zF;

import com.galnonia.englishstories.models.LocalAlarm;
import com.galnonia.englishstories.models.QuoteImage;

import measurement.LogArg;
import measurement.Logger;
import measurement.MeasurementFrontend;
import measurement.MeasurementHost;
import measurement.PendingTrigger;
import measurement.RetryTask;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiHolder implements app.db.DatabaseTask, androidx.emoji2.text.EmojiProcessCallback, ov, Lq, CF, com.bumptech.glide.load.data.DataFetcher.DataCallback {
   /**
    * Preference-backed singleton created lazily by getInstance; it is built with kind 0 and its
    * slots are filled after construction.
    */
   public static MultiHolder instance;
   // selects which of the roles below this instance plays; primary and secondary depend on it
   public final int kind;
   /**
    * First slot: depending on the constructor it holds a lock object, preferences, a sorted key
    * set, a base path, a span wrapper, fetch load data or a byte buffer.
    */
   public Object primary;
   public Object secondary;

   /**
    * Sets up both slots from kind alone; every kind other than 5, 6 and 8, including 0, gets a
    * plain lock object and an empty insertion-ordered map, which is the layout the token methods
    * expect.
    */
   public MultiHolder(int kind) {
      this.kind = kind;
      if (kind != 8) {
         switch(kind) {
            case 5:
               // Kind 5 starts with two empty sets holding the same references, one ordered by key
               // for hasDocument and one ordered by target for the target scans.
               this.primary = new sorted.SortedKeySet(Collections.emptyList(), references.KeyReference.BY_KEY);
               this.secondary = new sorted.SortedKeySet(Collections.emptyList(), references.KeyReference.BY_TARGET);
               break;
            case 6:
               this.primary = new AtomicLong();
               this.secondary = new AtomicLong();
               break;
            default:
               this.primary = new Object();
               this.secondary = new LinkedHashMap();
         }
      } else {
         // Kind 8 writes through the DataOutputStream in secondary, and the bytes collect in the
         // ByteArrayOutputStream in primary; 512 is only the starting capacity, and the buffer
         // grows as needed.
         ByteArrayOutputStream buffer = new ByteArrayOutputStream(512);
         this.primary = buffer;
         this.secondary = new DataOutputStream(buffer);
      }

   }

   /**
    * Leaves both slots null; getInstance relies on this form and fills them itself, and the
    * boolean only selects this overload.
    */
   public MultiHolder(int kind, boolean marker) {
      this.kind = kind;
   }

   /**
    * Note the argument order: secondary comes before primary here, the reverse of the next
    * constructor.
    */
   public MultiHolder(int kind, Object secondary, Object primary, boolean marker) {
      this.kind = kind;
      this.secondary = secondary;
      this.primary = primary;
   }

   public MultiHolder(Object primary, int kind, Object secondary) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Kind 9 keeps the source in secondary and starts primary as an empty HashMap.
    */
   public MultiHolder(V5_2 source) {
      this.kind = 9;
      this.secondary = source;
      this.primary = new HashMap();
   }

   /**
    * Kind 16 keeps, for each key set in the flag array, the value with the same key from values,
    * and drops the rest. Example: flags at keys 2 and 5 with values at 2, 5 and 7 give a filtered
    * array holding 2 and 5; if key 5 had no value, the constructor would throw
    * NullPointerException.
    */
   public MultiHolder(r0_2 flags, SparseArray values) {
      this.kind = 16;
      this.primary = flags;
      SparseBooleanArray flagArray = flags.a;
      SparseArray filtered = new SparseArray(flagArray.size());
      for(int i = 0; i < flagArray.size(); ++i) {
         int key = flags.a(i);
         nD value = (nD)values.get(key);
         if (value == null) {
            throw new NullPointerException();
         }
         filtered.append(key, value);
      }

      this.secondary = filtered;
   }

   /**
    * Kind 1 attaches a text watcher to the field and gives it the process-wide editable factory,
    * creating that factory on first use.
    */
   public MultiHolder(EditText editText) {
      this.kind = 1;
      this.primary = editText;
      emoji.EditTextWatcher watcher = new emoji.EditTextWatcher(editText);
      this.secondary = watcher;
      editText.addTextChangedListener(watcher);
      // Double-checked locking: the outer check skips the lock once the factory exists, and the
      // inner check stops two threads that both saw null from each creating one.
      if (emoji.EditableFactory.instance == null) {
         Object lock = emoji.EditableFactory.LOCK;
         synchronized (lock) {
            if (emoji.EditableFactory.instance == null) {
               emoji.EditableFactory factory = new emoji.EditableFactory();
               try {
                  // Looks up the class without initializing it; if the lookup throws, the factory
                  // is still published, just without a watcher class.
                  emoji.EditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, emoji.EditableFactory.class.getClassLoader());
               } catch (Throwable ignored) {
                  // the watcher class is left unset when it cannot be loaded
               }
               emoji.EditableFactory.instance = factory;
            }
         }
      }

      editText.setEditableFactory(emoji.EditableFactory.instance);
   }

   /**
    * A non-null value whose length is not 16 is treated as Base64 and replaced by its decoded
    * bytes, read as a string in the platform charset; a 16-character value is left as it is. Any
    * failure, such as invalid Base64, is logged and leaves the value unchanged.
    */
   public static void decodeStoredKey() {
      try {
         String str = AppUtils.encodedValue;
         if (str != null && str.length() != 16) {
            byte[] decoded = Base64.decode(str, Base64.DEFAULT);
            AppUtils.encodedValue = new String(decoded);
         }
      } catch (Exception e) {
         AppUtils.logException(e);
      }
   }

   /**
    * The method lock and the inner block both use the class monitor, so they are one reentrant
    * lock. Only the first call's context is used; later calls return the existing instance and
    * ignore their argument.
    */
   public static synchronized MultiHolder getInstance(Context context) {
      synchronized (MultiHolder.class){
         if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            MultiHolder newInstance = new MultiHolder(0, false);
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("MyPreferences", 0);
            newInstance.primary = sharedPreferences;
            // This one editor is reused by saveBoolean, saveInt and saveString, while
            // saveFavouriteImages and saveAlarms each open a fresh editor from primary.
            newInstance.secondary = sharedPreferences.edit();
            instance = newInstance;
         }
         return instance;
      }
   }

   /**
    * Throwables passed here are ignored.
    */
   @Override
   public void D(Throwable throwable) {}

   @Override
   public void a() {
      // Writes the W5_2 object from secondary into a parcel taken from the proxy held in primary's
      // b field, then sends the parcel through that proxy with code 1.
      binder.ProxyBase proxy = (X5_2) ((Gm) this.primary).b;
      Parcel parcel = proxy.obtainData();
      U3_2.e(parcel, (W5_2) this.secondary);
      proxy.transact(parcel, 1);
   }

   @Override
   public Object b() {
      // Returns the wrapper that c builds, or null when no span has been added yet.
      return (androidx.emoji2.text.SpannableWrapper)this.primary;
   }

   @Override
   public boolean c(CharSequence charSequence, int start, int end, androidx.emoji2.text.TypefaceEmojiRasterizer metadata) {
      // Metadata marked as excluded is skipped but still returns true. The spannable is created lazily
      // on the first emoji that needs a span, so text with none stays unwrapped.
      if (metadata.isPreferredSystemRender()) {
         return true;
      } else if ((androidx.emoji2.text.SpannableWrapper)this.primary == null) {
         // A Spannable input is wrapped directly, so spans land on the caller's own object; any
         // other text is copied into a new SpannableString first.
         this.primary = new androidx.emoji2.text.SpannableWrapper(charSequence instanceof Spannable ? (Spannable)charSequence : new SpannableString(charSequence));
      }

      androidx.emoji2.text.TypefaceEmojiSpan span = new androidx.emoji2.text.TypefaceEmojiSpan(metadata);
      ((androidx.emoji2.text.SpannableWrapper)this.primary).setSpan(span, start, end, 33);
      return true;
   }

   @Override
   public void onLoadFailed(Exception e) {
      fetch.SourceFetcher generator = (fetch.SourceFetcher)this.secondary;
      com.bumptech.glide.load.model.ModelLoader.LoadData loadData = (com.bumptech.glide.load.model.ModelLoader.LoadData)this.primary;
      // A failure is reported only for the load the generator is running now; a callback from a
      // replaced or cleared load returns here without effect.
      if (generator.loadingData == null || generator.loadingData != loadData) {
         return;
      }
      generator.callback.onFetchFailed(generator.originalKey, e, loadData.fetcher, loadData.fetcher.getDataSource());
   }

   @Override
   public void onDataReady(Object obj) {
      fetch.SourceFetcher generator = (fetch.SourceFetcher)this.secondary;
      com.bumptech.glide.load.model.ModelLoader.LoadData loadData = (com.bumptech.glide.load.model.ModelLoader.LoadData)this.primary;
      if (generator.loadingData == null || generator.loadingData != loadData) {
         return;
      }
      // Non-null data from a source that the disk strategy caches is kept on the generator, and
      // work is rescheduled so it is written to cache on a later pass. Null data, or data from a
      // source that is not cached, goes straight to onFetchReady with the load's source key.
      com.bumptech.glide.load.engine.DiskCacheStrategy strategy = generator.helper.cacheStrategy;
      if (obj != null && strategy.isDataCacheable(loadData.fetcher.getDataSource())) {
         generator.dataToCache = obj;
         generator.callback.reschedule();
         return;
      }
      generator.callback.onFetchReady(loadData.sourceKey, obj, loadData.fetcher, loadData.fetcher.getDataSource(), generator.originalKey);
   }

   /**
    * Inserts every story that has a description into STORIES and counts the inserts that return a
    * positive row id; skipped stories and failed inserts are not counted. Any exception reports 0,
    * even if earlier rows were already inserted.
    */
   @Override
   public void apply(SQLiteDatabase db) {
      app.dispatch.ResultCallback callback = (app.dispatch.ResultCallback)this.secondary;
      ArrayList stories = (ArrayList)this.primary;
      try {
         int size = stories.size();
         long inserted = 0L;

         for(int i = 0; i < size; ++i) {
            com.galnonia.englishstories.models.Story story = (com.galnonia.englishstories.models.Story)stories.get(i);
            if (story.description != null) {
               ContentValues contentValues = new ContentValues();
               int id = story.id;
               contentValues.putNull("ID");
               contentValues.put("ID", id);
               contentValues.put("TYPE_ID", story.typeId);
               contentValues.put("CATEGORY_NAME", "");
               contentValues.put("TITLE", story.title);
               contentValues.put("DESCRIPTION", story.description);
               // New rows start with STATUS, BOOKMARK and FAVOURITE set to the string "0" and an
               // empty category name.
               contentValues.put("STATUS", "0");
               contentValues.put("BOOKMARK", "0");
               contentValues.put("FAVOURITE", "0");
               if (db.insert("STORIES", (String)null, contentValues) > 0L) {
                  ++inserted;
               }
            }
         }

         callback.onResult(inserted);
      } catch (Exception e) {
         AppUtils.logException(e);
         callback.onResult(0L);
      }
   }

   @Override
   public void i(Object result) {
      ((Bk) result).A = true;
      ((Ok)this.secondary).s.e((String)this.primary);
   }

   /**
    * Returns the child's node from complete pending writes when there is one. Otherwise, if the
    * cached node is complete for that child, the pending writes under the child path are applied
    * over the cached child. In the remaining case it returns null, meaning the child cannot be
    * determined.
    */
   public nodes.Node findCompleteChild(nodes.ChildKey path_name, cache.CacheNode write_id_hint) {
      tree.SyncState ct = (tree.SyncState) this.secondary;
      tree.NodePath path = ((tree.NodePath) this.primary).childPath(path_name);
      nodes.Node result = ((tree.WriteSet) ct.writes).completeNodeAt(path);
      if (result == null) {
         if (write_id_hint.isCompleteForChild(path_name)) {
            tree.WriteSet cache_tree = ((tree.WriteSet) ct.writes).subtree(path);
            result = cache_tree.applyTo(write_id_hint.indexedNode.node.immediateChild(path_name));
         } else {
            result = null;
         }
      }

      return result;
   }

   /**
    * Must run on the measurement worker thread, which is checked first. With retry disabled,
    * pending triggers are reset and the error is reported. Otherwise the trigger in primary is
    * queued again and a retry is scheduled. Example starting from 1: successive failures schedule
    * retries after 1, 2, 4 … 64; the next failure finds 128, resets the delay to 1, logs and
    * schedules nothing.
    */
   public void onFailure(Throwable throwable) {
      MeasurementFrontend frontend = (MeasurementFrontend) this.secondary;
      frontend.checkOnWorkerThread();
      frontend.registrationPending = false;
      MeasurementHost host = (MeasurementHost) frontend.host;
      if (!host.config.isEnabled(null, measurement.Flags.TRIGGER_RETRY)) {
         frontend.resetTriggers();
         frontend.log().error.report(throwable, "registerTriggerAsync failed with throwable");
         return;
      }
      frontend.pendingTriggers().add((PendingTrigger) this.primary);
      if (frontend.retryDelaySeconds > 64) {
         frontend.retryDelaySeconds = 1;
         Logger logger = frontend.log();
         LogArg appId = Logger.safeArg(host.appInfo().appId());
         LogArg error = Logger.safeArg(throwable.toString());
         logger.warn.reportPair(appId, error, "registerTriggerAsync failed. May try later. App ID, throwable");
         return;
      }
      Logger logger = frontend.log();
      LogArg appId = Logger.safeArg(host.appInfo().appId());
      LogArg delay = Logger.safeArg(String.valueOf(frontend.retryDelaySeconds));
      LogArg error = Logger.safeArg(throwable.toString());
      logger.warn.reportTriple("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, error);
      int delaySeconds = frontend.retryDelaySeconds;
      if (frontend.retryTask == null) {
         // The retry task is created once and reused for every later failure.
         frontend.retryTask = new RetryTask(frontend, host, 0);
      }
      // The delay is in seconds, and schedule is given the value times 1000.
      frontend.retryTask.schedule(delaySeconds * 1000);
      // the retry delay doubles after every failure
      frontend.retryDelaySeconds <<= 1;
   }

   /**
    * A complete write at the path shadows the snapshots, so the result is null. Otherwise merges
    * pending under the path are applied to the server snapshot's child; with no merges, that child
    * is returned unchanged.
    */
   public nodes.Node calculateEventCache(tree.NodePath write_path_hint, nodes.Node existing_event_snap, nodes.Node existing_server_snap) {
      tree.SyncState ct = (tree.SyncState) this.secondary;
      utilities.Checks.hardAssert("Either existingEventSnap or existingServerSnap must exist", existing_event_snap != null || existing_server_snap != null);
      tree.NodePath write_path = ((tree.NodePath) this.primary).append(write_path_hint);
      if (((tree.WriteSet) ct.writes).completeNodeAt(write_path) != null) {
         return null;
      } else {
         tree.WriteSet merge_tree = ((tree.WriteSet) ct.writes).subtree(write_path);
         return merge_tree.root.isEmpty() ? existing_server_snap.childAt(write_path_hint) : merge_tree.applyTo(existing_server_snap.childAt(write_path_hint));
      }
   }

   @Override
   public nu q(int index, Eg group, int[] values) {
      mu defaults = FF.j;
      Object[] items = new Object[4];
      int position = 0;
      int count = 0;

      while(true) {
         if (position > 0) {
            return Xt.H(count, items);
         }

         int value = values[position];
         zF params = (zF) this.primary;
         String label = (String) this.secondary;
         BF entry = new BF(index, group, position, params, value, label);
         int newCount = count + 1;
         int capacity = items.length;
         if (capacity < newCount) {
            items = Arrays.copyOf(items, Rt.d(capacity, newCount));
         }

         items[count] = entry;
         ++position;
         count = newCount;
      }
   }

   /**
    * Scans the target-ordered set from the reference pairing the empty key with targetId and stops
    * at the first reference to another target. Example: references (a,1), (b,2), (c,2), (d,3) with
    * target 2 give {b, c}. The scan relies on the set keeping all of a target's references
    * together.
    */
   public sorted.SortedKeySet keysForTarget(int targetId) {
      model.DocKey key = model.DocKey.empty();
      references.KeyReference start_key = new references.KeyReference(key, targetId);
      measurement.EntryIterator it = ((sorted.SortedKeySet) this.secondary).iteratorFrom(start_key);
      sorted.SortedKeySet result = model.DocKey.EMPTY_KEY_SET;

      while(it.iterator.hasNext()) {
         references.KeyReference relation = (references.KeyReference)it.next();
         if (relation.targetId != targetId) {
            break;
         }

         result = result.insert(relation.key);
      }

      return result;
   }

   public void saveBoolean(String key, boolean value) {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.secondary;
      editor.putBoolean(key, value);
      // commit writes synchronously before returning; each call commits only this one value
      // through the shared editor.
      editor.commit();
   }

   /**
    * Serializes the whole list to JSON under one key, replacing whatever list was stored before;
    * failures are logged and nothing is written.
    */
   public void saveFavouriteImages(ArrayList list) {
      try {
         SharedPreferences.Editor editor = ((SharedPreferences)this.primary).edit();
         String jsonString = (new com.google.gson.Gson()).toJson(list);
         editor.putString("KEY_FAVOURITE_IMAGES", jsonString);
         editor.commit();
      } catch (Exception e) {
         AppUtils.logException(e);
      }
   }

   public void saveInt(String key, int value) {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.secondary;
      editor.putInt(key, value);
      editor.commit();
   }

   public void saveString(String key, String value) {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.secondary;
      editor.putString(key, value);
      editor.commit();
   }

   public boolean containsFlag(int index) {
      // Reads the flag from the sparse boolean array in primary; a key that was never set reads as
      // false.
      return ((r0_2) this.primary).a.get(index);
   }

   public void dispatchError(String error) {
      try {
         JSONObject payload = new JSONObject().put("message", error).put("action", (String) this.secondary);
         rd webView = (rd) this.primary;
         // A null target skips the event. The other dispatch methods below do not check for null.
         if (webView != null) {
            webView.e("onError", payload);
         }
      } catch (JSONException e) {
         cc.e("Error occurred while dispatching error event.", e);
      }
   }
   public void dispatchScreenInfo(int width, int height, int maxWidth, int maxHeight, float density, int rotation) {
      try {
         JSONObject payload = new JSONObject().put("width", width).put("height", height).put("maxSizeWidth", maxWidth).put("maxSizeHeight", maxHeight).put("density", (double) density).put("rotation", rotation);
         ((rd) this.primary).e("onScreenInfoChanged", payload);
      } catch (JSONException e) {
         cc.e("Error occurred while obtaining screen information.", e);
      }
   }

   public void dispatchSizeChange(int x, int y, int width, int height) {
      try {
         JSONObject payload = new JSONObject().put("x", x).put("y", y).put("width", width).put("height", height);
         ((rd) this.primary).e("onSizeChanged", payload);
      } catch (JSONException e) {
         cc.e("Error occurred while dispatching size change.", e);
      }
   }

   public void dispatchStateChange(String state) {
      try {
         JSONObject payload = new JSONObject().put("state", state);
         ((rd) this.primary).e("onStateChanged", payload);
      } catch (JSONException e) {
         cc.e("Error occurred while dispatching state change.", e);
      }
   }
   /**
    * Returns an empty list when the key is missing or holds null, and the parsed list otherwise.
    * If reading or parsing throws, the exception is logged and null is returned.
    */
   public ArrayList loadAlarms() {
      ArrayList<LocalAlarm> alarms = null;
      try {
         SharedPreferences prefs = (SharedPreferences)this.primary;
         if (!prefs.contains("KEY_LOCAL_ALARMS")) {
            return new ArrayList<>();
         }

         String jsonString = prefs.getString("KEY_LOCAL_ALARMS", null);
         if (jsonString == null) {
            return new ArrayList<>();
         }

         com.google.gson.Gson converter = new com.google.gson.Gson();
         LocalAlarm[] storedAlarms = (LocalAlarm[]) converter.fromJson(jsonString, LocalAlarm[].class);
         alarms = new ArrayList<>(Arrays.asList(storedAlarms));
      } catch (Exception e) {
         AppUtils.logException(e);
      }
      return alarms;
   }
   /**
    * Unlike loadAlarms, this returns null when nothing is stored, so callers must check for null.
    * A parse failure also yields null after logging.
    */
   public ArrayList loadFavourites() {
      ArrayList<QuoteImage> favourites = null;
      try {
         SharedPreferences prefs = (SharedPreferences)this.primary;
         if (!prefs.contains("KEY_FAVOURITE_IMAGES")) {
            return null;
         }

         String jsonString = prefs.getString("KEY_FAVOURITE_IMAGES", null);
         com.google.gson.Gson converter = new com.google.gson.Gson();
         QuoteImage[] storedFavourites = (QuoteImage[]) converter.fromJson(jsonString, QuoteImage[].class);
         favourites = new ArrayList<>(Arrays.asList(storedFavourites));
      } catch (Exception e) {
         AppUtils.logException(e);
      }
      return favourites;
   }

   /**
    * Read-modify-write of the whole stored list, with no duplicate check: adding the same alarm ID
    * twice stores two entries. A null load result starts a fresh list.
    */
   public void addAlarm(LocalAlarm localAlarm) {
      localAlarm.getAlarmID();
      try {
         ArrayList<LocalAlarm> alarms = loadAlarms();
         if (alarms == null) {
            alarms = new ArrayList<>();
         }
         alarms.add(localAlarm);
         saveAlarms(alarms);
      } catch (Exception e) {
         AppUtils.logException(e);
      }
   }

   /**
    * Matches favourites by getId; returns false when none are stored or loading fails.
    */
   public boolean containsFavourite(QuoteImage quoteImage) {
      boolean contains = false;
      try {
         List<QuoteImage> favourites = loadFavourites();
         if (favourites != null) {
            Iterator<QuoteImage> it = favourites.iterator();
            while (true) {
               if (!it.hasNext()) {
                  break;
               } else if (it.next().getId() == quoteImage.getId()) {
                  contains = true;
                  break;
               }
            }
         }
      } catch (Exception e) {
         AppUtils.logException(e);
      }
      return contains;
   }

   public void removeAlarm(LocalAlarm localAlarm) {
      localAlarm.getAlarmID();
      try {
         ArrayList<LocalAlarm> alarms = loadAlarms();
         // After a removal i steps back, so the element that shifts into the removed slot is
         // checked too.
         for (int i = 0; i < alarms.size(); i++) {
            LocalAlarm alarm = alarms.get(i);
            // Example: stored IDs [5, 5, 7] and removing 5 delete both 5s and keep 7, and the
            // shorter list is saved.
            if (alarm.getAlarmID() == localAlarm.getAlarmID()) {
               alarms.remove(i--);
            }
         }
         saveAlarms(alarms);
      } catch (Exception e) {
         AppUtils.logException(e);
      }
   }

   public void saveAlarms(ArrayList alarms) {
      try {
         SharedPreferences.Editor editor = ((SharedPreferences)this.primary).edit();
         String jsonString = (new com.google.gson.Gson()).toJson(alarms);
         editor.putString("KEY_LOCAL_ALARMS", jsonString);
         editor.commit();
      } catch (Exception e) {
         AppUtils.logException(e);
      }
   }

   /**
    * When pending writes fully cover the path, the result is that complete node's children, and a
    * leaf gives an empty node. Otherwise the result holds each server child with the writes under
    * it applied, followed by children taken from the writes themselves.
    */
   public nodes.Node applyServerUpdates(nodes.Node serverNode) {
      tree.SyncState ct = (tree.SyncState) this.secondary;
      nodes.Node newWriteTree = nodes.BlankNode.EMPTY;
      tree.WriteSet nodeCache = (tree.WriteSet) ct.writes;
      tree.NodePath path = (tree.NodePath) this.primary;
      nodes.Node node = nodeCache.completeNodeAt(path);
      if (node != null) {
         if (!node.isLeaf()) {
            for (nodes.NamedNode namedNode : (Iterable<nodes.NamedNode>) node) {
               newWriteTree = newWriteTree.withChild(namedNode.name, namedNode.node);
            }
         }
      } else {
         tree.WriteSet childTree = ((tree.WriteSet) ct.writes).subtree(path);
         for (nodes.NamedNode namedNode : (Iterable<nodes.NamedNode>) serverNode) {
            nodes.Node newChild = childTree.subtree(new tree.NodePath(namedNode.name)).applyTo(namedNode.node);
            newWriteTree = newWriteTree.withChild(namedNode.name, newChild);
         }

         List<nodes.NamedNode> adds = new ArrayList<>();
         treeutil.ImmutableTreeNode rootNode = childTree.root;
         Object value = rootNode.value;
         // A value at the write subtree's root supplies all of its children; without one, only
         // direct children that carry a value are added.
         if (value != null) {
            for (nodes.NamedNode namedNode : (Iterable<nodes.NamedNode>) (nodes.Node) value) {
               adds.add(new nodes.NamedNode(namedNode.name, namedNode.node));
            }
         } else {
            for (Map.Entry subTree : (Iterable<Map.Entry>) rootNode.children) {
               treeutil.ImmutableTreeNode childNode = (treeutil.ImmutableTreeNode) subTree.getValue();
               if (childNode.value != null) {
                  adds.add(new nodes.NamedNode((nodes.ChildKey) subTree.getKey(), (nodes.Node) childNode.value));
               }
            }
         }

         // withChild replaces any existing child of the same name, so children from the writes
         // override server children added above.
         for (nodes.NamedNode namedNode : adds) {
            newWriteTree = newWriteTree.withChild(namedNode.name, namedNode.node);
         }
      }

      return newWriteTree;
   }
   public nodes.Node runQuery(tree.NodePath query) {
      // Returns the node at base path plus query only when pending writes fully determine it;
      // otherwise the lookup gives null.
      tree.NodePath path = ((tree.NodePath) this.primary).append(query);
      return ((tree.WriteSet) ((tree.SyncState) this.secondary).writes).completeNodeAt(path);
   }

   /**
    * The lock object in primary guards the map; repeated calls with the same id return the same
    * token, creating it only on the first call.
    */
   public androidx.work.impl.StartStopToken getOrCreateEntry(androidx.work.impl.model.WorkGenerationalId id) {
      androidx.work.impl.StartStopToken result;
      synchronized (this.primary) {
         Object token = ((LinkedHashMap) this.secondary).get(id);
         if (token == null) {
            token = new androidx.work.impl.StartStopToken(id);
            ((LinkedHashMap) this.secondary).put(id, token);
         }
         result = (androidx.work.impl.StartStopToken) token;
      }
      return result;
   }

   public boolean containsEntry(androidx.work.impl.model.WorkGenerationalId id) {
      boolean containsKey;
      synchronized (this.primary) {
         containsKey = ((LinkedHashMap) this.secondary).containsKey(id);
      }
      return containsKey;
   }

   /**
    * True when the first reference at or after (key, 0) in the key-ordered set carries the same
    * key.
    */
   public boolean hasDocument(model.DocKey key) {
      references.KeyReference sentinel = new references.KeyReference(key, 0);
      measurement.EntryIterator it = ((sorted.SortedKeySet) this.primary).iteratorFrom(sentinel);
      return it.iterator.hasNext() && ((references.KeyReference) it.next()).key.equals(key);
   }

   /**
    * Uses the same scan as keysForTarget, but also removes each matched reference from both sets
    * so they stay mirrored. Each remove returns a set that is stored back, while the loop keeps
    * walking the iterator it took before the first removal.
    */
   public sorted.SortedKeySet removeKeysForTarget(int targetId) {
      model.DocKey key = model.DocKey.empty();
      references.KeyReference start_key = new references.KeyReference(key, targetId);
      measurement.EntryIterator it = ((sorted.SortedKeySet) this.secondary).iteratorFrom(start_key);
      sorted.SortedKeySet result = model.DocKey.EMPTY_KEY_SET;

      while(it.iterator.hasNext()) {
         references.KeyReference relation = (references.KeyReference)it.next();
         if (relation.targetId != targetId) {
            break;
         }

         result = result.insert(relation.key);
         this.primary = ((sorted.SortedKeySet) this.primary).remove(relation);
         this.secondary = ((sorted.SortedKeySet) this.secondary).remove(relation);
      }

      return result;
   }

   /**
    * Returns the removed token, or null when the id had none.
    */
   public androidx.work.impl.StartStopToken removeEntry(androidx.work.impl.model.WorkGenerationalId id) {
      synchronized(this.primary) {
         return (androidx.work.impl.StartStopToken)((LinkedHashMap) this.secondary).remove(id);
      }
   }

   /**
    * Matches are collected first and removed in a second pass, so the map is never changed while
    * its entry iterator is open, which would throw ConcurrentModificationException. The removed
    * tokens come back in insertion order.
    */
   public List removeWorkSpecEntries(String workSpecId) {
      synchronized(this.primary) {
         LinkedHashMap map = (LinkedHashMap) this.secondary;
         LinkedHashMap result = new LinkedHashMap();
         Iterator entries = ((Set) map.entrySet()).iterator();

         while(entries.hasNext()) {
            Map.Entry entry = (Map.Entry)entries.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(((androidx.work.impl.model.WorkGenerationalId)entry.getKey()).getWorkSpecId(), workSpecId)) {
               result.put(entry.getKey(), entry.getValue());
            }
         }

         Iterator keys = result.keySet().iterator();

         while(keys.hasNext()) {
            androidx.work.impl.model.WorkGenerationalId key = (androidx.work.impl.model.WorkGenerationalId)keys.next();
            ((LinkedHashMap) this.secondary).remove(key);
         }

         return kotlin.collections.CollectionsKt.toList((Iterable) result.values());
      }
   }

   @Override
   public String toString() {
      // Kind 4 prints primary as the database id; every other kind uses the default Object form.
      switch(this.kind) {
         case 4:
            return "DatabaseInfo(databaseId:" + this.primary + " host:firestore.googleapis.com)";
         default:
            return super.toString();
      }
   }
}
