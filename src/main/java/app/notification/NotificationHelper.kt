/*
 * Turns incoming JSON payloads into story, quote-image and article notifications, and schedules
 * the alarms and WorkManager jobs that later deliver such payloads. Each handle method parses a
 * payload and drops ids already recorded under a per-type '@'-joined preference key. A text
 * payload is then shown directly. For an image or article payload, loadGlideImage is started with
 * a listener object that receives the bitmap and does the posting. Every method shares the
 * object's mutable fields, so the current payload id, notification type and server URL are
 * process-wide, and the next payload overwrites them. Nearly every method catches Exception and
 * logs it instead of propagating it.
 */
package app.notification

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.core2.DelayedAction2
import app.ads.AdsManager
import app.ads.AppUtils
import app.ads.BitmapCallback as FirebaseDownloadCallback
import app.ads.ImageLoadCallback as ImageResultCallback
import app.ads.MultiHolder
import app.codec.TypedHolder
import app.listeners.ImageLoadCallback
import app.listeners.BackgroundTask
import app.db.DbExecutor
import app.db.DbRunnable
import app.worker.TaskExecutor
import com.google.firebase.analytics.FirebaseAnalytics
import com.galnonia.englishstories.R
import com.galnonia.englishstories.activities.MainActivity
import com.galnonia.englishstories.models.LocalAlarm
import com.galnonia.englishstories.models.QuoteImage
import com.galnonia.englishstories.models.Story
import com.galnonia.englishstories.scheduling.AlarmReceiver
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.math.ln
import kotlin.math.min
import org.json.JSONObject

object NotificationHelper {
    /**
     * Cached preference holder, filled lazily by getPrefs. Many methods reassign it from getPrefs
     * before use. Reads go through its primary member cast to SharedPreferences, while writes use
     * the holder's own save methods.
     */
    @JvmField var prefs: MultiHolder? = null

    /**
     * Kind of notification being processed: "IMAGE" from handleImageNotification, "ARTICLE" from
     * handleArticleNotification, the payload type from showTextNotification. loadHttpImage reads
     * it to decide whether a failed download gets the Firebase Storage fallback.
     */
    @JvmField var notificationType: String = ""
    /**
     * Last numeric id handed to loadGlideImage, set by both the image and the article handler, so
     * the two paths share it. A payload whose id equals it is logged as a duplicate instead of
     * loaded. scheduleDelayedWork resets it to 0.
     */
    @JvmField var lastArticleId: Int = 0
    /**
     * Id of the last image notification posted in this process. showImageNotification checks it
     * alongside the persisted IMAGE_ID preference. It starts at 0 and is not saved.
     */
    @JvmField var lastImageId: Int = 0
    /**
     * Base server URL that image paths are resolved against. The Glide and OkHttp loaders pass it
     * through AppUtils.pickBaseUrl before each attempt, and the chosen value is reported to the
     * listener and to analytics.
     */
    @JvmField var serveUrl: String = AdsManager.baseUrl
    /**
     * Id string of the payload being handled. It is set before the duplicate checks so the loaders
     * and show methods can tag analytics events with it. It is not the integer passed to
     * NotificationManager.notify; that one comes from nextNotificationId.
     */
    @JvmField var notificationId: String = ""
    /**
     * Replaced with the FirebaseAnalytics instance on every logAnalytics call.
     */
    @JvmField var analytics: FirebaseAnalytics? = null

    /**
     * Cancels an alarm registered by scheduleDailyAlarm. A PendingIntent matches only when both
     * the request code and the intent match, so this uses the same AlarmReceiver intent and the
     * same Long-to-Int truncation of the id. For example, an id whose low 32 bits are 5 targets
     * request code 5. FLAG_UPDATE_CURRENT returns the existing PendingIntent or creates one, so
     * the call also works when no alarm is set. The final cancel() then invalidates the
     * PendingIntent itself.
     */
    @JvmStatic fun cancelAlarm(mContext: Context, delayInMillis: Long) {
        try {
            val alarmIntent = Intent(mContext, AlarmReceiver::class.java)

            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            val pendingIntent =
                PendingIntent.getBroadcast(mContext, delayInMillis.toInt(), alarmIntent, flags)
            // The cast allows a null service; in that case only the PendingIntent is cancelled.
            val am = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            if (am != null) {
                am.cancel(pendingIntent)
            }
            pendingIntent?.cancel()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Cancels every saved daily alarm, then disables the AlarmReceiver component so it stops
     * receiving broadcasts until scheduleDailyAlarm enables it again. If the holder is null or an
     * element is not a LocalAlarm, the loop throws and the exception is logged. The receiver is
     * then left enabled.
     */
    @JvmStatic fun disableAlarm(mContext: Context) {
        try {
            // scheduleDailyAlarm registers each alarm with its trigger time as request code, so
            // each saved alarm is cancelled by the id it was saved with.
            for (alarm in getPrefs(mContext)!!.loadAlarms()) {
                cancelAlarm(mContext, (alarm as LocalAlarm).alarmID)
            }

            // DONT_KILL_APP lets the component state change without stopping the running process.
            val receiver = ComponentName(mContext, AlarmReceiver::class.java)

            val pm = mContext.packageManager

            pm.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Creates the notification channel on Android O and later, and only when
     * NotificationChannels.getChannel returns null. An existing channel is never modified here, so
     * the sound, light and lockscreen settings below apply only on first creation. Below O, or
     * with a null manager, the method does nothing. Callers can therefore invoke it before every
     * notification.
     */
    @JvmStatic fun createChannel(notificationManager: NotificationManager?) {
        try {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && notificationManager != null) {
                val soundUri: Uri? =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                var notificationChannel: NotificationChannel? =
                    NotificationChannels.getChannel(notificationManager)

                if (notificationChannel == null) {
                    NotificationChannels.doNothing()

                    notificationChannel = NotificationChannels.createDefaultChannel()
                    NotificationChannels.setChannelDescription(notificationChannel)
                    NotificationChannels.enableLights(notificationChannel)
                    NotificationChannels.showBadge(notificationChannel)
                    notificationChannel.setVibrationPattern(longArrayOf(0L))
                    NotificationChannels.setRedLight(notificationChannel)
                    NotificationChannels.disableVibration(notificationChannel)
                    NotificationChannels.setLockscreenPublic(notificationChannel)

                    // Only a non-null default sound URI is attached; otherwise the channel keeps
                    // its own default sound.
                    if (soundUri != null) {
                        val audioAttributes = AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build()
                        notificationChannel.setSound(soundUri, audioAttributes)
                    }

                    // Registration happens only inside the null branch, so later calls end after
                    // the lookup.
                    notificationManager.createNotificationChannel(notificationChannel)
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }


    /**
     * Fallback loader. It takes everything after the storage-host marker in the URL as a file path
     * and fetches that path from Firebase Storage, wrapping the listener in SpacesCallback. When
     * the split does not give exactly two parts, the listener gets a null bitmap with an empty
     * server string and a _FIRE_FAIL_A event is logged. A null URL throws at the split and is only
     * logged, so the listener is not called.
     */
    @JvmStatic fun loadSpacesImage(
        listener: ImageResultCallback?,
        context: Context,
        resolvedUrl: String?
    ) {
        try {
            // Expecting URL like https://<bucket>.<region>.digitaloceanspaces.com/<filename>
            val marker = "digitaloceanspaces.com/"

            // dropLastWhile removes a trailing empty piece, so a URL ending right at the marker
            // gives one part and fails. A URL containing the marker twice gives three parts and
            // also fails.
            val parts = resolvedUrl!!.split(marker.toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

            if (parts.size == 2) {
                val fileName = parts[1]

                // Any subfolders after the marker stay in the name and are used as a path from the
                // storage root.
                downloadFirebaseFile(fileName, SpacesCallback(listener, 0, context))
            } else {
                listener!!.onImageLoaded(null, "")

                val bundle = Bundle()
                bundle.putString("IMAGE_LOAD", notificationId + "_FIRE_FAIL_A")
                logAnalytics(context, bundle)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Blocking download over HttpURLConnection, so on Android it has to run off the main thread.
     * Only status 200 counts as success: the body is decoded and the result goes to the listener
     * with a _HTTP_PASS event, even when decodeStream returns null for a non-image body. A non-200
     * status logs _HTTP_FAIL_A and an exception logs _HTTP_FAIL_B. In both cases an "IMAGE"
     * notification retries through loadSpacesImage with the resolved URL, and any other type
     * reports null.
     */
    @JvmStatic fun loadHttpImage(
        listener: ImageResultCallback?,
        context: Context,
        imagePath: String?
    ) {
        // This loader always starts from AdsManager.baseUrl. The Glide and OkHttp loaders instead
        // hand the current serveUrl to pickBaseUrl.
        serveUrl = AdsManager.baseUrl

        val finalUrl = AppUtils.resolveUrl(imagePath, serveUrl)

        var connection: HttpURLConnection? = null
        try {
            val url: URL = URL(finalUrl)
            connection = url.openConnection() as HttpURLConnection
            connection.setDoInput(true)
            // Only the connect phase is limited here, to 90 seconds.
            connection.connectTimeout = 90000
            connection.connect()
            if (connection.responseCode == 200) {
                val streamBitmap = BitmapFactory.decodeStream(connection.inputStream)
                listener!!.onImageLoaded(streamBitmap, serveUrl)

                val bundle = Bundle()
                bundle.putString("IMAGE_LOAD", notificationId + "_HTTP_PASS")
                bundle.putString(
                    "SERVE_NAME",
                    AppUtils.extractServerCode(serveUrl) + "_HTTP_PASS"
                )
                logAnalytics(context, bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("IMAGE_LOAD", notificationId + "_HTTP_FAIL_A")
                bundle.putString(
                    "SERVE_NAME",
                    AppUtils.extractServerCode(serveUrl) + "_HTTP_FAIL_A"
                )
                logAnalytics(context, bundle)

                // Only image notifications get the storage fallback; an article thumbnail that
                // fails reports null straight away.
                if ("IMAGE" == notificationType) {
                    loadSpacesImage(listener, context, finalUrl)
                } else {
                    listener!!.onImageLoaded(null, serveUrl)
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)

            val bundle = Bundle()
            bundle.putString("IMAGE_LOAD", notificationId + "_HTTP_FAIL_B")
            bundle.putString(
                "SERVE_NAME",
                AppUtils.extractServerCode(serveUrl) + "_HTTP_FAIL_B"
            )
            logAnalytics(context, bundle)

            if ("IMAGE" == notificationType) {
                loadSpacesImage(listener, context, finalUrl)
            } else {
                listener!!.onImageLoaded(null, serveUrl)
            }
        } finally {
            if (connection != null) {
                connection.disconnect()
            }
        }
    }

    /**
     * Non-blocking variant. It builds an OkHttp client with 90-second connect and read timeouts
     * and enqueues the request, with TaskExecutor as the OkHttp callback that receives the
     * response along with the path and listener. Only setup failures, such as a malformed URL,
     * reach the catch here, which reports a null bitmap. Network results arrive later on OkHttp's
     * dispatcher thread.
     */
    @JvmStatic fun loadImageAsync(listener: ImageResultCallback?, context: Context, imagePath: String) {
        try {
            serveUrl = AppUtils.pickBaseUrl(serveUrl)

            val finalUrl = AppUtils.resolveUrl(imagePath, serveUrl)

            val url = URL(finalUrl)
            // A new client, with its own connection pool, is built on every call.
            val clientBuilder = okhttp3.OkHttpClient.Builder()
            clientBuilder.connectTimeout(90L, TimeUnit.SECONDS).readTimeout(90L, TimeUnit.SECONDS)
            val client = clientBuilder.build()

            val urlBuilder = okhttp3.Request.Builder()
            urlBuilder.url(url.toString())

            val req = urlBuilder.build()

            client.newCall(req)
                .enqueue(TaskExecutor(context, imagePath, listener, 7))
        } catch (e: Exception) {
            AppUtils.logException(e)
            listener!!.onImageLoaded(null, serveUrl)
        }
    }

    /**
     * Blocking Glide load used by both payload handlers. It first copies the random-server and CDN
     * switches from preferences into AdsManager, so URL resolution sees current values. It then
     * loads with disk caching off and a 90-second timeout. A bitmap goes to the listener with a
     * _FT_PASS event. A null result or an exception logs _FT_FAIL and starts a second,
     * asynchronous Glide request into ImageLoadCallback, and this method returns without calling
     * the listener itself. The retry branch needs a non-null listener and image path.
     */
    @JvmStatic fun loadGlideImage(listener: ImageResultCallback?, context: Context, imagePath: String?) {
        val glideOptions = com.bumptech.glide.load.engine.DiskCacheStrategy.NONE
        try {
            prefs = getPrefs(context)

            val enableRandomNotification =
                (prefs!!.primary as SharedPreferences).getBoolean("KEY_RANDOM_NOT_SERVER_ENABLED", false)
            AdsManager.randomNotificationServerEnabled = enableRandomNotification

            val cdnAvl = (prefs!!.primary as SharedPreferences).getBoolean("KEY_CDN_ENABLED", false)
            AdsManager.cdnEnabled = cdnAvl
            // The prefix is cleared when the CDN is off, so a value left from an earlier enabled
            // state is not reused.
            AdsManager.pathPrefix = if (cdnAvl) AdsManager.cdnPrefix else ""

        } catch (e: Exception) {
            AppUtils.logException(e)
        }


        // pickBaseUrl is called again before the retry, so the retry URL is resolved against
        // whatever it returns the second time, which need not equal the first base.
        serveUrl = AppUtils.pickBaseUrl(serveUrl)
        val finalUrl = AppUtils.resolveUrl(imagePath, serveUrl)

        var resource: Bitmap? = null
        try {
            val requestBuilder = com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(finalUrl)
                .timeout(90000)
                .diskCacheStrategy(glideOptions)
            val bitmapFuture = requestBuilder.submit()
            // get() waits until the load finishes or fails. A timeout, an HTTP error or a call
            // from the main thread throws, leaving resource null and sending control to the retry.
            resource = bitmapFuture.get()
        } catch (ignore: Exception) {
            AppUtils.logException(ignore)
        }
        if (resource == null) {
            val bundle = Bundle()
            bundle.putString("IMAGE_LOAD", notificationId + "_FT_FAIL")
            bundle.putString(
                "SERVE_NAME",
                AppUtils.extractServerCode(serveUrl) + "_FT_FAIL"
            )
            logAnalytics(context, bundle)

            serveUrl = AppUtils.pickBaseUrl(serveUrl)
            val newFinalUrl = AppUtils.resolveUrl(imagePath, serveUrl)

            // The casts rely on Glide.with returning the app's CustomRequestManager so
            // withCenterStrategy can be applied. From here on, ImageLoadCallback owns the report
            // to the listener.
            val retryBuilder = ((com.bumptech.glide.Glide.with(context) as app.adapters.CustomRequestManager)
                .asBitmap()
                .load(newFinalUrl) as app.adapters.CustomRequestBuilder)
                .withCenterStrategy()
            (retryBuilder as com.bumptech.glide.RequestBuilder<Any>).into(ImageLoadCallback(listener!!, context, imagePath!!) as com.bumptech.glide.request.target.Target<Any>)
        } else {
            listener!!.onImageLoaded(resource, serveUrl)

            val bundle = Bundle()
            bundle.putString("IMAGE_LOAD", notificationId + "_FT_PASS")
            bundle.putString(
                "SERVE_NAME",
                AppUtils.extractServerCode(serveUrl) + "_FT_PASS"
            )
            logAnalytics(context, bundle)
        }
    }


    /**
     * Downloads a file from the default Firebase Storage bucket into memory, capped at 1 MiB (1024
     * × 1024 = 1,048,576 bytes); a larger file makes the task fail. Success is delivered on the
     * main thread through SuccessCallback and failure through FailureCallback, both wrapping the
     * listener. If building the request throws, the listener gets null immediately.
     */
    @JvmStatic fun downloadFirebaseFile(
        fileName: String?,
        listener: FirebaseDownloadCallback
    ) {
        try {
            val bitmapLink = com.google.firebase.storage.FirebaseStorage.getInstance().getReference().child(fileName)

            val maxDownloadBytes: Long = 1024L * 1024L
            val downloadTask = bitmapLink.getBytes(maxDownloadBytes)
            downloadTask.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, SuccessCallback(0, listener))
            downloadTask.addOnFailureListener(FailureCallback(0, listener))
        } catch (e: Exception) {
            AppUtils.logException(e)
            listener.onBitmapLoaded(null)
        }
    }


    /**
     * Creates the holder once and caches it in prefs. If creation throws, the exception is logged
     * and the cached value, possibly null, is returned. Callers that apply !! to a null result
     * then throw into their own catch blocks.
     */
    @JvmStatic fun getPrefs(context: Context): MultiHolder? {
        try {
            if (prefs == null) prefs = MultiHolder.getInstance(context)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return prefs
    }

    /**
     * Returns true when the id is not an exact entry in the '@'-joined list stored under the key.
     * For example, with "12@15" stored, "15" gives false while "5" and "7" give true. A missing or
     * empty value splits to [""], and dropLastWhile removes that, leaving an empty list, so every
     * id, even an empty one, counts as new. Any exception returns false, which the handlers treat
     * as a duplicate.
     */
    @JvmStatic fun isNewId(context: Context, notificationId: String, key: String): Boolean {
        try {
            if (prefs == null) {
                prefs = getPrefs(context)
            }
            val savedIds = (prefs!!.primary as SharedPreferences).getString(key, "")
            val idList: MutableList<String> =
                ArrayList(Arrays.asList<String>(*savedIds!!.split("@".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()))
            return !idList.contains(notificationId)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return false
    }


    /**
     * Reads the counter under NOT_ID (default 100), adds one, saves it and returns it, so the
     * first call gives 101 and the next 102. The value serves both as the NotificationManager id
     * and as the PendingIntent request code, so each posted notification gets its own slot and
     * click intent. If the read fails, 100 is returned.
     */
    @JvmStatic fun nextNotificationId(mContext: Context?, prefs: MultiHolder?): Int {
        var id = 100
        try {
            var holder = prefs
            if (holder == null) holder = getPrefs(mContext!!)
            id = (holder!!.primary as SharedPreferences).getInt("NOT_ID", 100) + 1
            holder.saveInt("NOT_ID", id)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return id
    }

    /**
     * Plays the default notification sound through its own MediaPlayer, only when
     * POST_NOTIFICATIONS is granted. The volume is computed from the ring stream's level but
     * applied to a player on the music stream, and completion is handed to PlayerReleaseListener.
     * Every exception, including a null AudioManager or a null player from MediaPlayer.create,
     * ends the method silently without logging.
     */
    @JvmStatic fun playNotificationSound(context: Context) {
        try {
            val notification: Uri? =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val hasNotificationPermission = (androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            )
                    == PackageManager.PERMISSION_GRANTED)

            if (notification != null && hasNotificationPermission) {
                val mediaPlayer = MediaPlayer.create(context, notification)
                val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

                val originalStreamVolume = am!!.getStreamVolume(AudioManager.STREAM_RING)
                val streamMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_RING)


                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)

                // The volume falls off logarithmically with the distance from the maximum ring
                // volume. With max 7 and current 3 it is 1 - ln 4 / ln 7 ≈ 1 - 1.386 / 1.946 ≈
                // 0.29. A current volume of 0 gives 0; the maximum (ln 0) is held at 1.
                val percent = min(1.0, 1 - ln((streamMaxVolume - originalStreamVolume).toDouble()) / ln(streamMaxVolume.toDouble())).toFloat()
                mediaPlayer.setVolume(percent, percent)

                mediaPlayer.setOnCompletionListener(PlayerReleaseListener(mediaPlayer))

                if (!mediaPlayer.isPlaying) {
                    mediaPlayer.start()
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Stores the posted image's author, author URL, path and id as strings, and marks the
     * notification as not yet opened. showImageNotification compares the next image's id with
     * IMAGE_ID, so this write is what makes a repeat of the same image count as shown. A null
     * field is stored as the text "null" by toString().
     */
    @JvmStatic fun saveImagePrefs(context: Context, quoteImage: QuoteImage) {
        try {
            val imagePath = quoteImage.imagePath

            val notificationId = quoteImage.id

            prefs = getPrefs(context)
            prefs!!.saveString("IMAGE_AUTHOR", quoteImage.a.toString())
            prefs!!.saveString("IMAGE_AUTHOR_URL", quoteImage.au.toString())
            prefs!!.saveString("IMAGE_PATH", imagePath.toString())
            prefs!!.saveString("IMAGE_ID", notificationId.toString())
            prefs!!.saveBoolean("IS_NOTIFICATION_OPENED", false)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Stores the posted story under the same STORY_* names that showTextNotification puts on the
     * click intent, with STORY_POS reset to 0.
     */
    @JvmStatic fun saveStoryPrefs(context: Context, story: Story) {
        try {
            prefs = getPrefs(context)
            prefs!!.saveInt("STORY_POS", 0)
            prefs!!.saveString("STORY_TITLE", story.title.toString())
            prefs!!.saveString("STORY_DESCRIPTION", story.description.toString())
            prefs!!.saveString("STORY_ID", story.id.toString())
            prefs!!.saveString("STORY_READ", story.read.toString())
            prefs!!.saveString("STORY_FAVOURITE", story.favourite.toString())
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Appends an id to the '@'-joined history that isNewId reads. For example, "12" plus "15"
     * gives "12@15". Nothing is written without POST_NOTIFICATIONS or for a null or empty id, so
     * such a payload passes isNewId again later. This method only appends and does not check
     * whether the id is already present.
     */
    @JvmStatic fun addReceivedId(context: Context, id: String?, key: String) {
        try {
            val hasNotificationPermission = (androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            )
                    == PackageManager.PERMISSION_GRANTED)


            if (!hasNotificationPermission) {
                return
            }
            prefs = getPrefs(context)
            if (id == null || id.isEmpty()) {
                return
            }
            val savedIds = (prefs!!.primary as SharedPreferences).getString(key, "")
            // The first id is stored bare and later ones are prefixed with '@', keeping the format
            // that isNewId splits on.
            val newIds = if (!savedIds!!.isEmpty()) {
                savedIds + "@" + id
            } else {
                id
            }
            prefs!!.saveString(key, newIds)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }


    /**
     * Adds the device's display country as REGION to the caller's bundle, mutating it, and sends
     * it as a NOTIFICATION_HELPER event through AppUtils.logEvent. displayCountry is the country
     * name in the default locale's language, such as "United States" on an English device, and is
     * empty when the locale has no country.
     */
    @JvmStatic fun logAnalytics(context: Context?, bundle: Bundle) {
        try {
            analytics = FirebaseAnalytics.getInstance(context!!)

            val country: String = context.resources.configuration.locale.displayCountry

            bundle.putString("REGION", country)

            AppUtils.logEvent(analytics, context, "NOTIFICATION_HELPER", bundle)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Schedules a daily repeating RTC_WAKEUP alarm for the next occurrence of hour:minute and
     * enables AlarmReceiver, which disableAlarm turns off. Requesting 14:30 at 15:00 gives
     * tomorrow at 14:30. MILLISECOND is not cleared, so the trigger keeps the milliseconds of the
     * moment of the call. The returned value is therefore the exact number cancelAlarm needs. On
     * failure the current time is returned instead.
     */
    @JvmStatic fun scheduleDailyAlarm(context: Context, hourOfDay: Int, minute: Int): Long {
        var calendar: Calendar? = null
        try {
            val currentTime = Calendar.getInstance()

            calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hourOfDay)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
            }

            // Check if the set time has already passed for today
            if (calendar.before(currentTime)) {
                calendar.add(Calendar.DAY_OF_MONTH, 1) // If passed, schedule for tomorrow
            }

            val millis = calendar.timeInMillis

            val intent = Intent(context, AlarmReceiver::class.java)
            val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            // The request code is the low 32 bits of the trigger time, including those leftover
            // milliseconds, so two calls for the same clock time normally register separate
            // alarms.
            val pendingIntent = PendingIntent.getBroadcast(context, millis.toInt(), intent, flag)

            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // Since API 19, setRepeating deliveries are inexact and may be batched by the system.
            am.setRepeating(AlarmManager.RTC_WAKEUP, millis, AlarmManager.INTERVAL_DAY, pendingIntent)


            val receiver = ComponentName(context, AlarmReceiver::class.java)

            val pm = context.packageManager

            pm.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )

            return millis
        } catch (e: Exception) {
            AppUtils.logException(e)
        }

        return Calendar.getInstance().timeInMillis
    }

    /**
     * Runs the worker once, as soon as WorkManager allows, passing the raw payload string under
     * KEY_WORK_REQUEST_NOTIFICATION_DATA. No network constraint is set here. A payload above
     * WorkManager's 10 KB Data limit makes build() throw, so the error is logged and nothing is
     * enqueued.
     */
    @JvmStatic fun enqueueWorker(
        notificationDataString: String,
        context: Context,
        workerClass: Class<out ListenableWorker>
    ) {
        try {
            val inputData = Data.Builder()
                .putString("KEY_WORK_REQUEST_NOTIFICATION_DATA", notificationDataString)
                .build()

            val workRequestBuilder = OneTimeWorkRequest.Builder(workerClass)
                .setInputData(inputData)

            // On Android 12 and later the work is expedited; when the expedited quota is used up,
            // OutOfQuotaPolicy lets it run as ordinary work instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                workRequestBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            }

            val oneTimeWorkRequest = workRequestBuilder.build()

            WorkManager.getInstance(context).enqueue(oneTimeWorkRequest)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Enqueues the worker once, delayed until the target time and requiring a connected network.
     * The time is either a full "dd/MM/yyyy HH:mm" stamp or an hour and minute for today; text
     * with no colon falls back to 12:15. A target already past moves forward one day. For example,
     * at 18:00 the input "09:05" targets tomorrow at 09:05, a delay of about 15 h 5 min, or
     * 54,300,000 ms.
     */
    @JvmStatic fun scheduleDelayedWork(
        time: String,
        notificationDataString: String,
        context: Context,
        workerClass: Class<out ListenableWorker>
    ) {
        // Resetting lastArticleId lets the next image or article payload load even if it repeats
        // the previous id.
        lastArticleId = 0

        try {
            val now = Calendar.getInstance()

            val targetTime = Calendar.getInstance()

            // Spaces and control characters are trimmed from both ends before the length test.
            val trimmedTime = time.trim { it <= ' ' }

            // 16 characters matches the form "dd/MM/yyyy HH:mm", for example "01/02/2030 09:30".
            // HH is the 24-hour field, so "12:30" is half past noon.
            if (trimmedTime.length == 16) {
                val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
                // The parsed date carries zero seconds. A 16-character string that does not match
                // the pattern throws ParseException, and nothing is enqueued.
                targetTime.setTime(sdf.parse(trimmedTime)!!)
            } else {
                if (trimmedTime.contains(":")) {
                    val splits = trimmedTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // Only the first two pieces are read: "9:5" gives 09:05, and "7:30:59" ignores
                    // the seconds. A non-numeric piece or a missing minute throws, and nothing is
                    // enqueued.
                    val hour = splits[0].toInt()
                    var minute = splits[1].toInt()


                    if (minute >= 60) minute = 0
                    // Minutes of 60 or more become 0, but the hour becomes 0 only at 60 or more.
                    // Calendar is lenient by default, so an hour from 24 to 59 rolls forward; for
                    // example, 25 becomes 01:00 the next day.
                    targetTime.set(Calendar.HOUR_OF_DAY, if (hour >= 60) 0 else hour)

                    targetTime.set(Calendar.MINUTE, minute)
                } else {
                    // Fallback: set a default time like 12:15
                    targetTime.set(Calendar.HOUR_OF_DAY, 12)
                    targetTime.set(Calendar.MINUTE, 15)
                }
                targetTime.set(Calendar.SECOND, 0)
            }

            // DEBUG: Current Time
            Objects.toString(now.getTime())

            // DEBUG: Target Time Before Adjustment
            Objects.toString(targetTime.getTime())

            // If the target time has already passed today, schedule for **tomorrow**
            if (targetTime.before(now)) {
                targetTime.add(Calendar.DATE, 1)
                Objects.toString(targetTime.getTime())
            }

            val nowMillis = now.getTimeInMillis()
            val targetMillis = targetTime.getTimeInMillis()
            val delayMillis = targetMillis - nowMillis

            // The initial delay is a minimum. With the network constraint, the worker can start
            // later if the device is offline or idle.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val inputData = Data.Builder()
                .putString("KEY_WORK_REQUEST_NOTIFICATION_DATA", notificationDataString)
                .build()

            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(workerClass)
                .setInputData(inputData)
                .setConstraints(constraints)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .build()

            WorkManager.getInstance(context).enqueue(oneTimeWorkRequest)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Handles a story payload. It reads id, catId, title, desc and PENDING_INFO and drops ids
     * already in the text history. It builds a one-item Story list and, when the local database
     * exists, queues two DbExecutor tasks to store it. The notification is shown whenever the
     * enable preference is on, whether or not the database write was queued. A missing or
     * non-numeric catId throws at toInt before anything is stored or shown.
     */
    @JvmStatic fun handleTextNotification(context: Context, data: String?) {
        prefs = getPrefs(context)
        try {
            val json = JSONObject(data!!)
            val storyTbList: MutableList<Story> = ArrayList()
            val id = if (json.has("id")) json.getString("id") else ""

            val catId = if (json.has("catId")) json.getString("catId") else ""
            val title = if (json.has("title")) json.getString("title") else ""
            val desc = if (json.has("desc")) json.getString("desc") else ""
            // The type is used both as an analytics field and as an intent extra; it is
            // REMOTE_TEXT when the payload has no PENDING_INFO.
            val type = if (json.has("PENDING_INFO")) json.getString("PENDING_INFO") else "REMOTE_TEXT"


            NotificationHelper.notificationId = id


            // The notificationId field is set before this check so the duplicate event below
            // carries the payload id.
            val isnewId = isNewId(context, id, "KEY_TEXT_NOTIFICATION_RECEIVED_IDS")

            if (!isnewId) {
                val bundle = Bundle()
                bundle.putString("NOT_TYPE", type)
                bundle.putString("NOT_ID", NotificationHelper.notificationId)
                bundle.putString("DUPLICATE", NotificationHelper.notificationId + "_TRUE")
                bundle.putString("SHOW", type + "_FALSE")
                NotificationHelper.logAnalytics(context, bundle)
                return
            }

            val typeId = catId.toInt()

            val story = Story()
            // An empty id becomes story id 0; a non-numeric id throws and is logged.
            story.id = if (id.isEmpty()) 0 else id.toInt()
            story.typeId = typeId
            story.title = title
            story.description = desc
            story.read = "0"
            story.favourite = "0"
            story.notes = ""


            storyTbList.add(story)


            // The database check decides only whether the story is stored; it does not block the
            // notification further down.
            val isDatabaseExists = AdsManager.databaseExists(context)
            val sharedPrefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)

            // The enable switch comes from the default SharedPreferences under the R.string.enable
            // key, defaulting to on, not from the MultiHolder.
            val notificationEnable = sharedPrefs.getBoolean(context.getString(R.string.enable), true)

            if (isDatabaseExists) {
                val settings = TypedHolder(context, 1, 0.toByte())
                settings.count = 1

                // The same DelayedAction2 instance is passed to both DbExecutor runnables, the
                // TypedHolder task and the insert task.
                val task = DelayedAction2(10)
                DbExecutor.execute(BackgroundTask(settings, 1, task))

                // The insert result goes to StoryInsertionCallback, which also receives the same
                // enable flag that decides whether the notification is shown below.
                val writeResult = StoryInsertionCallback(context, notificationEnable)
                try {
                    val writeTask = MultiHolder(
                        storyTbList,
                        2,
                        writeResult
                    )
                    DbExecutor.execute(
                        DbRunnable(
                            task,
                            writeTask,
                            1
                        )
                    )
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            } else {
                val bundle = Bundle()
                bundle.putString("NOT_TYPE", type)
                bundle.putString("NOT_ID", NotificationHelper.notificationId)
                bundle.putString("NOT_ENABLED", if (notificationEnable) "TRUE" else "FALSE")
                bundle.putString("DB_EXISTS", if (isDatabaseExists) "TRUE" else "FALSE")
                bundle.putString("SHOW", type + "_FALSE")
                NotificationHelper.logAnalytics(context, bundle)
            }

            // IS_NOTIFICATION_OPENED is reset before showing, as saveImagePrefs also does for
            // images.
            if (notificationEnable) {
                prefs!!.saveBoolean("IS_NOTIFICATION_OPENED", false)
                showTextNotification(context, storyTbList.get(0), type, title)
            } else {
                val bundle = Bundle()
                bundle.putString("NOT_TYPE", type)
                bundle.putString("NOT_ID", NotificationHelper.notificationId)
                bundle.putString("NOT_ENABLED", if (notificationEnable) "TRUE" else "FALSE")
                bundle.putString("SHOW", type + "_FALSE")
                NotificationHelper.logAnalytics(context, bundle)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Posts a big-text notification for a story whose tap opens MainActivity with the story fields
     * and a fresh integer id as extras. After notify, it plays the sound and saves the story to
     * the STORY_* preferences. It also records the story id in the text history so isNewId rejects
     * it next time. Finally it logs a SHOW event noting whether notification permission is held. A
     * null NotificationManager ends the method in the catch before anything is saved.
     */
    @JvmStatic fun showTextNotification(context: Context, story: Story, type: String, title: String?) {
        try {
            val holder = getPrefs(context)
            val notificationId = nextNotificationId(context, holder)

            val content = story.description
            // Only an empty title is replaced with the app name; a null title stays null and the
            // notification shows no title.
            val finalTitle = if (title != null && title.isEmpty()) context.resources.getString(
                R.string.app_name
            ) else title


            NotificationHelper.notificationType = type

            val storyId = story.id.toString()

            // Intent for opening the story on click
            val notificationIntent = Intent(context, MainActivity::class.java)
            notificationIntent.putExtra("STORY_POS", 0)
            notificationIntent.putExtra("STORY_ID", storyId)
            notificationIntent.putExtra("STORY_TITLE", story.title.toString())
            notificationIntent.putExtra("STORY_DESCRIPTION", story.description.toString())
            notificationIntent.putExtra("STORY_READ", story.read.toString())
            notificationIntent.putExtra("STORY_FAVOURITE", story.favourite.toString())
            // The NOT_ID extra is the integer from nextNotificationId, whereas the NOT_ID sent to
            // analytics below is the story id string.
            notificationIntent.putExtra("NOT_ID", notificationId)
            notificationIntent.putExtra("TYPE", NotificationHelper.notificationType)
            notificationIntent.putExtra("PENDING_INFO", type)
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)


            // Html.fromHtml strips markup. Text longer than 120 characters is cut to its first 120
            // and gets " ..." appended, so a 200-character description shows 120 characters plus
            // the ellipsis.
            val htmlQuote = Html.fromHtml(content).toString()
            val quote: String =
                if (htmlQuote.length > 120) htmlQuote.substring(0, min(htmlQuote.length, 120)) + " ..." else htmlQuote

            TaskStackBuilder.create(context)
                .addParentStack(MainActivity::class.java)
                .addNextIntent(notificationIntent)

            // Using the notification id as the request code gives each notification its own
            // PendingIntent. With a shared code, FLAG_UPDATE_CURRENT would overwrite the extras of
            // an earlier notification still on screen.
            val contentIntent = PendingIntent.getActivity(
                context,
                notificationId,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val builder = NotificationCompat.Builder(context, "1000")
            builder.setSmallIcon(R.drawable.ic_stat_name)
            builder.setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.ic_launcher_round
                )
            )
            builder.setContentTitle(finalTitle)
            builder.setContentText(quote)

            val bigTextStyle = NotificationCompat.BigTextStyle()
            // The expanded view appends the app's description string directly after the shortened
            // text, with no separator.
            bigTextStyle.bigText(quote + context.resources.getString(R.string.description))

            builder.setStyle(bigTextStyle)
            builder.setAutoCancel(true)
            builder.priority = NotificationCompat.PRIORITY_MAX
            builder.setContentIntent(contentIntent)
            // These defaults matter only where channels do not exist; on O and later the channel's
            // own sound and light settings apply.
            builder.setDefaults(Notification.DEFAULT_LIGHTS or Notification.DEFAULT_SOUND)

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (notificationManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createChannel(notificationManager)
                }
            }

            notificationManager!!.notify(notificationId, builder.build())
            playNotificationSound(context)
            saveStoryPrefs(context, story)

            prefs = getPrefs(context)
            // The recorded value is story.id converted back to a string. For example, a payload id
            // "007" is stored as "7", so a later "007" still passes isNewId.
            addReceivedId(context, storyId, "KEY_TEXT_NOTIFICATION_RECEIVED_IDS")


            val hasNotificationPermission = (androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            )
                    == PackageManager.PERMISSION_GRANTED)

            val bundle = Bundle()
            bundle.putString("NOT_TYPE", type)
            bundle.putString("NOT_ID", storyId)
            bundle.putString("SHOW", type + "_TRUE")
            bundle.putString("HAS_NOT_PERM", if (hasNotificationPermission) "TRUE" else "FALSE")
            NotificationHelper.logAnalytics(context, bundle)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Posts the quote-image notification once the bitmap has arrived. It posts only when the image
     * id differs from both the persisted IMAGE_ID and lastImageId; otherwise a _TRUE_C duplicate
     * event is logged. With a null bitmap, nothing is posted and nothing is logged. The tap intent
     * carries the image fields, the integer notification id, the PENDING_INFO type and the
     * serveUrl current at posting time.
     */
    @JvmStatic fun showImageNotification(
        context: Context,
        title: String?,
        msg: String?,
        type: String?,
        quoteImage: QuoteImage,
        bitmap: Bitmap?
    ) {
        try {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            createChannel(notificationManager)

            val builder = NotificationCompat.Builder(context, "1000")
            builder.setSmallIcon(R.drawable.ic_stat_name)
            builder.setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.ic_launcher_round
                )
            )
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(msg)

            builder.setStyle(bigTextStyle)
            builder.setContentTitle(title)
            builder.setContentText(msg)
            builder.setAutoCancel(true)
            builder.priority = NotificationCompat.PRIORITY_MAX
            builder.setDefaults(Notification.DEFAULT_LIGHTS or Notification.DEFAULT_SOUND)

            // IMAGE_ID holds only the most recently posted image, so an older image id passes this
            // test. The received-ids history checked in handleImageNotification is what rejects
            // those.
            prefs = getPrefs(context)
            // Skip images that were already shown
            if ((prefs!!.primary as SharedPreferences).getString("IMAGE_ID", "") != quoteImage.id.toString()
                && lastImageId != quoteImage.id
            ) {
                if (bitmap != null) {
                    // The counter advances only when a notification is actually about to be
                    // posted.
                    val notificationId = nextNotificationId(context, prefs)

                    val pictureStyle = NotificationCompat.BigPictureStyle()
                    pictureStyle.bigPicture(bitmap)
                    pictureStyle.setSummaryText(msg)
                    pictureStyle.setBigContentTitle(title)
                    builder.setStyle(pictureStyle)
                    // The downloaded bitmap also replaces the launcher icon as the large icon in
                    // the collapsed view.
                    builder.setLargeIcon(bitmap)

                    val imageId = quoteImage.id.toString()

                    val notificationIntent = Intent(context, MainActivity::class.java)
                    notificationIntent.putExtra("IMAGE_AUTHOR", quoteImage.a.toString())
                    notificationIntent.putExtra("IMAGE_AUTHOR_URL", quoteImage.au.toString())
                    notificationIntent.putExtra("IMAGE_PATH", quoteImage.imagePath.toString())
                    notificationIntent.putExtra("IMAGE_ID", imageId)
                    notificationIntent.putExtra("NOT_ID", notificationId)
                    notificationIntent.putExtra("TYPE", "IMAGE")
                    notificationIntent.putExtra("PENDING_INFO", type)
                    notificationIntent.putExtra("SERVE_URL", serveUrl)
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    TaskStackBuilder.create(context)
                        .addParentStack(MainActivity::class.java)
                        .addNextIntent(notificationIntent)

                    builder.setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            notificationId,
                            notificationIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                    notificationManager!!.notify(notificationId, builder.build())
                    playNotificationSound(context)
                    saveImagePrefs(context, quoteImage)
                    prefs!!.saveString("KEY_REMOTE_NOT_IMAGE", "")
                    // Two records are updated per post: IMAGE_ID through saveImagePrefs and the
                    // '@'-joined history through addReceivedId, with lastImageId covering the
                    // running process.
                    addReceivedId(context, imageId, "KEY_PICTURE_NOTIFICATION_RECEIVED_IDS")
                    lastImageId = quoteImage.id

                    val hasNotificationPermission = (androidx.core.content.ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                            == PackageManager.PERMISSION_GRANTED)

                    val bundle = Bundle()
                    bundle.putString("NOT_TYPE", type)
                    bundle.putString("NOT_ID", NotificationHelper.notificationId)
                    bundle.putString("SHOW", "IMAGE_TRUE")
                    bundle.putString("HAS_NOT_PERM", if (hasNotificationPermission) "TRUE" else "FALSE")
                    NotificationHelper.logAnalytics(context, bundle)
                }
            } else {
                val bundle = Bundle()
                bundle.putString("NOT_TYPE", type)
                bundle.putString("NOT_ID", NotificationHelper.notificationId)
                bundle.putString("DUPLICATE", NotificationHelper.notificationId + "_TRUE_C")
                bundle.putString("SHOW", "IMAGE_FALSE")
                NotificationHelper.logAnalytics(context, bundle)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Parses an image payload and drops ids already in the picture history. It then builds a
     * QuoteImage and starts loadGlideImage with a PictureNotifier that holds the title, message,
     * type, image and raw payload. loadGlideImage's first attempt blocks the calling thread. A
     * missing or non-numeric id throws at toInt and is logged. An empty path, or an id equal to
     * lastArticleId, logs a _TRUE_B duplicate event instead of loading.
     */
    @JvmStatic fun handleImageNotification(context: Context, data: String?) {
        prefs = getPrefs(context)
        try {
            val obj = JSONObject(data!!)
            val title = if (obj.has("not_title")) obj.getString("not_title") else ""
            val msg = if (obj.has("not_msg")) obj.getString("not_msg") else ""
            val modID = if (obj.has("id")) obj.getString("id") else ""
            val imagePath = if (obj.has("path")) obj.getString("path") else ""
            val imageAuthor = if (obj.has("author")) obj.getString("author") else ""
            val authorURL = if (obj.has("authorURL")) obj.getString("authorURL") else ""
            val type = if (obj.has("PENDING_INFO")) obj.getString("PENDING_INFO") else "IMAGE"


            NotificationHelper.notificationId = modID

            val isnewId = isNewId(context, modID, "KEY_PICTURE_NOTIFICATION_RECEIVED_IDS")
            if (!isnewId) {
                val bundle = Bundle()
                bundle.putString("NOT_TYPE", type)
                bundle.putString("NOT_ID", NotificationHelper.notificationId)
                bundle.putString("DUPLICATE", NotificationHelper.notificationId + "_TRUE_A")
                bundle.putString("SHOW", "IMAGE_FALSE")
                NotificationHelper.logAnalytics(context, bundle)
                return
            }

            val quoteImage = QuoteImage()
            quoteImage.id = modID.toInt()
            quoteImage.p = imagePath
            quoteImage.a = imageAuthor
            quoteImage.au = authorURL

            val id = modID.toInt()
            NotificationHelper.notificationType = "IMAGE"

            // lastArticleId is set before the load starts, so a second payload with the same id
            // arriving during the download is logged as a duplicate rather than loaded twice.
            if (imagePath.isNotEmpty() && NotificationHelper.lastArticleId != id) {
                NotificationHelper.lastArticleId = id
                NotificationHelper.loadGlideImage(
                    PictureNotifier(
                        context,
                        title,
                        msg,
                        type,
                        quoteImage,
                        data
                    ), context, quoteImage.imagePath
                )
            } else {
                val bundle = Bundle()
                bundle.putString("NOT_TYPE", type)
                bundle.putString("NOT_ID", NotificationHelper.notificationId)
                bundle.putString("DUPLICATE", NotificationHelper.notificationId + "_TRUE_B")
                bundle.putString("SHOW", "IMAGE_FALSE")
                logAnalytics(context, bundle)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Parses an article payload, drops ids already in the article history, and prepares a big-text
     * builder. It hands the builder, message, title, id, manager, type and raw payload to
     * ArticleNotifier, which is the listener for the thumbnail load in loadGlideImage. A
     * non-numeric id throws at parseInt and is logged. Unlike the other handlers, data here is
     * non-null.
     */
    @JvmStatic fun handleArticleNotification(context: Context, data: String) {
        prefs = getPrefs(context)
        try {
            val obj = JSONObject(data)
            val title = if (obj.has("not_title")) obj.getString("not_title") else ""
            val msg = if (obj.has("not_msg")) obj.getString("not_msg") else ""
            val thumb = if (obj.has("thumbnailUrl")) obj.getString("thumbnailUrl") else ""
            val modID = if (obj.has("id")) obj.getString("id") else ""
            val type = if (obj.has("PENDING_INFO")) obj.getString("PENDING_INFO") else "REMOTE_ARTICLE"


            NotificationHelper.notificationId = modID

            val isnewId =
                isNewId(context, modID, "KEY_ARTICLE_NOTIFICATION_RECEIVED_IDS")
            if (!isnewId) {
                val bundle = Bundle()
                bundle.putString("NOT_TYPE", type)
                bundle.putString("NOT_ID", NotificationHelper.notificationId)
                bundle.putString("DUPLICATE", NotificationHelper.notificationId + "_TRUE_A")
                bundle.putString("SHOW", "ARTICLE_FALSE")
                logAnalytics(context, bundle)
                return
            }


            // The channel is created before the image load, because the builder and manager are
            // handed to ArticleNotifier instead of being used here.
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (notificationManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createChannel(notificationManager)
                }
            }
            val mBuilder = NotificationCompat.Builder(context, "1000")
            mBuilder.setSmallIcon(R.drawable.ic_stat_name)
            mBuilder.setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.ic_launcher_round
                )
            )
            val style = NotificationCompat.BigTextStyle()
            style.bigText(msg)

            mBuilder.setStyle(style)
            mBuilder.setContentTitle(title)
            mBuilder.setContentText(msg)
            mBuilder.setAutoCancel(true)
            mBuilder.priority = NotificationCompat.PRIORITY_MAX
            mBuilder.setDefaults(Notification.DEFAULT_LIGHTS or Notification.DEFAULT_SOUND)


            // lastArticleId and notificationType are set before the load. As a result, any
            // loadHttpImage fallback during this load sees "ARTICLE" and reports null instead of
            // trying Firebase Storage.
            if (NotificationHelper.lastArticleId != Integer.parseInt(modID)) {
                NotificationHelper.lastArticleId = modID.toInt()
                NotificationHelper.notificationType = "ARTICLE"

                NotificationHelper.loadGlideImage(
                    ArticleNotifier(
                        context,
                        mBuilder,
                        msg,
                        title,
                        modID,
                        notificationManager,
                        type,
                        data
                    ), context, thumb
                )
            } else {
                val bundle = Bundle()
                bundle.putString("NOT_TYPE", type)
                bundle.putString("NOT_ID", NotificationHelper.notificationId)
                bundle.putString("DUPLICATE", NotificationHelper.notificationId + "_TRUE_B")
                bundle.putString("SHOW", "ARTICLE_FALSE")
                logAnalytics(context, bundle)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }
}
