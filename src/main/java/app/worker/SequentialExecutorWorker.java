/*
 * Runs one of many deferred actions chosen by kind, with task and payload holding the objects the
 * chosen branch casts and uses. The branches chain a Task continuation, complete a TaskState from
 * a Callable, and drain an ordered executor's queue one runnable at a time. Others load ads, relay
 * websocket messages and errors, run factory threads under strict mode, load ad settings from
 * shared preferences, fire raised events, and run a bounded dispatcher's tasks in batches. task is
 * mutable because the queue drain and the dispatcher loop replace it with each runnable they run,
 * and toString reads it for kind 2 to show the current one.
 */
package app.worker;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.os.StrictMode;
import android.security.NetworkSecurityPolicy;
import android.view.View;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.internal.ads.Pb;
import com.google.android.gms.internal.ads.Qb;
import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.ga;
import com.google.android.gms.internal.measurement.I1_2;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import adsclient.AdContainer;
import adsclient.AdRequestData;
import adsclient.RequestParcels;

import settings.AdSettingsStore;

public final class SequentialExecutorWorker implements Runnable {
	
    /**
     * Reassigned by kind 2 (the polled runnable, null between runs) and by the default branch (the
     * next dispatcher task).
     */
    public Object task;
    
    public final Object payload;
    
    public final int kind;
    
    /**
     * Kind 2 queue drainer; task starts null, so toString reports the executor state until a
     * runnable is claimed.
     */
    public SequentialExecutorWorker(concurrent.OrderedExecutor executor) {
    	
    	kind = 2;
        this.payload = executor;
        
    }

    public SequentialExecutorWorker(int kind, Object task, Object payload, boolean z) {
    	
        this.kind = kind;
        this.task = task;
        this.payload = payload;
        
    }

    /**
     * Argument order differs from the other constructor: payload comes first.
     */
    public SequentialExecutorWorker( Object payload, int kind, Object task) {
        this.kind = kind;
        this.payload = payload;
        this.task = task;
    }

    
	@Override
    public void run() {
        switch (this.kind) {
        
            case 0: {
            	
                ContinuationRunner runner = (ContinuationRunner) this.payload;
                Task next;
                Exception failure;
                try {
                    
                	// Feeds the finished task's result to the continuation; failures and
                	// cancellation are reported to the runner instead of escaping run().
                	next = ((SuccessContinuation) runner.continuation).then(((Task) this.task).getResult());
                    
                } catch (TaskExecutionException w) {
                	
                    failure = w;
                    // TaskExecutionException wraps the real failure, so an Exception cause is
                    // unwrapped and the runner sees the original error.
                    if (w.getCause() instanceof Exception) {
                        failure = (Exception) w.getCause();
                    }
                    runner.onFailure(failure);
                    return;
                    
                } catch (CancellationException unused) {
                	
                	runner.onCanceled();
                    return;
                    
                } catch (Exception e) {
                	
                    failure = e;
                    runner.onFailure(failure);
                    return;
                    
                }
                
                // A null continuation result is treated as a failure with NullPointerException.
                if (next == null) {
                    failure = new NullPointerException("Continuation returned null");
                } else {
                    // The runner listens to the returned task on the immediate executor for all
                    // three outcomes, so it completes when that task does.
                    next.addOnSuccessListener(TaskRunners.IMMEDIATE, runner);
                    next.addOnFailureListener(TaskRunners.IMMEDIATE, runner);
                    next.addOnCanceledListener(TaskRunners.IMMEDIATE, runner);
                    return;
                }
                runner.onFailure(failure);
                return;
                
            }
            case 1: {
            	
                TaskState state = (TaskState) this.task;
                try {
                    // Exceptions are set directly; any other Throwable, such as an Error, is
                    // wrapped in RuntimeException, so state always receives an Exception and
                    // nothing escapes run().
                    state.setResult(((Callable) this.payload).call());
                } catch (Exception e) {
                    state.setException(e);
                } catch (Throwable th) {
                    state.setException(new RuntimeException(th));
                }
                return;
                
            }
            case 2: {
            	
                try {
                    runQueue();
                    return;
                } catch (Error e) {
                    // If an Error escapes the drain, the state is set to 1 (IDLE) under the queue
                    // lock so the executor is not left marked RUNNING (4); the Error is then
                    // rethrown.
                    synchronized (((concurrent.OrderedExecutor) this.payload).queue) {
                        ((concurrent.OrderedExecutor) this.payload).state = 1;
                    }
                    throw e;
                }
                
            }
            
            
            case 3: {
            	
                adsapi.AdLoadTask loadTask = (adsapi.AdLoadTask) this.task;
                loadTask.getClass();
                try {
                    // The request parcel is built from the task's context and the request data; a
                    // RemoteException is logged and the load is dropped.
                    loadTask.loader.loadAd(RequestParcels.build(loadTask.context, (AdRequestData) this.payload));
                } catch (RemoteException e) {
                    cc.e("Failed to load ad.", e);
                }
                return;
                
            }
            
            
            case 4: {
                
                adsapi.AdLoader adView = (adsapi.AdLoader) this.task;
                adsapi.AdRequest request = (adsapi.AdRequest) this.payload;
                try {
                    adView.delegate.loadAd(request.data);
                    return;
                } catch (IllegalStateException e) {
                    ga.g(adView.getContext()).f("BaseAdView.loadAd", e);
                    return;
                }
                
            }
            case 5: {
            	
                // Rethrows on whatever thread runs this, with task as the message and payload as
                // the cause.
                throw new RuntimeException((String) this.task, (Throwable) this.payload);
                
            }
            case 6: {
                
            	Pb s = (Pb) ((platform.WebSocketEventHandler) this.payload).connection;
                if (!s.b) {
                    s.e();
                    websocket.FrameReader reader = (websocket.FrameReader) s.e;
                    String message = ((String) this.task);
                    if (reader == null) {
                        // A numeric message of up to six digits announces how many frames follow.
                        parse: {
                            // Examples: "3" parses to 3, calls s.d(3) and the message is consumed;
                            // "0" parses but calls nothing and is still consumed; "abc" or any
                            // message longer than six characters calls s.d(1) and is then passed
                            // on to s.b.
                            if (message.length() <= 6) {
                                try {
                                    int frameCount = Integer.parseInt(message);
                                    if (frameCount > 0) {
                                        s.d(frameCount);
                                    }
                                    message = null;
                                    break parse;
                                } catch (NumberFormatException unused) {
                                }
                            }
                            s.d(1);
                        }
                        if (message == null) {
                            return;
                        }
                    }
                    // With a reader already present, the message skips the count check and goes
                    // straight to s.b.
                    s.b(message);
                }
                return;
                
            }
            case 7: {
                
            	Throwable failure = (net.SocketFailure) this.task;
                Throwable cause = failure.getCause();
                platform.WebSocketEventHandler handler = (platform.WebSocketEventHandler) this.payload;
                // EOF is logged without the throwable and any other failure with it; either way
                // Pb.a is then called on the connection.
                if (cause != null && failure.getCause() instanceof EOFException) {
                    ((video.VideoController) ((Pb) handler.connection).j).debug("WebSocket reached EOF.", null);
                } else {
                    ((video.VideoController) ((Pb) handler.connection).j).debug("WebSocket error.", failure);
                }
                Pb.a((Pb) handler.connection);
                return;
                
            }
            case 8: {
            	
                threads.StrictThreadFactory factory = (threads.StrictThreadFactory) this.payload;
                if (factory.strictMode) {
                    // With strict mode on, any network access on this thread kills the process
                    // (penaltyDeath).
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.task).run();
                } catch (Throwable th) {
                    // Any Throwable from the task goes to the factory's error handler rather than
                    // propagating.
                    factory.errorHandler.handle(th);
                }
                return;
                
            }
            
            case 9: {
            	
                websocket.SocketClient client = (websocket.SocketClient) this.payload;
                // The pending reference is cleared before the task runs, so while it runs the
                // client holds no pending task.
                client.pendingTask = null;
                ((Runnable) this.task).run();
                return;
                
            }
            
            case 10: {
            	
            	AdContainer adContainer = (AdContainer) this.task;
            	
                adContainer.getClass();
                // The payload is unwrapped to a View and added to the ad container's layout.
                View view = (View) dynamic.ObjectWrapper.unwrap((dynamic.WrappedObject) this.payload);
                
                adContainer.container.addView(view);
                
                return;
                
            }
            
            case 11: {
                
            	Qb holder = (Qb) this.task;
            	
            	((overlay.AdOverlay) holder.t).activity.getWindow().setBackgroundDrawable((Drawable) this.payload);
            	
                return;
                
            }
            
            case 12: {
                
                loadAdSettings();
            	
                return;
                
            }
            
            case 13: {
            	
                Iterator it = ((ArrayList) this.task).iterator();
                while (it.hasNext()) {
                    events.RaisedEvent event = (events.RaisedEvent) it.next();
                    I1_2 eventSource = (I1_2) this.payload;
                    // The debug string is built only when debug logging is enabled; events fire in
                    // list order either way.
                    if (((video.VideoController) eventSource.secondary).isDebugEnabled()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Raising ");
                        sb.append(event.toString());
                        ((video.VideoController) eventSource.secondary).debug(sb.toString(), null);
                    }
                    event.fire();
                }
                return;
                
            }
            
            default:
            {
                
            	int i = 0;
                dispatch.BoundedDispatcher limited;
                kotlinx.coroutines.CoroutineDispatcher dispatcher;

                // After 16 tasks in a row the worker hands itself back to the dispatcher if it asks for that.
                while (true) {
                    try {
                	
                        ((Runnable) this.task).run();
                    
                	
                    } catch (Throwable th) {
                	    // A task's Throwable goes to the coroutine exception handler, so one
                	    // failure does not stop the batch.
                	    CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, th);
                    }

                    limited = (dispatch.BoundedDispatcher) this.payload;
                    Runnable next = limited.nextTask();
                    if (next == null) {
                        return;
                    }
                    this.task = next;
                    // The yield check starts after the 16th task and then repeats after every
                    // later one while dispatch is not needed. Example: after task 16, i is 16; if
                    // no dispatch is needed, the check runs again after task 17 with i = 17.
                    if (++i < 16) {
                        continue;
                    }
                    dispatcher = limited.dispatcher;
                    if (dispatcher.isDispatchNeeded(limited)) {
                        break;
                    }
                }
                // Re-dispatches this worker with the pending task already stored in task, so the
                // next run starts with it.
                dispatcher.dispatch(limited, this);
                return;
                
            }
        }
    }
    
	@Override
	public String toString() {
        // Only kind 2 has a custom form; every other kind uses Object's default text.
        String str;
        switch (this.kind) {
        	case 0:
        	case 1:
        	case 3:
        	case 4:
        	case 5:
        	case 6:
        	case 7:
        	case 8:
        	case 9:
        	case 10:
        	case 11:
        	case 12:
        	case 13:
        	default:
                return super.toString();
            case 2: {
            	
                Runnable runnable = (Runnable) this.task;
                StringBuilder sb = new StringBuilder();
                sb.append("SequentialExecutorWorker");

                // Shows the runnable in progress, or, between runnables, the executor state: 1
                // IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING, and anything else "null".
                if (runnable != null) {
                    sb.append("{running=");
                    sb.append(runnable);
                    sb.append("}");
                } else {
                    sb.append("{state=");
                    int i = ((concurrent.OrderedExecutor) this.payload).state;
                    if (i == 1) {
                        str = "IDLE";
                    } else if (i == 2) {
                        str = "QUEUING";
                    } else if (i == 3) {
                        str = "QUEUED";
                    } else if (i != 4) {
                        str = "null";
                    } else {
                        str = "RUNNING";
                    }
                    sb.append(str);
                    sb.append("}");
                }
                str = sb.toString();
                
                break;
            }
        }
        return str;
    }
    
    /**
     * Opens the named preferences file in private mode (0) and, under the store's lock, installs
     * the preferences and editor, then reloads each setting. Every read defaults to the store's
     * current in-memory value, so a missing key keeps that value. onSettingsLoaded runs while the
     * lock is still held.
     */
    private final void loadAdSettings() {
    	
    	AdSettingsStore store = (AdSettingsStore) this.task;
        Context appContext = (Context) this.payload;
        
        store.getClass();

        SharedPreferences sharedPreferences = appContext.getSharedPreferences("admob", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        synchronized (store.lock) {
            store.preferences = sharedPreferences;
            store.editor = edit;
            NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
            store.useHttps = store.preferences.getBoolean("use_https", store.useHttps);
            store.contentUrlOptedOut = store.preferences.getBoolean("content_url_opted_out", store.contentUrlOptedOut);
            store.contentUrlHashes = store.preferences.getString("content_url_hashes", store.contentUrlHashes);
            store.gadIdless = store.preferences.getBoolean("gad_idless", store.gadIdless);
            store.contentVerticalOptedOut = store.preferences.getBoolean("content_vertical_opted_out", store.contentVerticalOptedOut);
            store.contentVerticalHashes = store.preferences.getString("content_vertical_hashes", store.contentVerticalHashes);
            store.versionCode = store.preferences.getInt("version_code", store.versionCode);
            String settingsJson = store.preferences.getString("app_settings_json", (String) store.appSettings.i);
            // appSettings is rebuilt from the stored JSON string and its last-update time, each
            // falling back to the existing object's values.
            long lastUpdate = store.preferences.getLong("app_settings_last_update_ms", store.appSettings.c);
            store.appSettings = new Pb(settingsJson, lastUpdate);
            store.appLastBackgroundTimeMs = store.preferences.getLong("app_last_background_time_ms", store.appLastBackgroundTimeMs);
            store.requestInSessionCount = store.preferences.getInt("request_in_session_count", store.requestInSessionCount);
            store.firstAdRequestTimeMs = store.preferences.getLong("first_ad_req_time_ms", store.firstAdRequestTimeMs);
            store.neverPoolSlots = store.preferences.getStringSet("never_pool_slots", store.neverPoolSlots);
            store.displayCutout = store.preferences.getString("display_cutout", store.displayCutout);
            store.appMeasurementNpa = store.preferences.getInt("app_measurement_npa", store.appMeasurementNpa);
            store.sdAppMeasureNpa = store.preferences.getInt("sd_app_measure_npa", store.sdAppMeasureNpa);
            store.sdAppMeasureNpaTimestamp = store.preferences.getLong("sd_app_measure_npa_ts", store.sdAppMeasureNpaTimestamp);
            store.inspectorInfo = store.preferences.getString("inspector_info", store.inspectorInfo);
            store.linkedDevice = store.preferences.getBoolean("linked_device", store.linkedDevice);
            store.linkedAdUnit = store.preferences.getString("linked_ad_unit", store.linkedAdUnit);
            store.gdprApplies = store.preferences.getString("IABTCF_gdprApplies", store.gdprApplies);
            store.purposeConsents = store.preferences.getString("IABTCF_PurposeConsents", store.purposeConsents);
            store.tcString = store.preferences.getString("IABTCF_TCString", store.tcString);
            store.gadHasConsentForCookies = store.preferences.getInt("gad_has_consent_for_cookies", store.gadHasConsentForCookies);
            try {
                // A missing key parses as "{}"; malformed JSON is logged and the previous settings
                // object is kept.
                store.nativeAdvancedSettings = new JSONObject(store.preferences.getString("native_advanced_settings", "{}"));
            } catch (JSONException e) {
                cc.h("Could not convert native advanced settings to json object", e);
            }
            store.onSettingsLoaded();
        }
    }
    
    /**
     * Only one worker drains at a time. It claims the executor by setting state 4 and counting the
     * run, and returns at once if another worker already holds state 4. It then polls and runs
     * runnables until the queue is empty and sets state 1. Each runnable runs outside the queue
     * lock, so others can enqueue meanwhile.
     */
    public void runQueue() {
    	
        boolean claimed = false;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((concurrent.OrderedExecutor) this.payload).queue) {
                    // The claim happens once per call; later passes only poll.
                    if (!claimed) {
                        concurrent.OrderedExecutor executor = (concurrent.OrderedExecutor) this.payload;
                        if (executor.state == 4) {
                            return;
                        }
                        executor.workerRunCount += 1L;
                        executor.state = 4;
                        claimed = true;
                    }
                    // Polling and the switch to IDLE happen under the same lock, so a runnable
                    // queued concurrently is either polled here or sees state 1.
                    if ((this.task = (Runnable) ((concurrent.OrderedExecutor) this.payload).queue.poll()) == null) {
                        ((concurrent.OrderedExecutor) this.payload).state = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag before each runnable so one runnable's
                // interrupt does not leak into the next; the accumulated flag is restored when the
                // drain ends.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.task).run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and the drain continues; Errors propagate to
                    // run().
                    concurrent.OrderedExecutor.LOGGER.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.task, e);
                } finally {
                    // Cleared after each runnable so toString shows the executor state between
                    // runnables.
                    this.task = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
