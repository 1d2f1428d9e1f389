/*
 * Routes a Play services task failure by kind: a BitmapCallback gets a null bitmap and the
 * exception is logged, a Glide DataCallback gets onLoadFailed, a TaskCompletionSource is failed,
 * and any other kind runs a ListenerTask with the message on the executor in the sx target's
 * primary field.
 */
package app.notification;

import app.ads.AppUtils;
import app.ads.BitmapCallback;
import app.listeners.ResultListener;
import app.tasks.ListenerTask;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.internal.ads.sx;

import java.util.concurrent.ScheduledExecutorService;

public final class FailureCallback implements OnFailureListener {

    /**
     * Must match the runtime type of target, or the cast throws ClassCastException when a failure
     * arrives.
     */
    public final int kind;

    public final Object target;

    public FailureCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 0:
                ((BitmapCallback)target).onBitmapLoaded(null);
                AppUtils.logException(e);
                break;
            case 1:
                ((com.bumptech.glide.load.data.DataFetcher.DataCallback)target).onLoadFailed(e);
                break;
            case 2:
                ((TaskCompletionSource)target).setException(e);
                break;
            default:
                var sxTarget = ((sx)target);
                ListenerTask task = new ListenerTask(((ResultListener)sxTarget.secondary), e.getMessage(), 1);
                ((ScheduledExecutorService)sxTarget.primary).execute(task);
                break;
        }
    }
}
