/*
 * Receives Firebase Cloud Messaging data messages and, depending on the payload's "type" field,
 * posts a notification, stores a value, queues a database write or schedules worker classes.
 * onMessageReceived first loads the preference holder, the global notification switch, the
 * analytics instance and two AdsManager flags, then passes the data map to handleNow. handleNow
 * records the type in notificationType and dispatches to one handler. The handlers check per-kind
 * settings, repeated ids and the 6-to-22 hour window, then either call the show methods or
 * NotificationHelper, or hand the JSON to a worker class. Many outcomes are reported through
 * logNotificationEvent as bundles whose NOT_TYPE comes from the shared notificationType field.
 */
package com.galnonia.englishstories.scheduling;

import app.core2.DelayedAction2;

import app.listeners.BackgroundTask;

import app.db.DbExecutor;
import app.db.DbRunnable;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat;

import androidx.core.content.ContextCompat;

import app.notification.InsertionCallback;
import app.notification.NotificationHelper;

import app.ads.AdsManager;
import app.ads.AppUtils;
import app.ads.MultiHolder;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import c5.RemoteMessage;

import callbacks.VideoImageCallback;

import com.google.android.gms.internal.ads.Ph;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.SplashScreenActivity;
import com.galnonia.englishstories.models.Story;
import com.galnonia.englishstories.receiver.NotificationUpdateActionReceiver;

import app.codec.TypedHolder;

import androidx.preference.PreferenceManager;

import receivers.NotificationDismissReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One service instance handles each incoming message through the fields below. onMessageReceived
 * refreshes them before dispatch, so the handlers and show methods read state set for the current
 * message.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Preference holder used for saveString and saveBoolean, and for reads through its primary
     * field cast to SharedPreferences. It is null until onMessageReceived assigns it, and the
     * handlers rely on that assignment having happened.
     */
    public MultiHolder prefs = null;
    /**
     * Global switch read from the default preferences on each message. Some handlers gate on it
     * directly and many bundles report it as NOT_ENABLED. Several handlers also read their own
     * per-kind switch into a local variable of the same name.
     */
    public boolean notificationsEnabled = true;
    /**
     * Message kind copied from the payload's "type" by handleNow before the handler runs. The show
     * methods and handlers put it in NOT_TYPE, and it stays "" for unknown types.
     */
    public String notificationType = "";
    /**
     * Instance passed to AppUtils.logEvent by logNotificationEvent for every analytics event.
     */
    public FirebaseAnalytics analytics;

    /**
     * Loads the per-message state in a fixed order. The holder must exist before the two
     * AdsManager flags are read from its primary preferences, and all fields must be set before
     * handleNow, since handlers read them. Messages with an empty data map are ignored entirely.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        this.prefs = MultiHolder.getInstance(getApplicationContext());

        MultiHolder.decodeStoredKey();

        this.notificationsEnabled = (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean(getResources().getString(R.string.key_notifications), true));

        analytics = FirebaseAnalytics.getInstance(getApplicationContext());

        // Both flags are static AdsManager fields, so these values stay visible to other code in
        // the process until the next message overwrites them. Both default to false when unset.
        AdsManager.randomNotificationServerEnabled = ((SharedPreferences) this.prefs.primary).getBoolean("KEY_RANDOM_NOT_SERVER_ENABLED", false);
        AdsManager.cdnEnabled = ((SharedPreferences) this.prefs.primary).getBoolean("KEY_CDN_ENABLED", false);

        if (remoteMessage.getData().size() > 0) {
            handleNow(remoteMessage.getData());
        }
    }

    @Override
    public final void onNewToken(String token) {
        // The refreshed token is not used.
    }

    /**
     * Builds a JSONObject from the data map, so every value the handlers read is a string. A
     * missing "type" becomes "" and, like any unrecognised type, matches no branch and does
     * nothing. Exceptions a handler does not catch itself, such as NumberFormatException from id
     * parsing, end in the catch here, which logs them and drops the message.
     */
    private void handleNow(Map<String, String> messageMap) {
        try {
            JSONObject jsonObject = new JSONObject(messageMap);
            String type = "";
            if (jsonObject.has("type")) {
                type = jsonObject.getString("type");
            }
            // Each branch stores the type before calling its handler, because handlers and the
            // show methods they call read notificationType when building analytics bundles.
            if (type.equals("APP_UPDATE")) {
                this.notificationType = "APP_UPDATE";
                handleAppUpdate(jsonObject);
            } else if (type.equals("APP_NOTIFY")) {
                this.notificationType = "APP_NOTIFY";
                handleAppNotify(jsonObject);
            } else if (type.equals("APP_NEW")) {
                this.notificationType = "APP_NEW";
                handleNewApp(jsonObject);
            } else if (type.equals("APP_NOT_UPDATE")) {
                this.notificationType = "APP_NOT_UPDATE";
                handleAppNotUpdate(jsonObject);
            } else if (type.equals("APP_NOT_INSERT")) {
                this.notificationType = "APP_NOT_INSERT";
                handleTextNotificationInsert(jsonObject);
            } else if (type.equals("APP_NOT_TEXT")) {
                this.notificationType = "APP_NOT_TEXT";
                handleTextNotification(jsonObject);
            } else if (type.equals("APP_NOT_IMAGE")) {
                this.notificationType = "APP_NOT_IMAGE";
                handlePictureNotification(jsonObject);
            } else if (type.equals("NEW_ARTICLE")) {
                this.notificationType = "NEW_ARTICLE";
                handleNewArticle(jsonObject);
            } else if (type.equals("NEW_VIDEO")) {
                this.notificationType = "NEW_VIDEO";
                handleNewVideo(jsonObject);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Posts a big-text notification that opens MainActivity, but only between 06:00 and 22:59
     * local time, and only when both title and msg are non-empty. Outside that window it logs a
     * SHOW "FALSE" event. Inside the window with an empty title or message, it neither posts nor
     * logs.
     */
    public final void showNotification(String title, String msg) {
        try {
            if (isWithinAllowedHours(Calendar.getInstance())) {
                if (!title.isEmpty() && !msg.isEmpty()) {
                    // The fresh id serves both as the notification id and as the PendingIntent
                    // request code, so each post gets its own content intent instead of replacing
                    // an earlier notification.
                    int notificationId = NotificationHelper.nextNotificationId(this, this.prefs);
                    Intent main_intent = new Intent(this, MainActivity.class);
                    main_intent.addFlags(67108864);
                    PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, main_intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationHelper.createChannel(notificationManager);
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "1000");
                    mBuilder.setSmallIcon(R.drawable.notification);
                    mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.launcher));
                    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                    style.bigText(msg);
                    mBuilder.setStyle(style);
                    mBuilder.setContentTitle(title);
                    mBuilder.setContentText(msg);
                    mBuilder.setAutoCancel(true);
                    mBuilder.setPriority(2);
                    mBuilder.setContentIntent(pIntent);
                    mBuilder.setDefaults(5);
                    // The SHOW "TRUE" event is logged only after notify and the sound call return.
                    // An exception in either goes to the catch and no event is logged.
                    notificationManager.notify(notificationId, mBuilder.build());
                    NotificationHelper.playNotificationSound(this);
                    Bundle bundle = new Bundle();
                    bundle.putString("NOT_TYPE", this.notificationType);
                    bundle.putString("NOT_ENABLED", this.notificationsEnabled ? "TRUE" : "FALSE");
                    bundle.putString("VALID_TIME", "TRUE");
                    bundle.putString("SHOW", "TRUE");
                    logNotificationEvent(bundle);
                }
            } else {
                Bundle bundle2 = new Bundle();
                bundle2.putString("NOT_TYPE", this.notificationType);
                bundle2.putString("NOT_ENABLED", this.notificationsEnabled ? "TRUE" : "FALSE");
                bundle2.putString("VALID_TIME", "FALSE");
                bundle2.putString("SHOW", "FALSE");
                logNotificationEvent(bundle2);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Same time gate and content as showNotification, plus the accent color and up to two action
     * buttons, but with no empty check on title or msg. An empty action label leaves that button
     * out. The first action broadcasts to NotificationUpdateActionReceiver; the second opens
     * SplashScreenActivity.
     */
    public final void showActionNotification(String title, String msg, String action1, String action2) {
        try {
            if (isWithinAllowedHours(Calendar.getInstance())) {
                int notificationId = NotificationHelper.nextNotificationId(this, this.prefs);
                Intent main_intent = new Intent(this, MainActivity.class);
                main_intent.addFlags(67108864);
                PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, main_intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationHelper.createChannel(notificationManager);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "1000");
                if (!action1.isEmpty()) {
                    Intent intentPositive = new Intent(this, NotificationUpdateActionReceiver.class);
                    // The extras hand the receiver this notification's id and the label shown on
                    // the button.
                    intentPositive.putExtra("notificationId", notificationId);
                    intentPositive.putExtra("action", action1);
                    // The notification id is the request code, so each notification's positive
                    // action keeps its own notificationId and action extras.
                    PendingIntent pendingIntentPositive = PendingIntent.getBroadcast(this, notificationId, intentPositive, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    mBuilder.addAction(0, action1, pendingIntentPositive);
                }
                if (!action2.isEmpty()) {
                    Intent intentNegative = new Intent(this, SplashScreenActivity.class);
                    intentNegative.addFlags(67108864);
                    PendingIntent pendingIntentNegative = PendingIntent.getActivity(getApplicationContext(), notificationId, intentNegative, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    mBuilder.addAction(0, action2, pendingIntentNegative);
                }
                mBuilder.setSmallIcon(R.drawable.notification);
                mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.launcher));
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(msg);
                mBuilder.setStyle(style);
                mBuilder.setContentTitle(title);
                mBuilder.setContentText(msg);
                mBuilder.setAutoCancel(true);
                mBuilder.setPriority(2);
                mBuilder.setContentIntent(pIntent);
                mBuilder.setDefaults(5);
                mBuilder.setColor(getResources().getColor(R.color.colorAccent));
                notificationManager.notify(notificationId, mBuilder.build());
                NotificationHelper.playNotificationSound(this);
                Bundle bundle = new Bundle();
                bundle.putString("NOT_TYPE", this.notificationType);
                bundle.putString("NOT_ENABLED", this.notificationsEnabled ? "TRUE" : "FALSE");
                bundle.putString("VALID_TIME", "TRUE");
                bundle.putString("SHOW", "TRUE");
                logNotificationEvent(bundle);
                // Returning here keeps the outside-window event below from being logged after a
                // successful post.
                return;
            }
            Bundle bundle2 = new Bundle();
            bundle2.putString("NOT_TYPE", this.notificationType);
            bundle2.putString("NOT_ENABLED", this.notificationsEnabled ? "TRUE" : "FALSE");
            bundle2.putString("VALID_TIME", "FALSE");
            bundle2.putString("SHOW", "FALSE");
            logNotificationEvent(bundle2);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Posts a video notification whose tap opens videoUrl through ACTION_VIEW. It has no hour
     * check of its own. With an imageUrl, building and posting is handed to VideoImageCallback
     * after a download through NotificationHelper, so notify is never called here on that path.
     * Either way the SHOW "TRUE" event is logged once the synchronous part finishes, before any
     * image arrives.
     */
    public final void showVideoNotification(String title, String message, String videoUrl, String imageUrl, String topic) {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationHelper.createChannel(notificationManager);
            int notificationId = NotificationHelper.nextNotificationId(this, this.prefs);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "1000");

            builder.setSmallIcon(R.drawable.notification);
            Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.launcher);
            builder.setLargeIcon(largeIcon);
            builder.setColor(ContextCompat.getColor(this, R.color.notification_color));
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(message);
            builder.setStyle(style);
            builder.setContentTitle(title);
            builder.setContentText(message);
            builder.setAutoCancel(true);
            builder.setPriority(2);
            builder.setDefaults(5);

            Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
            // The same PendingIntent is the content intent and, in the branch without an image,
            // the WATCH action, so both open the video.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, videoIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            Intent sharedIntent = new Intent(this, MainActivity.class);
            sharedIntent.putExtra("notificationId", notificationId);
            builder.setContentIntent(pendingIntent);

            if (imageUrl != null && !imageUrl.isEmpty()) {
                // The callback receives everything needed to finish later: the partly built
                // builder, its texts, the manager, the id and the topic.
                VideoImageCallback imageCallback = new VideoImageCallback();
                imageCallback.context = this;
                imageCallback.builder = builder;
                imageCallback.message = message;
                imageCallback.title = title;
                imageCallback.notificationManager = notificationManager;
                imageCallback.notificationId = notificationId;
                imageCallback.topic = topic;
                NotificationHelper.downloadFirebaseFile(imageUrl, imageCallback);
            } else {
                // Without a thumbnail the notification is posted right here with WATCH and DISMISS
                // buttons. DISMISS broadcasts the id to NotificationDismissReceiver.
                Intent stopIntent = new Intent(this, NotificationDismissReceiver.class);
                stopIntent.putExtra("notificationId", notificationId);
                // The notification id is the request code, so each dismiss intent keeps its own
                // notificationId extra.
                PendingIntent stopPendingIntent = PendingIntent.getBroadcast(this, notificationId, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                builder.addAction(android.R.drawable.ic_menu_view, "WATCH", pendingIntent);
                builder.addAction(android.R.drawable.ic_delete, "DISMISS", stopPendingIntent);

                notificationManager.notify(notificationId, builder.build());
                NotificationHelper.playNotificationSound(this);

                // Only this branch records the topic under VIDEO_RECEIVED_TOPICS, the list
                // handleNewVideo checks through isNewId before showing anything.
                NotificationHelper.addReceivedId(getApplicationContext(), topic, "VIDEO_RECEIVED_TOPICS");
            }

            Bundle bundle = new Bundle();
            bundle.putString("NOT_TYPE", this.notificationType);
            bundle.putString("NOT_ENABLED", this.notificationsEnabled ? "TRUE" : "FALSE");
            bundle.putString("VALID_TIME", "TRUE");
            bundle.putString("SHOW", "TRUE");
            logNotificationEvent(bundle);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Handles APP_NOT_INSERT by turning the payload into one Story, optionally storing it and
     * showing it. All of these must hold: the database exists, the remote-text preference is on,
     * "id" and "desc" are non-empty, the id is new under KEY_TEXT_NOTIFICATION_RECEIVED_IDS, and
     * either the hour is in the window or "checkValidTime" is not "true". Otherwise only an
     * analytics event is logged.
     */
    public final void handleTextNotificationInsert(JSONObject jsonObject) {
        try {
            boolean databaseExists = AdsManager.databaseExists(this);
            boolean notificationsEnabled = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean(getResources().getString(R.string.key_remote_text_not), true);
            String catId;
            String title;
            String description;
            String id;
            String checkValidTimeStr;
            String silentStr;

            // Missing keys get defaults: "dbSave" acts as "true", "silent" as "false" and
            // "checkValidTime" as "false". Only "id" is trimmed.
            id = jsonObject.has("id") ? jsonObject.getString("id").trim() : "";
            String saveToDatabaseStr = jsonObject.has("dbSave") ? jsonObject.getString("dbSave") : "true";
            silentStr = jsonObject.has("silent") ? jsonObject.getString("silent") : "false";
            catId = jsonObject.has("catId") ? jsonObject.getString("catId") : "";
            if (jsonObject.has("title"))
                title = jsonObject.getString("title");
            else title = "";
            if (jsonObject.has("desc"))
                description = jsonObject.getString("desc");
            else description = "";
            checkValidTimeStr = jsonObject.has("checkValidTime") ? jsonObject.getString("checkValidTime") : "false";

            // isNewId is consulted before the other checks, so it runs even for messages rejected
            // for other reasons. An empty id is rejected by the gate below whatever isNewId
            // returned.
            boolean duplicateNotification = !NotificationHelper.isNewId(getApplicationContext(), id, "KEY_TEXT_NOTIFICATION_RECEIVED_IDS");

            // The window only matters when checkValidTime is "true". A message at 23:30 with it
            // set is rejected, while the same message without it is accepted.
            boolean isWithinHour = isWithinAllowedHours(Calendar.getInstance());

            if (databaseExists && notificationsEnabled && !id.isEmpty() && !description.isEmpty() && !duplicateNotification && (isWithinHour || !checkValidTimeStr.equals("true"))) {
                // catId must parse as an integer. A missing catId is "", which throws
                // NumberFormatException; the JSONException catch below does not take it, so it
                // ends in handleNow's catch before anything is saved.
                int catIdInt = Integer.parseInt(catId);
                Story story = new Story();
                // id is non-empty whenever this line runs, so the zero fallback is never taken and
                // the id is always parsed.
                story.id = id.isEmpty() ? 0 : Integer.parseInt(id);
                story.typeId = catIdInt;
                story.title = title;
                story.description = description;
                // New stories start unread and not favourite, with the string flags "0" and empty
                // notes.
                story.read = "0";
                story.favourite = "0";
                story.notes = "";
                ArrayList<Story> storyList = new ArrayList<>();
                storyList.add(story);
                // The list always holds the one story built above, so only "dbSave" decides this
                // branch.
                if (saveToDatabaseStr.equals("true") && storyList.size() > 0) {
                    // Saves the stories in the background once the database task has been queued.
                    Context applicationContext = getApplicationContext();
                    // The BackgroundTask built from this holder is queued first, and the insert
                    // runnable after it. Both are given the same DelayedAction2 instance.
                    TypedHolder databaseHelper = new TypedHolder(applicationContext, 1, (byte) 0);
                    databaseHelper.count = 1;
                    DelayedAction2 delayedAction = new DelayedAction2(10);
                    DbExecutor.execute(new BackgroundTask(databaseHelper, 1, delayedAction));
                    // The second argument differs per caller: this handler passes 0,
                    // handleTextNotification 1 and handleAppNotUpdate 2.
                    InsertionCallback callback = new InsertionCallback(this, 0);
                    try {
                        MultiHolder insertTask = new MultiHolder(storyList, 2, callback);
                        DbExecutor.execute(new DbRunnable(delayedAction, insertTask, 1));
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                    // After the insert is queued, the story is shown only when "silent" is exactly
                    // "false". The size and duplicate checks always pass here, since the outer
                    // gate already required a new id. IS_NOTIFICATION_OPENED is reset just before
                    // showing.
                    if (silentStr.equals("false") && storyList.size() == 1 && !duplicateNotification) {
                        this.prefs.saveBoolean("IS_NOTIFICATION_OPENED", false);

                        NotificationHelper.showTextNotification(getApplicationContext(), storyList.get(0), "REMOTE_TEXT", title);
                    }
                } else {
                    // When "dbSave" is anything but "true", nothing is stored and showNotification
                    // is used, with its own time gate, whatever "silent" says.
                    showNotification(title, description);
                    this.prefs.saveBoolean("IS_NOTIFICATION_OPENED", false);
                }
            } else {
                // The rejection event reports the per-kind preference as NOT_ENABLED and uses "0"
                // for an empty id. For a repeated id it adds DUPLICATE and replaces SHOW "FALSE"
                // with "DUPLICATE".
                Bundle bundle = new Bundle();
                bundle.putString("NOT_TYPE", this.notificationType);
                bundle.putString("NOT_ENABLED", notificationsEnabled ? "TRUE" : "FALSE");
                bundle.putString("SHOW", "FALSE");
                bundle.putString("NOT_ID", !id.isEmpty() ? id : "0");
                if (duplicateNotification) {
                    bundle.putString("DUPLICATE", id);
                    bundle.putString("SHOW", "DUPLICATE");
                }
                logNotificationEvent(bundle);
            }
        } catch (JSONException e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Handles APP_NOT_IMAGE by passing the whole payload to PictureNotificationWorker, either at
     * once or scheduled. The gate requires the remote-image preference and a non-empty id new
     * under KEY_PICTURE_NOTIFICATION_RECEIVED_IDS. It also requires the hour window when
     * "checkValidTime" is "true".
     */
    public final void handlePictureNotification(JSONObject jsonObject) {
        try {
            boolean serverEnabled = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean(getResources().getString(R.string.key_remote_image_not), true);

            String id;
            String checkValidTimeStr;

            id = jsonObject.has("id") ? jsonObject.getString("id").trim() : "";
            checkValidTimeStr = jsonObject.has("checkValidTime") ? jsonObject.getString("checkValidTime") : "false";
            boolean duplicateNotification = !NotificationHelper.isNewId(getApplicationContext(), id, "KEY_PICTURE_NOTIFICATION_RECEIVED_IDS");
            boolean isWithinHour = isWithinAllowedHours(Calendar.getInstance());

            if (serverEnabled && !id.isEmpty() && !duplicateNotification && (isWithinHour || !checkValidTimeStr.equals("true"))) {
                String dataVal = jsonObject.toString();
                String timeVal = jsonObject.has("time") ? jsonObject.getString("time") : "";
                String dateVal = jsonObject.has("date") ? jsonObject.getString("date") : "";

                timeVal = timeVal.trim();
                dateVal = dateVal.trim();

                // Immediate work needs both an empty "time" and a current hour inside the window.
                // For example, a message with no time and no checkValidTime arriving at 23:10
                // passes the gate but is scheduled instead.
                if (timeVal.isEmpty() && isWithinHour) {
                    NotificationHelper.enqueueWorker(dataVal, getApplicationContext(), PictureNotificationWorker.class);
                } else {
                    // PENDING_INFO is added only on the scheduled path, so the worker sees it only
                    // for deferred notifications. The immediate path sends the original payload.
                    jsonObject.put("PENDING_INFO", "PENDING_IMAGE");
                    dataVal = jsonObject.toString();
                    // A ten-character date, a space and a five-character time give exactly 16
                    // characters, and only then is the combined string scheduled. With no date,
                    // the trimmed string is just the time, which is used if it contains a colon.
                    // Otherwise the stored KEY_PENDING_IMAGE_NOT_TIME is used, defaulting to
                    // "20:15".
                    String dateTimeStr = (dateVal + " " + timeVal).trim();
                    if (dateTimeStr.length() == 16)
                        NotificationHelper.scheduleDelayedWork(dateTimeStr, dataVal, getApplicationContext(), PictureNotificationWorker.class);
                    else
                        NotificationHelper.scheduleDelayedWork(timeVal.contains(":") ? timeVal : ((SharedPreferences) this.prefs.primary).getString("KEY_PENDING_IMAGE_NOT_TIME", "20:15"), dataVal, getApplicationContext(), PictureNotificationWorker.class);

                    Bundle bundle = new Bundle();
                    bundle.putString("NOT_TYPE", this.notificationType);
                    // The hour is checked again at logging time rather than reusing isWithinHour.
                    bundle.putString("VALID_TIME", isWithinAllowedHours(Calendar.getInstance()) ? "TRUE" : "FALSE");
                    bundle.putString("SET_PENDING", "TRUE");
                    bundle.putString("SHOW", "FALSE");
                    logNotificationEvent(bundle);
                }
            } else {
                // Rejection events carry the global switch, the window and the picture preference.
                // A repeated id is logged as the id followed by "_TRUE_D", with SHOW "DUPLICATE".
                Bundle bundle = new Bundle();
                bundle.putString("NOT_TYPE", this.notificationType);
                bundle.putString("NOT_ENABLED", this.notificationsEnabled ? "TRUE" : "FALSE");
                bundle.putString("VALID_TIME", isWithinHour ? "TRUE" : "FALSE");
                bundle.putString("PICTURE_NOT_ENABLED", serverEnabled ? "TRUE" : "FALSE");
                bundle.putString("SHOW", "FALSE");
                if (duplicateNotification && !id.isEmpty()) {
                    bundle.putString("DUPLICATE", id + "_TRUE_D");
                    bundle.putString("SHOW", "DUPLICATE");
                }
                logNotificationEvent(bundle);
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Handles APP_NOT_TEXT, sharing the KEY_TEXT_NOTIFICATION_RECEIVED_IDS list key with
     * handleTextNotificationInsert. It requires the database, the remote-text preference and a new
     * non-empty id. There is no checkValidTime here; the hour window instead decides between
     * showing now and scheduling.
     */
    public final void handleTextNotification(JSONObject jsonObject) {
        try {
            boolean databaseExists = AdsManager.databaseExists(this);
            boolean notificationsEnabled = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean(getResources().getString(R.string.key_remote_text_not), true);
            String title;
            String description;
            String id;

            id = jsonObject.has("id") ? jsonObject.getString("id").trim() : "";

            boolean duplicateNotification = !NotificationHelper.isNewId(getApplicationContext(), id, "KEY_TEXT_NOTIFICATION_RECEIVED_IDS");
            if (databaseExists && notificationsEnabled && !id.isEmpty() && !duplicateNotification) {

                String timeVal = jsonObject.has("time") ? jsonObject.getString("time") : "";
                String dateVal = jsonObject.has("date") ? jsonObject.getString("date") : "";
                timeVal = timeVal.trim();
                dateVal = dateVal.trim();

                // Any explicit "time", or arrival outside 06:00 to 22:59, sends the payload to
                // TextNotificationWorker marked FUTURE_TEXT. Date and time are resolved as in the
                // picture handler, falling back to KEY_PENDING_TEXT_NOT_TIME, default "12:15".
                if (!timeVal.isEmpty() || !isWithinAllowedHours(Calendar.getInstance())) {
                    jsonObject.put("PENDING_INFO", "FUTURE_TEXT");
                    String dataVal = jsonObject.toString();
                    String dateTimeStr = (dateVal + " " + timeVal).trim();
                    if (dateTimeStr.length() == 16)
                        NotificationHelper.scheduleDelayedWork(dateTimeStr, dataVal, getApplicationContext(), TextNotificationWorker.class);
                    else
                        NotificationHelper.scheduleDelayedWork(timeVal.contains(":") ? timeVal : ((SharedPreferences) this.prefs.primary).getString("KEY_PENDING_TEXT_NOT_TIME", "12:15"), dataVal, getApplicationContext(), TextNotificationWorker.class);

                    Bundle bundle = new Bundle();
                    bundle.putString("NOT_TYPE", this.notificationType);
                    bundle.putString("NOT_ENABLED", notificationsEnabled ? "TRUE" : "FALSE");
                    bundle.putString("VALID_TIME", isWithinAllowedHours(Calendar.getInstance()) ? "TRUE" : "FALSE");
                    bundle.putString("SET_PENDING", "TRUE");
                    bundle.putString("SHOW", "FALSE");
                    logNotificationEvent(bundle);
                } else {
                    // The immediate path always saves and shows, with no "dbSave" or "silent"
                    // option. A missing or non-numeric catId throws before anything is queued.
                    String catId = jsonObject.has("catId") ? jsonObject.getString("catId") : "";
                    if (jsonObject.has("title"))
                        title = jsonObject.getString("title");
                    else title = "";
                    if (jsonObject.has("desc"))
                        description = jsonObject.getString("desc");
                    else description = "";

                    int catIdInt = Integer.parseInt(catId);
                    Story story = new Story();
                    story.id = id.isEmpty() ? 0 : Integer.parseInt(id);
                    story.typeId = catIdInt;
                    story.title = title;
                    story.description = description;
                    story.read = "0";
                    story.favourite = "0";
                    story.notes = "";
                    ArrayList<Story> storyList = new ArrayList<>();
                    storyList.add(story);

                    // Saves the stories in the background once the database task has been queued.
                    Context applicationContext = getApplicationContext();
                    TypedHolder databaseHelper = new TypedHolder(applicationContext, 1, (byte) 0);
                    databaseHelper.count = 1;
                    DelayedAction2 delayedAction = new DelayedAction2(10);
                    DbExecutor.execute(new BackgroundTask(databaseHelper, 1, delayedAction));
                    InsertionCallback callback = new InsertionCallback(this, 1);
                    try {
                        MultiHolder insertTask = new MultiHolder(storyList, 2, callback);
                        DbExecutor.execute(new DbRunnable(delayedAction, insertTask, 1));
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                    // Shows the story after the insert is queued. It passes its own label,
                    // "REMOTE_TEXT1", where the insert handler passes "REMOTE_TEXT".
                    this.prefs.saveBoolean("IS_NOTIFICATION_OPENED", false);
                    NotificationHelper.showTextNotification(getApplicationContext(), storyList.get(0), "REMOTE_TEXT1", title);
                }
            } else {
                // The rejection event fixes NOT_TYPE as "APP_NOT_TEXT" and reports the global
                // switch as NOT_ENABLED and the per-kind switch as REMOTE_NOT_ENABLED. It has no
                // SHOW key unless the id was repeated.
                Bundle bundle = new Bundle();
                bundle.putString("NOT_TYPE", "APP_NOT_TEXT");
                bundle.putString("NOT_ENABLED", this.notificationsEnabled ? "TRUE" : "FALSE");
                bundle.putString("DB_EXISTS", databaseExists ? "TRUE" : "FALSE");
                bundle.putString("REMOTE_NOT_ENABLED", notificationsEnabled ? "TRUE" : "FALSE");
                bundle.putString("NOT_ID", !id.isEmpty() ? id : "0");
                if (duplicateNotification) {
                    bundle.putString("DUPLICATE", id);
                    bundle.putString("SHOW", "DUPLICATE");
                }
                logNotificationEvent(bundle);
            }
        } catch (JSONException e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Returns true when the hour of day is 6 to 22 inclusive, that is 06:00 through 22:59 in the
     * calendar's time zone. For example, 22:45 gives hour 22 and true, while 23:00 and 05:59 give
     * false. A null calendar means now, and any exception yields false.
     */
    public static boolean isWithinAllowedHours(Calendar calendar) {
        try {
            Calendar c = calendar == null ? Calendar.getInstance() : calendar;
            int hour = c.get(Calendar.HOUR_OF_DAY);
            if (hour >= 6 && hour <= 22)
                return true;
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return false;
    }

    /**
     * Handles APP_UPDATE. A non-empty "appVersion" is stored under both NEW_VERSION_NAME and
     * NEW_VERSION whatever else the payload says. A notification follows only when "silent" is
     * exactly "false" and the version is numerically above 2.3.
     */
    public final void handleAppUpdate(JSONObject jsonObject) {
        try {
            String appVersion = "";
            if (jsonObject.has("appVersion"))
                appVersion = jsonObject.getString("appVersion");
            if (!appVersion.isEmpty()) {
                this.prefs.saveString("NEW_VERSION_NAME", appVersion);
                this.prefs.saveString("NEW_VERSION", appVersion);
                String silent = "";
                if (jsonObject.has("silent"))
                    silent = jsonObject.getString("silent");
                if (silent.equals("false")) {
                    // Versions compare as floats, so "2.4" shows and "2.3" does not. A non-numeric
                    // version throws NumberFormatException, which escapes this method's catch and
                    // also skips the cancel loop below.
                    float version = Float.parseFloat(appVersion);
                    float val = Float.parseFloat("2.3");
                    if (val < version) {
                        String title = "";
                        if (jsonObject.has("not_title"))
                            title = jsonObject.getString("not_title");
                        String msg = "";
                        if (jsonObject.has("not_msg"))
                            msg = jsonObject.getString("not_msg");
                        // Boolean.parseBoolean is true only for "true" in any letter case, so
                        // other values give the plain notification. The button labels default to
                        // "UPDATE" and "LEARN MORE".
                        String showActionStr = jsonObject.has("showActionButtons") ? jsonObject.getString("showActionButtons") : "false";
                        boolean showActionButtons = Boolean.parseBoolean(showActionStr);
                        String action1 = jsonObject.has("action1") ? jsonObject.getString("action1") : "UPDATE";
                        String action2 = jsonObject.has("action2") ? jsonObject.getString("action2") : "LEARN MORE";
                        if (showActionButtons)
                            showActionNotification(title, msg, action1, action2);
                        else
                            showNotification(title, msg);
                        this.prefs.saveBoolean("IS_NOTIFICATION_OPENED", false);
                    }
                }
            }

            // Runs for every APP_UPDATE message that reaches it, silent or not and even without
            // appVersion. It cancels work registered under the fully qualified names of these four
            // worker classes.
            String[] classes = {
                    "PictureNotificationWorker", "TextNotificationWorker", "ArticleNotificationWorker",
                    "DailyLocalReminderWorker"
            };
            for (String str : classes)
                AppUtils.cancelWork(getApplicationContext(), "com.galnonia.englishstories.scheduling." + str);

        } catch (JSONException e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Handles APP_NOTIFY. It prefers "not_title" over "title" and "not_msg" over "desc". It shows
     * only when the global switch is on and both texts are non-empty, and showNotification still
     * applies the hour window.
     */
    public final void handleAppNotify(JSONObject jsonObject) {
        try {
            String title = "";
            String message = "";
            if (jsonObject.has("not_title")) {
                title = jsonObject.getString("not_title");
            } else if (jsonObject.has("title")) {
                title = jsonObject.getString("title");
            }
            if (jsonObject.has("not_msg")) {
                message = jsonObject.getString("not_msg");
            } else if (jsonObject.has("desc")) {
                message = jsonObject.getString("desc");
            }
            if (this.notificationsEnabled && !title.isEmpty() && !message.isEmpty()) {
                showNotification(title, message);
                this.prefs.saveBoolean("IS_NOTIFICATION_OPENED", false);
            }
        } catch (JSONException e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Every analytics event goes out under the single name "MESSAGING_SERVICE", with the bundle as
     * its parameters. Failures are logged here and never reach the caller.
     */
    public final void logNotificationEvent(Bundle bundle) {
        try {
            AppUtils.logEvent(this.analytics, getApplicationContext(), "MESSAGING_SERVICE", bundle);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Handles APP_NEW, promoting another app. Messages with no package, or with this app's own
     * package name, are ignored.
     */
    public final void handleNewApp(JSONObject jsonObject) {
        try {
            String packageName = jsonObject.has("package") ? jsonObject.getString("package").trim() : "";
            if (!packageName.isEmpty() && !packageName.equals("com.galnonia.englishstories")) {
                String title = "";
                String message = "";
                String imageUrl = "";
                String rating = "";

                if (jsonObject.has("not_title"))
                    title = jsonObject.getString("not_title");
                if (jsonObject.has("not_msg"))
                    message = jsonObject.getString("not_msg");

                if (jsonObject.has("bannerUrl"))
                    imageUrl = jsonObject.getString("bannerUrl");
                if (jsonObject.has("rating"))
                    rating = jsonObject.getString("rating");

                // The five fields are joined with "@@" in a fixed order: title, message, package,
                // banner URL, rating. Empty fields leave adjacent separators, so "T@@M@@p@@@@"
                // means the banner and rating were missing.
                String data = title + "@@" + message + "@@" + packageName + "@@" + imageUrl + "@@" + rating;

                // The promotion is saved before the silent and switch checks, so it is kept even
                // when no notification is shown.
                this.prefs.saveString("NEW_APP", data);

                String silent = "";
                if (jsonObject.has("silent"))
                    silent = jsonObject.getString("silent");
                if (silent.equals("false") && this.notificationsEnabled) {
                    showNotification(title, message);
                    this.prefs.saveBoolean("IS_NOTIFICATION_OPENED", false);
                }
                // Only the disabled case is logged here. A silent message with notifications on
                // logs nothing.
                if (!this.notificationsEnabled) {
                    Bundle bundle = new Bundle();
                    bundle.putString("NOT_TYPE", this.notificationType);
                    bundle.putString("NOT_ENABLED", this.notificationsEnabled ? "TRUE" : "FALSE");
                    bundle.putString("VALID_TIME", "TRUE");
                    bundle.putString("SHOW", "FALSE");
                    logNotificationEvent(bundle);
                }
            }
        } catch (JSONException e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Handles APP_NOT_UPDATE by queuing a database write of a Story holding only id, title and
     * description. There is no preference, repeat or time check, and no notification. An empty id
     * returns early; a non-numeric id throws out to handleNow.
     */
    public final void handleAppNotUpdate(JSONObject jsonObject) {
        try {
            String id = "";
            String title = "";
            String description = "";

            Story story;
            ArrayList<Story> storyList = new ArrayList<>();
            if (jsonObject.has("id")) {
                id = jsonObject.getString("id").trim();
            }
            if (jsonObject.has("title")) {
                title = jsonObject.getString("title").trim();
            }
            if (jsonObject.has("desc")) {
                description = jsonObject.getString("desc");
            }
            if (id.isEmpty()) {
                return;
            }
            story = new Story();
            story.id = Integer.parseInt(id);
            story.title = title;
            story.description = description;
            storyList.add(story);

            // The list always holds the one story built above, so this block always runs. Queuing
            // follows the same BackgroundTask-then-DbRunnable order as the text handlers, with
            // callback argument 2.
            if (storyList.size() > 0) {
                // Saves the stories in the background once the database task has been queued.
                Context applicationContext = getApplicationContext();
                TypedHolder databaseHelper = new TypedHolder(applicationContext, 1, (byte) 0);
                databaseHelper.count = 1;
                DelayedAction2 delayedAction = new DelayedAction2(10);
                DbExecutor.execute(new BackgroundTask(databaseHelper, 1, delayedAction));
                InsertionCallback callback = new InsertionCallback(this, 2);
                try {
                    Ph insertTask = new Ph(storyList, 2, callback);
                    DbExecutor.execute(new DbRunnable(delayedAction, insertTask, 1));
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        } catch (JSONException e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Handles NEW_ARTICLE by passing the payload to ArticleNotificationWorker now or later, and
     * keeping a copy under KEY_REMOTE_NOT_ARTICLE in some paths. The gate matches the picture
     * handler's, using the article preference and KEY_ARTICLE_NOTIFICATION_RECEIVED_IDS.
     */
    public final void handleNewArticle(JSONObject jsonObject) {
        try {
            boolean enabled = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean(getResources().getString(R.string.key_new_article_notification), true);

            String data;
            String id;
            String checkValidTimeStr;

            id = jsonObject.has("id") ? jsonObject.getString("id").trim() : "";
            checkValidTimeStr = jsonObject.has("checkValidTime") ? jsonObject.getString("checkValidTime") : "false";

            boolean duplicateNotification = !NotificationHelper.isNewId(getApplicationContext(), id, "KEY_ARTICLE_NOTIFICATION_RECEIVED_IDS");
            boolean isWithinHour = isWithinAllowedHours(Calendar.getInstance());
            if (enabled && !id.isEmpty() && !duplicateNotification && (isWithinHour || !checkValidTimeStr.equals("true"))) {
                data = jsonObject.toString();

                String timeVal = jsonObject.has("time") ? jsonObject.getString("time") : "";
                String dateVal = jsonObject.has("date") ? jsonObject.getString("date") : "";

                timeVal = timeVal.trim();
                dateVal = dateVal.trim();

                if (timeVal.isEmpty() && isWithinHour) {
                    // On the immediate path the original JSON is saved before the worker is
                    // enqueued.
                    this.prefs.saveString("KEY_REMOTE_NOT_ARTICLE", data);
                    NotificationHelper.enqueueWorker(data, getApplicationContext(), ArticleNotificationWorker.class);
                } else {
                    jsonObject.put("PENDING_INFO", "PENDING_ARTICLE");
                    String dataVal = jsonObject.toString();
                    String dateTimeStr = (dateVal + " " + timeVal).trim();
                    // With a full 16-character date and time, the work is scheduled but
                    // KEY_REMOTE_NOT_ARTICLE is left unchanged. Only the time-only fallback saves
                    // the PENDING_ARTICLE copy.
                    if (dateTimeStr.length() == 16)
                        NotificationHelper.scheduleDelayedWork(dateTimeStr, dataVal, getApplicationContext(), ArticleNotificationWorker.class);
                    else {
                        // Unlike the picture and text handlers, any non-empty time is used as is,
                        // with or without a colon. An empty time falls back to
                        // KEY_PENDING_ARTICLE_NOT_TIME, default "10:15".
                        NotificationHelper.scheduleDelayedWork(timeVal.length() > 0 ? timeVal : ((SharedPreferences) this.prefs.primary).getString("KEY_PENDING_ARTICLE_NOT_TIME", "10:15"), dataVal, getApplicationContext(), ArticleNotificationWorker.class);
                        this.prefs.saveString("KEY_REMOTE_NOT_ARTICLE", dataVal);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("NOT_TYPE", this.notificationType);
                    bundle.putString("VALID_TIME", isWithinAllowedHours(Calendar.getInstance()) ? "TRUE" : "FALSE");
                    bundle.putString("SET_PENDING", "TRUE");
                    bundle.putString("SHOW", "FALSE");
                    logNotificationEvent(bundle);
                }
            } else {
                // Rejection event shaped like the picture handler's, adding ARTICLE_NOT_ENABLED
                // and NOT_ID, which is "0" for an empty id.
                Bundle bundle = new Bundle();
                bundle.putString("NOT_TYPE", this.notificationType);
                bundle.putString("NOT_ENABLED", this.notificationsEnabled ? "TRUE" : "FALSE");
                bundle.putString("VALID_TIME", isWithinHour ? "TRUE" : "FALSE");
                bundle.putString("ARTICLE_NOT_ENABLED", enabled ? "TRUE" : "FALSE");
                bundle.putString("SHOW", "FALSE");
                bundle.putString("NOT_ID", id.isEmpty() ? "0" : id);
                if (duplicateNotification && !id.isEmpty()) {
                    bundle.putString("DUPLICATE", id + "_TRUE_D");
                    bundle.putString("SHOW", "DUPLICATE");
                }
                logNotificationEvent(bundle);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Handles NEW_VIDEO. It returns without logging when the video preference is off or the hour
     * is outside the window, so on this path the video notification is posted only within hours.
     */
    public final void handleNewVideo(JSONObject jsonObject) {
        try {
            boolean notificationsEnabled = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean(getResources().getString(R.string.key_video_not), true);

            String title = "";
            String message = "";
            String videoUrl = "";
            String imageUrl = "";
            String topic = "";

            if (!notificationsEnabled)
                return;

            if (!isWithinAllowedHours(Calendar.getInstance()))
                return;

            if (jsonObject.has("not_title"))
                title = jsonObject.getString("not_title");
            if (jsonObject.has("not_msg"))
                message = jsonObject.getString("not_msg");
            if (jsonObject.has("videoUrl"))
                videoUrl = jsonObject.getString("videoUrl");
            if (jsonObject.has("thumbnailUrl"))
                imageUrl = jsonObject.getString("thumbnailUrl");
            if (jsonObject.has("not_name"))
                topic = jsonObject.getString("not_name");

            // The flag holds isNewId's result for the topic under VIDEO_RECEIVED_TOPICS, and a
            // true value lets the notification through. The topic joins that list only when
            // showVideoNotification posts without a thumbnail.
            boolean duplicate = NotificationHelper.isNewId(getApplicationContext(), topic, "VIDEO_RECEIVED_TOPICS");
            String silent = jsonObject.has("silent") ? jsonObject.getString("silent") : "";
            // "silent" must be exactly "false". A missing key gives "", so nothing is shown; an
            // empty videoUrl also shows nothing.
            if (duplicate && silent.equals("false") && !videoUrl.isEmpty()) {
                showVideoNotification(title, message, videoUrl, imageUrl, topic);
            }

        } catch (JSONException e) {
            AppUtils.logException(e);
        }
    }
}
