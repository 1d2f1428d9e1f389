package app.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import app.ads.BitmapCallback;
import app.ads.ImageLoadCallback;

/**
 * Kind 0: the fallback download of a notification image from the storage bucket
 * (NotificationHelper.loadSpacesImage). The outcome is logged and the bitmap, or null, goes to
 * the listener.
 */
public final class SpacesCallback implements BitmapCallback {
    public final ImageLoadCallback listener;
    public final int kind;
    public final Context context;

    public SpacesCallback(ImageLoadCallback listener, int kind, Context context) {
        this.listener = listener;
        this.kind = kind;
        this.context = context;
    }

    @Override // app.ads.BitmapCallback
    public final void onBitmapLoaded(Bitmap bitmap) {
        Bundle bundle = new Bundle();
        // A null bitmap counts as a failure; for example, an id of 42 logs 42_FIRE_PASS or
        // 42_FIRE_FAIL_B.
        bundle.putString("IMAGE_LOAD", NotificationHelper.notificationId + (bitmap != null ? "_FIRE_PASS" : "_FIRE_FAIL_B"));
        NotificationHelper.logAnalytics(this.context, bundle);
        // An empty URL is passed here, while the HTTP path in TaskExecutor passes the serve URL.
        this.listener.onImageLoaded(bitmap, "");
    }
}
