package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;

abstract public class ResultCallback extends BaseDispatcher {
    /**
     * Shared by all instances; posted work runs on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ResultCallback() {
        super(0, mainHandler);
    }

    /**
     * Receives the result on the main thread; postToHandler delivers it here.
     */
    public abstract void onResult(Serializable result);

    @Override
    public void handle(Serializable payload) {
        onResult(payload);
    }

    // The dispatcher roles below belong to other kinds of BaseDispatcher; a result callback
    // takes no part in them.
    @Override
    public boolean accept(char value) {
        return false;
    }

    @Override
    public void onActivated() {
    }

    @Override
    public void onDeactivated() {
    }

    @Override
    public void onStop() {
    }
}
