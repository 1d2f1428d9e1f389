package app.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Receives the result of the messaging token request started by BackgroundTask kind 1. The token
 * is not used further (the messaging service's d(token) is empty too); a failure is only logged.
 */
public final class MessagingTaskListener implements OnCompleteListener {

    @Override
    public final void onComplete(Task task) {
        // A successful result needs no action. Only a failure's exception is logged.
        if (!task.isSuccessful()) {
            AppUtils.logException(task.getException());
        }
    }
}
