/*
 * Failure listener that routes an exception by action code. Code 0 shows a not-found placeholder
 * in an image view. Any other code wraps the exception as a Firebase StorageException and fails
 * the given TaskCompletionSource with it.
 */
package app.listeners;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnonia.englishstories.R;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FailureHandler implements OnFailureListener {
    public final int action;
    public final Object target;

    /**
     * The target's type must match the action, because each branch casts it: an image view for 0,
     * a TaskCompletionSource otherwise.
     */
    public FailureHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.action) {
            default: {
                // The HTTP code 0 passed to fromExceptionAndHttpCode is kept as it is.
                com.google.firebase.storage.StorageException storageException = com.google.firebase.storage.StorageException.fromExceptionAndHttpCode(exception, 0);
                ((TaskCompletionSource) this.target).setException(storageException);
                break;
            }
            case 0: {
                ((AppCompatImageView) this.target).setImageResource(R.drawable.image_not_found);
                break;
            }
        }
    }
}
