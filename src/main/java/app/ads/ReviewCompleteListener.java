/*
 * Completion callback whose meaning is chosen by type. For type 0 it treats listener as the
 * preferences holder and payload as the analytics instance, marks the app rated on success and
 * logs the outcome. Any other type forwards payload as an Intent to listener as an IntentConsumer.
 */
package app.ads;

import android.content.Intent;

import app.intents.IntentConsumer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

public final class ReviewCompleteListener implements OnCompleteListener {

    public final int type;
    /**
     * Its runtime type must match type: a MultiHolder for 0, an IntentConsumer otherwise, or the
     * casts below throw ClassCastException.
     */
    public final Object listener;
    public final Object payload;

    public ReviewCompleteListener(Object listener, int type, Object payload) {
        this.type = type;
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public final void onComplete(Task task) {
        switch (type) {
            case 0:
                // the result is read before the success check but not used
                Objects.toString(task.getResult());
                // Kept as the label when the task did not succeed.
                String result = "REVIEW_FAILED";
                if (task.isSuccessful()) {
                    AppUtils.markAppRated(((MultiHolder) listener));
                    result = "CompleteListener";
                }
                AppUtils.logAnalyticsEvent(((FirebaseAnalytics) payload), "Utils", "RATING_TAP", result);
                break;
            default:
                ((IntentConsumer) listener).accept(((Intent) payload));
                break;
        }
    }
}
