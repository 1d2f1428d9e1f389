/*
 * Holds static one-line wrappers over notification channel, job scheduling, canvas clipping and
 * file APIs. Every method except doNothing calls framework or java.nio.file APIs added in Android
 * 8.0 (API 26), so callers must reach them only on that level or higher.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.FileAttribute;

public abstract class NotificationChannels {

   /**
    * Returns null when no channel with this id exists; the id is shared with
    * createAvailabilityChannel.
    */
   public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) { return notificationManager.getNotificationChannel("com.google.android.gms.availability"); }

   public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean value) { builder.setRequiresStorageNotLow(value); }

   public static void enableLights(NotificationChannel channel) { channel.enableLights(true); }

   public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean value) { builder.setRequiresBatteryNotLow(value); }

   /**
    * The id must match the one getAvailabilityChannel looks up.
    */
   public static NotificationChannel createAvailabilityChannel(String name) { return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH); }

   /**
    * Channel id "1000" must stay equal to the one getChannel reads; IMPORTANCE_HIGH allows
    * heads-up display with sound.
    */
   public static NotificationChannel createDefaultChannel() { return new NotificationChannel("1000", "ENGLISH_ShortStories", NotificationManager.IMPORTANCE_HIGH); }

   public static NotificationChannel getChannel(NotificationManager notificationManager) { return notificationManager.getNotificationChannel("1000"); }

   public static void clipOutRect(Canvas canvas, RectF rect){ canvas.clipOutRect(rect);}

   /**
    * Also creates missing parent directories and succeeds if the directory already exists; throws
    * if a non-directory file is in the way.
    */
   public static void createDirectories(java.nio.file.Path path, FileAttribute[] attributes) throws IOException { Files.createDirectories(path, attributes); }

   public static void clipOutPath(Canvas canvas, Path path){canvas.clipOutPath(path);}

   public static void setRedLight(NotificationChannel channel) { channel.setLightColor(Color.RED);}

   public static void showBadge(NotificationChannel channel) { channel.setShowBadge(true); }

   public static void doNothing(){}

   public static void disableVibration(NotificationChannel channel) { channel.enableVibration(false);}

   public static void setChannelDescription(NotificationChannel channel) { channel.setDescription("English Short stories Channel"); }

   /**
    * VISIBILITY_PUBLIC shows the full notification content on the lock screen.
    */
   public static void setLockscreenPublic(NotificationChannel channel) {
      channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
   }
}
