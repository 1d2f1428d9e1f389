/*
 * Packs several dispatcher roles into one class: the type given at construction decides what the
 * shared state object holds, and each method casts state to the kind its role needs. Type 5 keeps
 * a queue of handles, type 7 a MultiTaskRunnable, type 4 a BackgroundTask that supplies context,
 * config and services, and other single-int types an identity set of observers that drives
 * onActivated and onDeactivated.
 */
package app.dispatch;

import app.util.CharArrays;

import app.config.AppConfig;

import app.metrics.Metrics;

import android.content.Context;
import android.os.Handler;


import app.target.DispatchTarget;

import com.google.android.gms.internal.ads.jc;
import com.google.android.gms.internal.ads.uv;

import app.tasks.MeasurementSettings;
import app.tasks.BackgroundTask;
import app.tasks.MeasurementLogger;
import app.tasks.TaskGroup;
import app.tasks.TaskHost;
import app.tasks.MeasurementRecorder;

import app.items.TaskItem;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import app.worker.MultiTaskRunnable;

import androidx.core.util.Preconditions;

import app.handles.Handle;

import app.requests.Request;
import app.requests.RequestParams;
import app.requests.RequestState;
import app.requests.RequestWrapper;
import app.requests.Session;

public abstract class BaseDispatcher implements DispatchTarget, TaskHost, Session {

    public final int type;
    /**
     * A method whose cast does not match the object stored here throws ClassCastException, so
     * callers must stay within the role their constructor chose.
     */
    public final Object state;

    public BaseDispatcher(int type){
        this.type = type;
        switch (type) {
            case 5: {
                char[] attic = CharArrays.BUFFER;
                state = new ArrayDeque<Handle>(20); break;
            }
            case 7: state = new MultiTaskRunnable(16,this); break;
            // Every other single-int type gets a set keyed by identity, so updateObserverSet
            // counts two equal but distinct observers separately.
            default: state = Collections.newSetFromMap(new IdentityHashMap<>()); break;
        }
    }

    public BaseDispatcher(BackgroundTask taskRunnable){
        type = 4;
        Preconditions.checkNotNull(taskRunnable);
        state = taskRunnable;
    }

    public BaseDispatcher(int type, Object task) {
        this.type = type;
        this.state = task;
    }

    @Override
    public Context getContext() {
        // This getter and the other BackgroundTask getters below need state to be a
        // BackgroundTask.
        return ((BackgroundTask)state).context;
    }

    @Override
    public Metrics getMetrics() {
        return ((BackgroundTask)state).metrics;
    }

    public abstract boolean accept(char value);

    public abstract void handle(Serializable payload);

    public void enqueueHandle(Handle handle) {
        ArrayDeque<Object> queue = (ArrayDeque<Object>) state;
        // Holds at most 20 handles; once full, further handles are dropped without notice, so at
        // size 20 the 21st is left out.
        if (queue.size() < 20) {
            queue.offer(handle);
        }
    }

    public abstract void onActivated();

    public abstract void onDeactivated();

    @Override
    public AppConfig getConfig() {
        return ((BackgroundTask)state).config;
    }

    @Override
    public MeasurementLogger getLogger() {
        MeasurementLogger logger = ((BackgroundTask)state).logger;
        // The logger passes through BackgroundTask.ensureAttached before it is returned;
        // getTaskGroup and releaseRequest do the same for the task group.
        BackgroundTask.ensureAttached(logger);
        return logger;
    }

    @Override
    public TaskGroup getTaskGroup() {
        TaskGroup group = ((BackgroundTask)state).taskGroup;
        BackgroundTask.ensureAttached(group);
        return group;
    }

    public void postToHandler(Serializable value) {
        // State must be a Handler here; the posted runnable carries this dispatcher, the code 2
        // and the value.
        app.listeners.BackgroundTask r = new app.listeners.BackgroundTask(this, 2, value);
        ((Handler)state).post(r);
    }

    @Override
    public List getItems() {
        return (List) state;
    }

    @Override
    public boolean isEmpty() {
        List items = (List) state;
        // A list whose only item is done also counts as empty: [done] gives true, while [done,
        // done] gives false.
        return items.isEmpty() || (items.size() == 1 && ((TaskItem) items.get(0)).isDone());
    }

    public abstract void onStop();

    public void updateObserverSet(Object observer, boolean active) {
        Set observerSet = (Set) state;
        // The size before the change decides the hooks: onActivated fires only when the set goes
        // from 0 to 1, onDeactivated only when a successful removal leaves it at 0.
        int size = observerSet.size();
        if (active) {
            observerSet.add(observer);
            if (size == 0) {
                onActivated();
            }
        } else if (observerSet.remove(observer) && size == 1) {
            onDeactivated();
        }
    }

    public uv buildResult() {
        return jc.a.a((MultiTaskRunnable)state);
    }

    public MeasurementSettings getSettings() {
        MeasurementSettings settings = ((BackgroundTask)state).settings;
        // Settings and recorder go through ensureInitialized, not the ensureAttached used for the
        // logger and task group.
        BackgroundTask.ensureInitialized(settings);
        return settings;
    }

    public MeasurementRecorder getRecorder() {
        MeasurementRecorder recorder = ((BackgroundTask)state).recorder;
        BackgroundTask.ensureInitialized(recorder);
        return recorder;
    }

    @Override
    public String toString(){
        switch (type){
            case 3:{
                StringBuilder sb = new StringBuilder();
                List arr = (List) state;
                // Type 3 prints its list as values=[...], or an empty string when the list is
                // empty.
                if (!arr.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(arr.toArray()));
                }
                return sb.toString();
            }
            case 2:{
                return (String) state;
            }
            default:{
                return super.toString();
            }
        }
    }

    @Override
    public Request createRequest(RequestParams params) {
        return new RequestWrapper(2, (RequestState) state);
    }

    public void releaseRequest() {
        TaskGroup group = ((BackgroundTask)state).taskGroup;
        BackgroundTask.ensureAttached(group);
        group.release();
    }
}
