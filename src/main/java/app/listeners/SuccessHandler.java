/*
 * Success listener whose action code picks the target. Code 0 decodes the received bytes into a
 * bitmap for an image view. Code 1 checks that a storage download has already set a result on its
 * TaskCompletionSource. Any other code completes the source of a ListenerAdapter's delegate.
 */
package app.listeners;

import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.common.api.Status;

import app.worker.ListenerAdapter;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SuccessHandler implements OnSuccessListener {
    public final int action;
    public final Object target;

    public SuccessHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.action) {
            default: {
                ((ListenerAdapter) this.target).delegate.source.complete();
                break;
            }
            case 1: {
                com.google.firebase.storage.StreamDownloadTask.TaskSnapshot snapshot = (com.google.firebase.storage.StreamDownloadTask.TaskSnapshot) obj;
                // A successful stream download whose completion source is still incomplete is
                // failed with an internal-error StorageException, so the task does not stay
                // pending.
                if (!((TaskCompletionSource) this.target).getTask().isComplete()) {
                    Log.e("StorageReference", "getBytes 'succeeded', but failed to set a Result.");
                    ((TaskCompletionSource) this.target).setException(com.google.firebase.storage.StorageException.fromErrorStatus(Status.RESULT_INTERNAL_ERROR));
                    break;
                }
                break;
            }
            case 0: {
                // decodeByteArray returns null for bytes that are not a decodable image, and
                // setImageBitmap(null) then clears the view.
                byte[] bytes = (byte[]) obj;
                ((AppCompatImageView) this.target).setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                break;
            }
        }
    }
}
