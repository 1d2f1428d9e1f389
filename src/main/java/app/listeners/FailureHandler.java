package app.listeners;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnonia.englishstories.R;

import tasks.FailureListener;
import app.worker.TaskCompletionHolder;

/**
 * Failure callback: code 0 shows a placeholder image, and other codes pass the error to a task
 * holder wrapped as a storage exception.
 */
public final class FailureHandler implements FailureListener {
    public final int action;
    public final Object target;

    public FailureHandler(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.action) {
            default: {
                // The code 0 passed to b() is kept as it is.
                com.google.firebase.storage.e storageException = com.google.firebase.storage.e.b(0, exception);
                ((TaskCompletionHolder) this.target).setException(storageException);
                break;
            }
            case 0: {
                ((AppCompatImageView) this.target).setImageResource(R.drawable.image_not_found);
                break;
            }
        }
    }
}
