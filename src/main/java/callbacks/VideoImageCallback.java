package callbacks;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import app.ads.AppUtils;
import app.ads.BitmapCallback;
import app.notification.NotificationHelper;

/**
 * Finishes a video notification of MyFirebaseMessagingService once its image has been downloaded
 * from Storage: the image becomes the big picture, the notification is posted with its sound, and
 * the topic is recorded as received. A failed download posts the notification without the image.
 */
public final class VideoImageCallback implements BitmapCallback {
    public Context context;
    public NotificationCompat.Builder builder;
    public String title;
    public String message;
    public NotificationManager notificationManager;
    public int notificationId;
    public String topic;

    @Override // app.ads.BitmapCallback
    public final void onBitmapLoaded(Bitmap bitmap) {
        try {
            // A null bitmap means the download failed. The builder then keeps its plain style.
            if (bitmap != null) {
                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                style.bigPicture(bitmap);
                style.setBigContentTitle(title);
                style.setSummaryText(message);
                builder.setStyle(style);
            }
        } catch (Exception e) {
            // A failure while styling still falls through to post(), so a bad image never stops
            // the notification.
            AppUtils.logException(e);
        }
        post();
    }

    /**
     * Every field must be set before this runs. The steps go post, sound, then record.
     */
    public final void post() {
        try {
            notificationManager.notify(notificationId, builder.build());
            NotificationHelper.playNotificationSound(context);
            // This sits in the same try as notify, so the topic is recorded only when posting did
            // not throw.
            NotificationHelper.addReceivedId(context, topic, "VIDEO_RECEIVED_TOPICS");
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
