/*
 * Receives the result of an image load for an article notification. With a bitmap, it finishes the
 * caller's builder as a big-picture notification. It attaches a PendingIntent that opens
 * MainActivity with the article id, the image URL and a fresh notification id, then posts the
 * notification, plays a sound, records the article as received and logs analytics. With a null
 * bitmap it instead schedules ArticleNotificationWorker to replay the stored payload, tagged as a
 * failed article, and logs that outcome. It reads the static NotificationHelper.prefs and
 * notificationId, and the failure path reassigns prefs from getPrefs.
 */
package app.notification;

import app.ads.AppUtils;
import app.ads.ImageLoadCallback;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.scheduling.ArticleNotificationWorker;
import com.galnonia.englishstories.scheduling.MyFirebaseMessagingService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.json.JSONObject;

// Shows an article notification once its image has loaded, or schedules a retry.
public final class ArticleNotifier implements ImageLoadCallback {

   public final String title;
   public final String subtitle;
   public final String articleId;
   public final String notificationType;
   public final String pendingPayload;
   public final Context context;
   public final NotificationCompat.Builder builder;
   public final NotificationManager manager;

   /**
    * Captures the builder, manager and texts so the notification can be completed when the image
    * callback arrives; body becomes the expanded summary text, and payload is the JSON the retry
    * replays.
    */
   public ArticleNotifier(Context context, NotificationCompat.Builder builder, String title, String body, String id, NotificationManager manager, String type, String payload) {
      this.context = context;
      this.builder = builder;
      this.title = title;
      subtitle = body;
      articleId = id;
      this.manager = manager;
      notificationType = type;
      pendingPayload = payload;
   }

   @Override
   public void onImageLoaded(Bitmap bitmap, String imageUrl) {
      try {
         if (bitmap != null) {
            // --- SUCCESS: Show Image Notification ---
            int id = NotificationHelper.nextNotificationId(context, NotificationHelper.prefs);

            // The loaded bitmap serves both as the expanded picture and as the large icon, with
            // the title and body repeated in the expanded view.
            var bigPicStyle = new NotificationCompat.BigPictureStyle();
            var icon = IconCompat.createWithBitmap(bitmap);
            // (createWithBitmap keeps the bitmap)
            
            bigPicStyle.bigPicture(bitmap); // stored as that IconCompat
            bigPicStyle.setBigContentTitle(title); // limited to the notification text length
            // (setSummaryText marks the summary as set)
            bigPicStyle.setSummaryText(subtitle);

            builder.setStyle(bigPicStyle);
            builder.setLargeIcon(bitmap);

            // Intent
            var intent = new Intent(context, MainActivity.class);
            // MainActivity gets the article id, a fixed ARTICLE type, the posting id and the image
            // URL; CLEAR_TOP clears activities above a MainActivity already in the task.
            intent.putExtra("ARTICLE_ID", articleId);
            intent.putExtra("TYPE", "ARTICLE");
            intent.putExtra("NOT_ID", id);
            intent.putExtra("SERVE_URL", imageUrl);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

             // Back stack of parent activities followed by the intent
             var intentArray = new ArrayList();
            
             var component = new ComponentName(context, MainActivity.class);
            
             int insertIndex = intentArray.size();
             try {
                 // Walks parent-activity metadata upward from MainActivity, inserting each parent
                 // at the front so the outermost ancestor ends first; it stops when no parent is
                 // declared, and a bad component becomes an IllegalArgumentException caught by the
                 // outer handler.
                 while (true) {
                     var parentIntent = NavUtils.getParentActivityIntent(context, component);
                     if (parentIntent == null) break;
                     intentArray.add(insertIndex, parentIntent);
                     component = parentIntent.getComponent();
                 }
             } catch (PackageManager.NameNotFoundException e) {
                 Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                 throw new IllegalArgumentException(e);
             }
            
             intentArray.add(intent);

             // Using the notification id as request code gives each notification its own
             // PendingIntent, so FLAG_UPDATE_CURRENT only replaces extras for the same id;
             // FLAG_IMMUTABLE meets the mutability flag Android 12 requires.
             var pIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
             
             builder.setContentIntent(pIntent);

            manager.notify(id, builder.build());
            NotificationHelper.playNotificationSound(context);

            // The article is recorded as received only after posting; an exception from notify
            // skips this.
            NotificationHelper.addReceivedId(context, articleId, "KEY_ARTICLE_NOTIFICATION_RECEIVED_IDS");
            // The permission state is only reported to analytics; posting above does not depend on
            // it.
            boolean isGranted = (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED);

            var params = new Bundle();
            params.putString("NOT_TYPE", notificationType);
            // NOT_ID here is the static NotificationHelper.notificationId, not the local id used
            // for posting.
            params.putString("NOT_ID", NotificationHelper.notificationId);
            params.putString("SHOW", "ARTICLE_TRUE");
            params.putString("SERVE_URL", imageUrl);
            params.putString("HAS_NOT_PERM", isGranted ? "TRUE" : "FALSE");

            NotificationHelper.logAnalytics(context, params);
         } else {
            // --- FAIL: Schedule Fallback ---
            NotificationHelper.prefs = NotificationHelper.getPrefs(context);

            // nextInt(25) yields 0 to 24, so the retry comes 5 to 29 minutes from now.
            int delay = new Random().nextInt(25) + 5;
            var cal = Calendar.getInstance();
            cal.add(Calendar.MINUTE, delay);
            
            // Minutes are not zero-padded: at 23:50 with a delay of 15 the calendar rolls to the
            // next day and the string is "0:5".
            String notTime = cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE);

            // Outside the allowed hours the computed time is replaced by the saved pending article
            // time, or "10:15" if none is saved.
            if (!MyFirebaseMessagingService.isWithinAllowedHours(cal)) {
               notTime = ((SharedPreferences) NotificationHelper.prefs.primary).getString("KEY_PENDING_ARTICLE_NOT_TIME", "10:15");
            }

            try {
               // If the payload is not valid JSON or scheduling throws, the error is logged and no
               // retry is set, yet the analytics below still report SET_PENDING.
               var json = new JSONObject(pendingPayload);
               json.put("PENDING_INFO", "FAILED_ARTICLE");
               NotificationHelper.scheduleDelayedWork(notTime, json.toString(), context, ArticleNotificationWorker.class);
            } catch (Exception e) {
               AppUtils.logException(e);
            }

            boolean isGranted = (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED);

               var params = new Bundle();
            params.putString("NOT_TYPE", notificationType);
            params.putString("SET_PENDING", NotificationHelper.notificationId+"_TRUE");
            params.putString("SHOW", "ARTICLE_FALSE");
            params.putString("HAS_NOT_PERM", isGranted ? "TRUE" : "FALSE");
            NotificationHelper.logAnalytics(context, params);
         }
      } catch (Exception e) {
         // Any failure in either branch, including the IllegalArgumentException from the parent
         // walk, is logged and swallowed, so the image loader never sees it.
         AppUtils.logException(e);
      }
   }
}
