package app.dispatch;

import android.os.Handler;
import android.os.Looper;

abstract public class ResultCallback extends BaseDispatcher {
    /**
     * Shared by all instances; posted work runs on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ResultCallback() {
        super(0, mainHandler);
    }
}
