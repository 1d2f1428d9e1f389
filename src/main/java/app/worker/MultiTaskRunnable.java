/*
 * Packs many small deferred actions into one Runnable: the kind given at construction picks the
 * branch that run() takes, and target holds the object that branch casts and acts on. The branches
 * notify a cancel listener under its lock, refresh widgets, settle a bottom sheet and fade a
 * scroll indicator. Others close idle server connections, wire a database repository to its server
 * connection and sync trees, and report failed or finished ad loads. Kind 10 runs Room's
 * invalidation refresh, which reads invalidated table ids under the database close lock and
 * notifies observers only after releasing it. Any kind outside 0 to 16 runs the settings store's
 * deferred work.
 */
package app.worker;

import kotlin.collections.EmptySet;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.RemoteException;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import appcompat.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.D_2;
import recyclerview.StaggeredGridLayoutManager;

import com.google.android.gms.internal.ads.A_2;
import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.d8;
import com.google.android.gms.internal.measurement.I1_2;
import bottomsheet.BottomSheetBehavior;

import java.lang.ref.ReferenceQueue;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import common.ConnectionConfig;
import common.HoverListView;

import core.SyncTree;
import core.TokenProvider;

import adsclient.AdListenerProxy;
import adsclient.NullAdLoader;
import adsclient.NullAdManager;
import adsclient.NullInitializer;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); nothing checks it against the type of target.
     */
    public final int kind;

    /**
     * Cast to a different type in each branch, so a kind paired with the wrong target fails with
     * ClassCastException only when run() executes.
     */
    public final Object target;

    public MultiTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Holds the database close lock while it reads and clears the invalidated table ids inside a
     * write transaction. It returns early when the tracker is not initialized or no refresh is
     * pending. Observers are notified only after the lock is released, so their callbacks never
     * run under it.
     */
    private final void refreshInvalidatedTables() {

    	final Lock lock = ((androidx.room.InvalidationTracker) this.target).getDatabase$room_runtime_release().getCloseLock$room_runtime_release();

    	lock.lock();

    	// Stays empty unless the transaction completes, so a caught failure notifies no observer.
    	Set set = EmptySet.INSTANCE;

    	try {

    		try {

    			// These early returns still pass through the outer finally, so the close lock is
    			// always released.
    			if (!((androidx.room.InvalidationTracker) this.target).ensureInitialization$room_runtime_release())

    				return;



    			// compareAndSet(true, false) claims the pending refresh atomically: of two
    			// overlapping runs only one sees true, and the other returns without touching the
    			// database.
    			if (!((androidx.room.InvalidationTracker) this.target).getPendingRefresh().compareAndSet(true, false))

    				return;



    			// Inside an open transaction the refresh is skipped.
    			if (!((androidx.room.InvalidationTracker) this.target).getDatabase$room_runtime_release().getOpenHelper().getWritableDatabase().inTransaction()) {

    				androidx.sqlite.db.SupportSQLiteDatabase db = ((androidx.room.InvalidationTracker) this.target).getDatabase$room_runtime_release().getOpenHelper().getWritableDatabase();

    				// The read and the cleanup share one transaction; setTransactionSuccessful
    				// commits them together, and if collecting throws, endTransaction without it
    				// rolls both back and the invalidated rows stay for the next refresh.
    				db.beginTransaction();

    				try {

    					set = this.collectInvalidatedTableIds();

    					db.setTransactionSuccessful();

    				} finally {

    					db.endTransaction();

    				}

    			}

    		} catch (IllegalStateException e) {

    			// A closed or unusable database surfaces as either exception type; both are logged
    			// the same way and the refresh yields no ids rather than propagating.
    			Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);

    			set = EmptySet.INSTANCE;

    		}

    		catch (SQLiteException e) {

    			Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);

    			set = EmptySet.INSTANCE;

    		}

    	} finally {

    		// Released in finally so that an early return or a caught exception cannot leave the
    		// close lock held.
    		lock.unlock();

    		((androidx.room.InvalidationTracker) this.target).getClass();

    	}

    	// Only a non-empty set causes notification, so a refresh that found no changes wakes no
    	// observer.
    	if (!((Collection) set).isEmpty()) {

    		androidx.room.InvalidationTracker monitor = ((androidx.room.InvalidationTracker) this.target);

    		// Iterates under the observer map's own monitor, so observers cannot be added or
    		// removed while the loop walks it; each observer receives the whole id set.
    		synchronized (monitor.getObserverMap$room_runtime_release()) {

    			Iterator iterator = monitor.getObserverMap$room_runtime_release().iterator();

    			while (iterator.hasNext()) {

    				androidx.room.InvalidationTracker.ObserverWrapper observer = (androidx.room.InvalidationTracker.ObserverWrapper) ((Map.Entry) iterator.next()).getValue();

    				observer.notifyByTableInvalidStatus$room_runtime_release(set);

    			}

    		}

    	}

    }
    
    /**
     * Must run inside the caller's transaction. It reads every log row flagged invalidated = 1,
     * collects the integer in column 0 of each, and, when any were found, executes the tracker's
     * cleanup statement. For example, rows with ids 2 and 5 give the set {2, 5} and one cleanup
     * execution; no rows gives an empty set and no write.
     */
    public kotlin.collections.builders.SetBuilder collectInvalidatedTableIds() {
        
        androidx.room.InvalidationTracker monitor = ((androidx.room.InvalidationTracker) this.target);
        
        kotlin.collections.builders.SetBuilder tableIds = new kotlin.collections.builders.SetBuilder();

		Cursor cursor = monitor.getDatabase$room_runtime_release().query(new androidx.sqlite.db.SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"),
				null);
		try {
			while (cursor.moveToNext()) {

				// Relies on the table id being the first column that SELECT * returns.
				tableIds.add(Integer.valueOf(cursor.getInt(0)));

			}
		} catch (Throwable e) {
			// On any failure the cursor is closed with the exception attached, and the original
			// exception is rethrown.
			try {

				throw e;

			}

			finally {

				kotlin.io.CloseableKt.closeFinally(cursor, e);

			}

		}

		// Normal path: closes the cursor with no pending exception.
		kotlin.io.CloseableKt.closeFinally(cursor, null);

		// build() makes the builder read-only; the same object is checked and returned below.
		tableIds.build();

		// Cleanup runs only when something was read, so an unchanged log issues no extra write.
		if (!tableIds.isEmpty()) {

			if (monitor.getCleanupStatement$room_runtime_release() == null)

				throw new IllegalStateException("Required value was null.".toString());

			androidx.sqlite.db.SupportSQLiteStatement statement = monitor.getCleanupStatement$room_runtime_release();

			if (statement == null)

				throw new IllegalArgumentException("Required value was null.".toString());

			statement.execute();

		}



		return tableIds;
		
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The listener is read and called while holding the dispatcher's lock, so a
                // concurrent change made under that lock cannot swap it mid-call; a null listener
                // means nothing to notify.
                synchronized (((CancellationDispatcher) this.target).lock) {
                    com.google.android.gms.tasks.OnCanceledListener listener = (com.google.android.gms.tasks.OnCanceledListener) ((CancellationDispatcher) this.target).listener;
                    if (listener != null) {
                        listener.onCanceled();
                    }
                }
                return;
            }
            case 1: {
                HoverListView listView = (HoverListView) this.target;
                // The pending hover runnable is cleared before the drawable state is refreshed, so
                // the view no longer holds this runnable as pending during that refresh.
                listView.resolveHoverRunnable = null;
                listView.drawableStateChanged();
                return;
            }
            case 2: {
                SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) this.target;
                // The keyboard is shown at most once per set flag, because the flag is cleared
                // right after the request.
                if (searchText.v) {
                    ((InputMethodManager) searchText.getContext().getSystemService("input_method")).showSoftInput(searchText, 0);
                    searchText.v = false;
                }
                return;
            }
            case 3: {
                ((Toolbar) this.target).invalidateMenu();
                return;
            }
            case 4: {
                video.VideoController controller = (video.VideoController) this.target;
                controller.getClass();
                // Blocks on the reference queue and cleans each collected reference until the
                // thread is interrupted; the interrupt is restored and the loop ends.
                while (true) {
                    try {
                        while (true) {
                        	
                            cache.WeakResourceRef reference = (cache.WeakResourceRef) ((ReferenceQueue) controller.referenceQueue).remove();
                            controller.cleanupReference(reference);
                            
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 5: {
                connection.ServerConnection serverConnection = (connection.ServerConnection) this.target;
                // The timer reference is cleared first because this run is that timer firing;
                // scheduleIdleCheck can then install a new one.
                serverConnection.inactivityTimer = null;
                serverConnection.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // Closes only when the connection is idle and more than 60000 ms have passed since
                // the last write. Example: last write at t=0; a check at 59000 reschedules, and an
                // idle check at 61000 interrupts with "connection_idle". A busy connection is
                // always rescheduled.
                if (!serverConnection.isIdle() || currentTimeMillis <= serverConnection.lastWriteTimestamp + 60000) {
                    serverConnection.scheduleIdleCheck();
                } else {
                    serverConnection.interrupt("connection_idle");
                }
                return;
            }
            case 6: {
                bottomsheet.SettleTracker tracker = (bottomsheet.SettleTracker) this.target;
                // Cleared first so a new settle runnable can be posted while this one continues.
                tracker.posted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
                androidx.customview.widget.ViewDragHelper dragHelper = behavior.M;
                // While ViewDragHelper.continueSettling(true) reports motion still in progress,
                // settling continues toward the same target state.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                	
                    tracker.continueSettlingToState(tracker.targetState);
                    
                } else if (behavior.L == 2) {
                	
                    behavior.J(tracker.targetState);
                    
                }
                return;
            }
            case 7: {
                scroll.ScrollIndicator indicator = (scroll.ScrollIndicator) this.target;
                // State 1 means a running animation that is cancelled first, 2 fades directly, and
                // any other state leaves the indicator alone.
                int animationState = indicator.animationState;
                ValueAnimator animator = indicator.showHideAnimator;
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }
                // Fades from the current animated value to 0 over 500 ms and records state 3.
                // Example: a value of 0.7 animates 0.7 → 0 in 500 ms.
                indicator.animationState = 3;
                animator.setFloatValues(new float[]{((Float) animator.getAnimatedValue()).floatValue(), 0.0f});
                animator.setDuration(500);
                animator.start();
                return;
            }
            case 8: {
                ((StaggeredGridLayoutManager) this.target).F0();
                return;
            }
            case 9: {
                database.DatabaseRepo repo = (database.DatabaseRepo) this.target;
                core.HostSettings hostSettings = (core.HostSettings) repo.repoInfo;
                // Builds the connection's host description from the repository's host, namespace
                // and secure flag.
                com.bumptech.glide.manager.r_2 hostInfo = new com.bumptech.glide.manager.r_2(15,
                        hostSettings.host, hostSettings.namespace, hostSettings.secure);
                core.DatabaseContext databaseContext = (core.DatabaseContext) repo.context;
                platform.DevicePlatform devicePlatform = databaseContext.getPlatform();
                net.LogSink logger = databaseContext.logger;
                TokenProvider authProvider = databaseContext.authTokenProvider;
                executors.ScheduledExecutor authExecutor = databaseContext.getExecutorService();
                // Auth and app check providers are each wrapped with the shared executor before
                // being handed to the connection config.
                tokens.TokenProviderWrapper authWrapper = new tokens.TokenProviderWrapper(authProvider, 16, authExecutor);
                TokenProvider appCheckProvider = databaseContext.appCheckTokenProvider;
                executors.ScheduledExecutor appCheckExecutor = databaseContext.getExecutorService();
                tokens.TokenProviderWrapper appCheckWrapper = new tokens.TokenProviderWrapper(appCheckProvider, 16, appCheckExecutor);
                executors.ScheduledExecutor connectionExecutor = databaseContext.getExecutorService();
                String userAgent = databaseContext.userAgent;
                com.google.firebase.FirebaseApp app = databaseContext.firebaseApp;
                app.ensureNotDeleted();
                String applicationId = app.options.applicationId;
                // getDir creates the private "sslcache" directory if it is absent (mode 0 is
                // MODE_PRIVATE); its path becomes the config's SSL cache directory.
                String absolutePath = ((Context) databaseContext.getPlatform().appContext).getApplicationContext().getDir("sslcache", 0)
                        .getAbsolutePath();
                ConnectionConfig config = new ConnectionConfig();
                config.logger = logger;
                config.authTokenProvider = authWrapper;
                config.appCheckTokenProvider = appCheckWrapper;
                config.executorService = connectionExecutor;
                config.userAgent = userAgent;
                config.applicationId = applicationId;
                config.sslCacheDirectory = absolutePath;
                devicePlatform.getClass();
                connection.ServerConnection serverConnection = new connection.ServerConnection(config, hostInfo, repo);
                listeners.ConnectionStateListener stateListener = new listeners.ConnectionStateListener(serverConnection);
                ((com.google.firebase.FirebaseApp) devicePlatform.app).addBackgroundStateListener(stateListener);
                // repo.connection is assigned before the token change listeners are registered and
                // before initialize() is called on it.
                repo.connection = serverConnection;
                databaseContext.authTokenProvider.addTokenChangeListener(databaseContext.runLoop.executor, new core.RepoCallbacks(repo));
                databaseContext.appCheckTokenProvider.addTokenChangeListener(databaseContext.runLoop.executor, new callbacks.MultiCallback(26, repo));
                ((connection.ServerConnection) repo.connection).initialize();
                // The server sync tree and the info sync tree each get their own persistence
                // object and listen provider, so info data is tracked apart from server data.
                A_2 serverPersistence = new A_2(6);
                callbacks.MultiCallback infoData = new callbacks.MultiCallback(27);
                infoData.value = snapshot.EmptyValueNode.INSTANCE;
                repo.infoData = infoData;
                repo.onDisconnect = new tree.NodeTree(6);
                utilities.TreeNode rootNode = new utilities.TreeNode();
                repo.transactionQueueTree = new video.VideoController(null, null, rootNode, 17);
                A_2 infoPersistence = new A_2(6);
                D_2 infoListenProvider = new D_2(25, repo);
                repo.infoSyncTree = new SyncTree(databaseContext, infoPersistence, infoListenProvider);
                core.RepoCallbacks serverListenProvider = new core.RepoCallbacks(repo);
                repo.serverSyncTree = new SyncTree(databaseContext, serverPersistence, serverListenProvider);
                List writes = Collections.emptyList();
                HashMap serverValues = android.support.v4.media.session.a_2.h((functions.Provider) repo.serverClock);
                // Long.MIN_VALUE lets any first id pass the order check. Example: ids 3 then 5
                // pass; 5 then 5 throws.
                long lastWriteId = Long.MIN_VALUE;
                // Replays the stored user writes; their ids must rise strictly.
                for (core.UserWrite write : (List<core.UserWrite>) writes) {
                    I1_2 writeListener = new I1_2(repo, write);
                    long writeId = write.writeId;
                    if (lastWriteId >= writeId) {
                        throw new IllegalStateException("Write ids were not in order.");
                    }
                    boolean overwrite = write.isOverwrite();
                    video.VideoController repoLog = (video.VideoController) repo.logger;
                    long id = write.writeId;
                    core.NodePath path = write.path;
                    if (overwrite) {
                        if (repoLog.isDebugEnabled()) {
                            repoLog.debug("Restoring overwrite with id " + id, null);
                        }
                        ((connection.ServerConnection) repo.connection).putInternal("p", path.asList(), write.getOverwrite().getValue(true), null, writeListener);
                        snapshot.ValueNode overwriteNode = write.getOverwrite();
                        SyncTree serverTree = (SyncTree) repo.serverSyncTree;
                        // The overwrite is resolved against the server values and the server sync
                        // tree before it is persisted with the original node.
                        snapshot.ValueNode resolvedNode = android.support.v4.media.session.a_2.m(overwriteNode, new resolve.DeferredValueProvider(serverTree, 26, path), serverValues);
                        SyncTree persistTree = (SyncTree) repo.serverSyncTree;
                        snapshot.ValueNode visibleNode = write.getOverwrite();
                        persistTree.getClass();
                        utilities.Checks.hardAssert("We shouldn't be persisting non-visible writes.", true);
                        core.NodePath writePath = write.path;
                        long persistedId = write.writeId;
                        core.OverwriteTask overwriteTask = new core.OverwriteTask(persistTree, writePath, visibleNode, persistedId, resolvedNode);
                        // Persisting runs as one transaction on the server sync tree's
                        // persistence.
                        persistTree.persistence.runInTransaction(overwriteTask);
                    } else {
                        if (repoLog.isDebugEnabled()) {
                            repoLog.debug("Restoring merge with id " + id, null);
                        }
                        ((connection.ServerConnection) repo.connection).putInternal("m", path.asList(), write.getMerge().toValueMap(), null, writeListener);
                        // The merge is resolved against the server values and the server sync
                        // tree, then persisted with the original merge.
                        core.MergeSet resolvedMerge = android.support.v4.media.session.a_2.l(write.getMerge(), (SyncTree) repo.serverSyncTree, path, serverValues);
                        SyncTree persistTree = (SyncTree) repo.serverSyncTree;
                        core.MergeSet merge = write.getMerge();
                        persistTree.getClass();
                        core.NodePath writePath = write.path;
                        long persistedId = write.writeId;
                        core.MergeTask mergeTask = new core.MergeTask(persistTree, writePath, merge, persistedId, resolvedMerge);
                        persistTree.persistence.runInTransaction(mergeTask);
                    }
                    lastWriteId = writeId;
                }
                snapshot.ChildName authenticatedKey = core.InfoKeys.INFO_AUTHENTICATED;
                Boolean notSet = Boolean.FALSE;
                // The info node starts with both authenticated and connected set to false until
                // the connection reports otherwise.
                repo.updateInfo(authenticatedKey, notSet);
                repo.updateInfo(core.InfoKeys.INFO_CONNECTED, notSet);
                return;
            }
            case 10: {
                refreshInvalidatedTables();
                return;
            }
            case 11: {
                AdListenerProxy listener = ((NullAdLoader) this.target).builder.listener;
                if (listener != null) {
                    try {
                        // Failure is reported with code 1; a RemoteException from the listener is
                        // logged and not rethrown, and a missing listener is skipped.
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        cc.h("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 12: {
                AdListenerProxy listener = ((NullAdManager) this.target).listener;
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        cc.h("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 13: {
                d8 listener = ((NullInitializer) this.target).listener;
                if (listener != null) {
                    try {
                        // Completion is reported with an empty list; a RemoteException is logged
                        // and swallowed.
                        listener.N1(Collections.emptyList());
                    } catch (RemoteException e) {
                        cc.h("Could not notify onComplete event.", e);
                    }
                }
                return;
            }
            case 14: {
                bb adListener = (bb) this.target;
                if (adListener != null) {
                    try {
                        // A RemoteException is logged and swallowed, so the posting thread never
                        // sees it.
                        adListener.D(1);
                    } catch (RemoteException e) {
                        cc.i("#007 Could not call remote method.", e);
                    }
                }
                return;
            }
            case 15: {
                ((overlay.AdOverlay) this.target).finishOverlay();
                return;
            }
            case 16: {
                Thread.currentThread();
                jobs.ScheduledJob job = (jobs.ScheduledJob) this.target;
            	// The job runs on whichever thread executes this runnable.
            	job.execute();
            	
                return;
            }
            default: {
                ((settings.AdSettingsStore) this.target).runDeferred();
            }
        }
    }
    
}
