/*
 * Handles the OkHttp answer for a notification image. The failure and response paths both end in
 * deliver, which logs one analytics event and then passes the bitmap, or null, to the listener.
 * deliver casts owner to a Context and extra to an ImageLoadCallback.
 */
package app.worker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import app.ads.AppUtils;
import app.ads.ImageLoadCallback;
import app.notification.NotificationHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Kind 7: the HTTP answer for a notification image (NotificationHelper.loadImageAsync). The
 * listener gets the decoded bitmap, or null when the request failed or the body is no image,
 * together with the base URL the image was requested from.
 */
public final class TaskExecutor implements Callback {
    public final Object owner;
    public final Object payload;
    public final Object extra;
    public final int kind;

    public TaskExecutor(Object owner, Object payload, Object extra, int kind) {
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
        this.kind = kind;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException e) {
        AppUtils.logException(e);
        // A failed request still reaches the listener, with null, so the caller gets an answer on
        // failure too.
        deliver(null);
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) {
        Bitmap bitmap = null;
        try {
            if (response.isSuccessful() && response.body() != null) {
                byte[] bytes = response.body().bytes();
                // decodeByteArray yields null for bytes that are not an image, and the listener
                // then receives that null.
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        } finally {
            // Closing in finally releases the response even when reading the body throws.
            response.close();
        }
        deliver(bitmap);
    }

    private void deliver(Bitmap bitmap) {
        Context context = (Context) this.owner;
        // This is read at delivery time, so it holds whatever the static field contains then.
        String serveUrl = NotificationHelper.serveUrl;
        Bundle bundle = new Bundle();
        // Both keys share this suffix: an id of 7 with a decoded image logs 7_OK_PASS.
        String result = bitmap != null ? "_OK_PASS" : "_OK_FAIL";
        bundle.putString("IMAGE_LOAD", NotificationHelper.notificationId + result);
        bundle.putString("SERVE_NAME", AppUtils.extractServerCode(serveUrl) + result);
        NotificationHelper.logAnalytics(context, bundle);
        ((ImageLoadCallback) this.extra).onImageLoaded(bitmap, serveUrl);
    }
}
