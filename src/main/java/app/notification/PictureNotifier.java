/*
 * Completes an image notification when its picture load reports back. A bitmap goes to
 * NotificationHelper.showImageNotification with the stored title, body, type and image. On a null
 * bitmap the image id is compared with the failed id saved in preferences: a new id schedules
 * PictureNotificationWorker with the payload tagged FAILED_IMAGE and stores the id, while a
 * matching id hands the image to saveImagePrefs. Both failure outcomes are logged to analytics,
 * and any exception is caught and logged.
 */
package app.notification;

import app.ads.AppUtils;
import app.ads.ImageLoadCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.galnonia.englishstories.models.QuoteImage;
import com.galnonia.englishstories.scheduling.MyFirebaseMessagingService;
import com.galnonia.englishstories.scheduling.PictureNotificationWorker;

import java.util.Calendar;
import java.util.Random;

import org.json.JSONObject;

// Shows a picture notification once its image has loaded, or schedules a single retry.
public final class PictureNotifier implements ImageLoadCallback {

    public final Context context;
    public final String pictureTitle;
    public final String pictureBody;
    public final String notificationType;
    public final QuoteImage image;
    public final String payload;

    public PictureNotifier(Context context, String title, String body, String notificationType, QuoteImage image, String payload) {
        this.context = context;
        pictureTitle = title;
        pictureBody = body;
        this.notificationType = notificationType;
        this.image = image;
        this.payload = payload;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String saveURL) {
        try {
            // A null bitmap means the load failed. Each image id gets one retry: the first
            // failure schedules it, and the next failure for the same id gives up.
            if (bitmap != null) {
                // --- SUCCESS ---
                NotificationHelper.showImageNotification(context, pictureTitle, pictureBody, notificationType, image, bitmap);
            } else {
                NotificationHelper.prefs = NotificationHelper.getPrefs(context);

                // Check if we already tried once for this ID
                var savedFailedId = ((SharedPreferences) NotificationHelper.prefs.primary).getString("KEY_IMAGE_NOT_FAILED_ID", "");
                var currentId = String.valueOf(image.getId());

                // Trimming both ids keeps stray whitespace in the stored value from turning a
                // repeat failure into a first one.
                if (savedFailedId != null) savedFailedId = savedFailedId.trim();
                if (currentId != null) currentId = currentId.trim();

                if (!savedFailedId.equals(currentId)) {
                    // --- FIRST FAILURE: SCHEDULE RETRY ---
                    int delay = new Random().nextInt(25) + 5;
                    // The delay is 5 to 29 minutes with no zero padding: at 19:58 plus 7 minutes
                    // the time string is "20:5".
                    var cal = Calendar.getInstance();
                    cal.add(Calendar.MINUTE, delay);

                    String notTime = cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE);
                    // Outside the allowed hours the saved pending image time is used instead,
                    // defaulting to "20:15".
                    if (!MyFirebaseMessagingService.isWithinAllowedHours(cal)) {
                        notTime = ((SharedPreferences) NotificationHelper.prefs.primary).getString("KEY_PENDING_IMAGE_NOT_TIME", "20:15");
                    }

                    try {
                        var json = new JSONObject(payload);
                        json.put("PENDING_INFO", "FAILED_IMAGE");

                        // The failed id is saved only after scheduling returns, so if parsing or
                        // scheduling throws, the next failure for this image schedules again
                        // instead of giving up.
                        NotificationHelper.scheduleDelayedWork(notTime, json.toString(), context, PictureNotificationWorker.class);
                        NotificationHelper.prefs.saveString("KEY_IMAGE_NOT_FAILED_ID", currentId);
                        
                        var params = new Bundle();
                        params.putString("NOT_TYPE", notificationType);
                        params.putString("IMAGE_LOAD", NotificationHelper.notificationId+"_RETRY");
                        // SHOW uses NotificationHelper's static notificationType, while NOT_TYPE
                        // uses this instance's type.
                        params.putString("SHOW" ,NotificationHelper.notificationType+"_FALSE");
                        NotificationHelper.logAnalytics(context, params);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                } else {
                    // --- SECOND FAILURE: GIVE UP ---
                    NotificationHelper.saveImagePrefs(context, image);
                    
                    // The failed id stays stored, so further failures for the same image keep
                    // landing here.
                    var params = new Bundle();
                    params.putString("NOT_TYPE", notificationType);
                    params.putString("IMAGE_LOAD", NotificationHelper.notificationId+"_FAIL_FULL");
                    params.putString("SHOW" , NotificationHelper.notificationType+"_FALSE");
                    NotificationHelper.logAnalytics(context, params);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
