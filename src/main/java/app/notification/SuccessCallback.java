/*
 * Delivers a Play services task result by kind: kind 0 decodes result bytes into a Bitmap for a
 * BitmapCallback, kind 1 completes a TaskCompletionSource with the raw result, and any other kind
 * passes a DownloadResult's url to the sx target's b.
 */
package app.notification;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.ads.BitmapCallback;
import app.download.DownloadResult;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.internal.ads.sx;

public final class SuccessCallback implements OnSuccessListener {

    public final int kind;
    public final Object target;

    public SuccessCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                // Decode the loaded bytes into a bitmap
                byte[] bytes = (byte[]) result;
                // decodeByteArray returns null for undecodable bytes, so the callback then
                // receives null as FailureCallback sends on failure.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                ((BitmapCallback) target).onBitmapLoaded(bitmap);
                break;
            }
            case 1: {
                ((TaskCompletionSource) target).setResult(result);
                break;
            }
            default: {
                var url = ((DownloadResult) result).url;
                ((sx) target).b(url);
                break;
            }
        }
    }
}
