package app.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

/**
 * Keeps the in-app review info in AppUtils.reviewInfo when the request succeeds. On failure
 * nothing is stored.
 */
public final class ReviewInfoListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        task.isSuccessful();
        // On success the result is stored in AppUtils.reviewInfo. On failure it is dropped and
        // nothing is stored.
        if (task.isSuccessful()) {
            AppUtils.reviewInfo = (ReviewInfo) task.getResult();
            return;
        }
        Objects.toString(task.getException());
    }
}
