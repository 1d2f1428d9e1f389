/*
 * Main dashboard screen of the story app. onCreate reads saved preferences into fields and static
 * flags, starts a background MainStartupTask, sets up ads and consent, and queues a local
 * StoriesQuery. Results come back through callback objects such as MainDataHandler,
 * StoriesLoadCallback, MainStartupTask and MainDelayedTask, each built with an integer code that
 * picks the action it runs. Static fields such as articles, storyList, imageQuotes and moreApps
 * hold data shared with other screens, and onDestroy resets several of them. Notification taps are
 * handled by handleNotificationIntent, reached from onNewIntent. It prepares launchIntent and
 * pendingInfo before a delayed task runs.
 */
package com.galnonia.englishstories.activities;

import app.core2.DelayedAction2;

import app.codec.DispatchTask;

import app.listeners.ArticleClickListener;
import app.listeners.MainDataHandler;
import app.listeners.ExitDialogClickListener;
import app.listeners.ExitHandler;
import app.listeners.ImageLoadCallback;
import listeners.MainAdCallback;
import app.listeners.MainClickListener;
import app.listeners.MainDelayedTask;
import app.listeners.MainStartupTask;
import app.listeners.NativeAdLoadedListener;
import app.listeners.ErrorReporter;
import app.listeners.PageChangeDispatcher;
import app.listeners.ClickDispatcher;
import app.listeners.SettingsDialogClickListener;
import app.listeners.StoriesLoadCallback;
import app.listeners.TaskResultHandler;

import app.adapters.ArticleListAdapter;
import app.adapters.ArticleAdapter;
import app.adapters.ClickHandler;
import app.adapters.CustomRequestBuilder;
import app.adapters.CustomRequestManager;
import app.adapters.ItemClickListener;
import app.adapters.RefreshListener;
import app.adapters.StoryPagerAdapter;
import app.adapters.TrendingAdapter;

import com.bumptech.glide.request.target.PreloadTarget;

import app.db.StoriesQuery;

import com.bumptech.glide.util.Util;

import app.notification.NotificationHelper;

import app.ads.AdsManager;
import app.ads.AppUtils;
import app.ads.BackgroundTask;
import utils.GlideCacheClearThread;
import app.ads.MultiHolder;

import firestore.FieldPath;
import firestore.FirestoreDocumentRef;
import firestore.FirestoreQuery;
import firestore.FirestoreWhereFilter;

import querycore.FilterOperator;
import querycore.ListenOptions;

import consent.ConsentRequest;

import ump.ComponentListener;
import ump.ConsentForm;
import ump.ConsentFormProvider;

import app.ui.dispatch.DataRepository;

import androidx.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.AdView;
import ads.VideoSettings;

import adclient.AdClientHolder;
import adclient.VideoSettingsParcel;
import com.google.android.gms.ads.AdRequest;
import adclient.AdRequestParcels;

import nativead.NativeAdHolder;

import app.core.RequestTask;

import executors.CallbackExecutor;

import firestoreutil.FirestoreExecutors;

import params.RequestParameters;

import callbacks.ConsentErrorListener;

import androidx.core.content.ContextCompat;

import adtasks.AdLoadRunnable;

import androidx.appcompat.app.AlertDialog;

import services.ServiceInitializer;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.internal.ads.A_2;
import com.google.android.gms.internal.ads.K6;
import com.google.android.gms.internal.ads.O5_2;
import com.google.android.gms.internal.ads.R5_2;
import com.google.android.gms.internal.ads.Wb;
import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.k6;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.models.Article;
import com.galnonia.englishstories.models.CategoryItem;
import com.galnonia.englishstories.models.LocalAlarm;
import com.galnonia.englishstories.models.MoreAppItem;
import com.galnonia.englishstories.models.QuoteImage;
import com.galnonia.englishstories.models.Story;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements ItemClickListener, RefreshListener, ClickHandler {
    /**
     * Set in onCreate. It is true only when the launch count is above 1, is a multiple of 3, and
     * the user has not rated. Counts 3, 6 and 9 qualify; counts 1, 2, 4 and 5 do not.
     */
    public static boolean shouldShowRatingPrompt;
    /**
     * Static and written in onCreate from the current connectivity. handleNotificationIntent and
     * onResume read it to decide whether to post the code 6 delayed task.
     */
    public static boolean hasNetwork;
    /**
     * Filled by parseMoreApps with the entries left after filtering and shuffling. The trending
     * apps dialog uses the same list object as its adapter data.
     */
    public static ArrayList moreApps;
    public static ArrayList storyList;
    public static Bitmap cachedBitmap;
    public static ArrayList imageQuotes;
    public static ArrayList selectedStoryList;
    public static FirestoreDocumentRef documentRef;
    /**
     * Static list shared with other screens. loadArticles skips the network query while it holds
     * items, showArticles shuffles it in place, and onDestroy sets it to null, so every reader
     * checks for null first.
     */
    public static ArrayList articles = new ArrayList<>();
    public static Article selectedArticle = null;
    public static String[] keywordArray;
    public static String lastSource;
    public static int appLaunchCount;
    public static String moreAppsTitle;
    public static String bannerTitle;
    public static boolean showBanner;
    /**
     * Static reference that may stay null. hideBannerCard only hides it when it has been set.
     */
    public static CardView bannerCard;
    public boolean sharedWithFriends;
    public boolean shouldShowShare;
    public FirebaseAnalytics analytics;
    /**
     * The same list object is handed to the pager adapter in setupViewPager. Items added here
     * later are what the adapter shows.
     */
    public ArrayList viewPagerItems;
    public AdView nativeAdLoader;
    public NativeAdHolder nativeAd;
    public FrameLayout adContainer;
    public ViewPager2 viewPager;
    public StoryPagerAdapter pagerAdapter;
    public DataRepository database;
    public LinearLayout dotsContainer;
    public Dialog loadingDialog;
    public ConsentForm consentInfo;
    public LinearLayout categoriesLayout;
    public LinearLayout randomLayout;
    public LinearLayout bannerLayout;
    public LinearLayout articlesLayout;
    public LinearLayout featuredLayout;
    public ArrayList pendingArticles;
    public ArrayList pendingPictures;
    public ArrayList pendingStories;
    public ArrayList pendingRandoms;
    public ArrayList categoryItems;
    public ArticleListAdapter articleAdapter;
    public boolean hasRated;
    public boolean ratingBannerEnabled;
    public boolean newAppChecked;
    public boolean adEnabled;
    public boolean backPressedOnce;
    public ConstraintLayout rootLayout;
    public MultiHolder preferences;
    public Dialog networkDialog;
    public Dialog settingsDialog;
    public Dialog updateDialog;
    public AppCompatImageView headerImage;
    public AppCompatImageView notificationToggle;
    public Intent launchIntent;
    public CardView storyCard;
    public CardView squareLayoutCard;
    public MaterialTextView storyTextView;
    public AppCompatImageView storyImageView;
    public Story story;
    public String contentType;
    /**
     * Fixed at 5 by the constructor. onCreate passes it to the first StoriesQuery as the number of
     * stories to ask for.
     */
    public final int initialStoryCount;
    public int activeAlarmCount;
    /**
     * Id of the last picture opened from a notification. A notification with the same IMAGE_ID is
     * dropped, so a repeated intent does not reopen the same picture.
     */
    public int lastImageId;
    public boolean notificationsEnabled;
    public final boolean isAdsAllowed;
    public boolean hasNewNotification;
    public boolean canHandleIntent;
    /**
     * Guards against handling a second notification while one is still pending.
     * handleNotificationIntent clears it when it starts, and sets it back to true on the early
     * exits and on any exception.
     */
    public boolean exitBannerHandled;
    public boolean moreAppsAlertEnabled;
    public boolean updateChecked;
    public boolean hasResumed;
    /**
     * Read from KEY_IS_DB_READY in onCreate. updateNotificationState shows the today story card
     * only when this is true.
     */
    public boolean isDatabaseReady;
    public String moreAppsJson;
    public String bannerPackage;
    public String bannerAppName;
    public final String screenName;
    /**
     * Created in the constructor and replaced in setupViewPager. onResume posts delayedTask on it
     * and onPause removes the task again.
     */
    public Handler handler;
    /**
     * 9000 ms delay used when onResume posts delayedTask, which is the code 2 MainDelayedTask.
     */
    public final int delayMillis;
    public final MainDelayedTask delayedTask;
    public Dialog progressDialog;
    /**
     * Label for the content a notification opened: IMAGE, ARTICLE or TEXT. A non-empty
     * PENDING_INFO extra replaces it.
     */
    public String pendingInfo;
    public boolean notificationPermissionGranted;
    /**
     * When true, onResume calls updateNotificationState even if the notification setting has not
     * changed.
     */
    public boolean forceNotificationRefresh;
    public Dialog permissionDialog;
    public boolean notificationInfoTapped;
    /**
     * Taken in the constructor. onCreate registers the ExitHandler on it so back presses go
     * through that handler.
     */
    public final OnBackPressedDispatcher backDispatcher;

    static {
        // Default values for the static state. Both titles start as "More Apps" until other code
        // changes them, and the banner stays hidden.
        keywordArray = null;
        lastSource = "";
        appLaunchCount = 0;
        moreAppsTitle = "More Apps";
        bannerTitle = "More Apps";
        showBanner = false;
        bannerCard = null;
    }

    /**
     * Called with the activity from outside an instance method. It refreshes and rechecks
     * connectivity. When online it closes networkDialog, shows a progress dialog and reruns
     * startup step 3. When offline it only logs and shows a snackbar. If the network check itself
     * throws, it returns without touching the UI.
     */
    public static void retryAfterNoNetwork(MainActivity activity, String source) {
        boolean isConnected;
        try {
            AppUtils.refreshNetworkState(activity);
            isConnected = AppUtils.isNetworkAvailable(activity);
        } catch (Exception e) {
            AppUtils.logException(e);
            return;
        }
        String screenName = activity.screenName;
        try {
            if (isConnected) {
                AppUtils.logAnalyticsEvent(activity.analytics, screenName, "NO_NETWORK", source);
                // networkDialog must already exist here. If it is null, the exception is caught
                // below and logged, and startup is not retried.
                activity.networkDialog.dismiss();
                activity.progressDialog = AppUtils.showMessageDialog(activity, activity.progressDialog, true, "");
                // The retry runs on its own single-thread executor, off the main thread. shutdown
                // lets the queued task finish and then lets the thread end.
                ExecutorService retry = Executors.newSingleThreadExecutor();
                retry.execute(new MainStartupTask(activity, 3));
                retry.shutdown();
                return;
            }
            AppUtils.logAnalyticsEvent(activity.analytics, screenName, "NO_NETWORK", "OK_NO_INTERNET");
            AppUtils.showSnackbar(-1, activity.rootLayout, activity.findViewById(R.id.main_snackbar_anchor),
                    activity.getResources().getString(R.string.msg_no_internet));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Warms Glide's disk cache with the promo app's banner so the exit dialog can draw it without
     * a fresh download. An empty promoAppJson skips the work, and a missing bannerUrl key throws a
     * JSONException that is logged.
     */
    public static void preloadExitBanner(MainActivity activity) {
        try {
            if (!AdsManager.promoAppJson.isEmpty()) {
                String bannerUrl = new JSONObject(AdsManager.promoAppJson).getString("bannerUrl");
                if (AppUtils.isContextAlive(activity)) {
                    String url = AppUtils.buildUrl(bannerUrl);
                    RequestBuilder builder = Glide.with(activity).load(url)
                            .diskCacheStrategy(DiskCacheStrategy.DATA);
                    builder.preload();
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Static so that code without an activity reference can hide the shared card. Failures are
     * only logged.
     */
    public static void hideBannerCard() {
        try {
            View card = MainActivity.bannerCard;
            if (card != null) {
                card.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Runs the first-time alarm setup. When the stored alarm list exists and is empty, it creates
     * the default reminders from the saved time and the frequency setting. Otherwise it counts the
     * alarms that are switched on into activeAlarmCount.
     */
    public final void setupDefaultAlarms() {
        try {
            ArrayList alarms = preferences.loadAlarms();
            if (alarms != null && alarms.size() == 0) {
                NotificationHelper.createChannel((android.app.NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE));
                // The stored value must be "HH:MM" and defaults to "08:00". Any other shape makes
                // the split or parse throw, and the exception is logged with no alarms created.
                String savedTime = ((SharedPreferences) preferences.primary).getString("KEY_NOTIFICATION_DATE_TIME", "08:00");
                String[] timeParts = savedTime.split(":");
                int hour = Integer.parseInt(timeParts[0]);
                int minute = Integer.parseInt(timeParts[1]);
                // The second daily reminder is placed relative to the saved reminder hour
                int secondHour;
                // Worked cases: hour 8 gives 20, and hour 12 gives 20. Hour 0 or any hour from 17
                // to 23 gives 8, so a saved time of 21:30 produces a second reminder at 08:30.
                if (hour >= 1 && hour <= 9) {
                    secondHour = hour + 12;
                } else if (hour >= 10 && hour <= 16) {
                    secondHour = 20;
                } else {
                    secondHour = 8;
                }
                String secondTime = AppUtils.formatTwoDigits(secondHour) + ":" + AppUtils.formatTwoDigits(minute);
                boolean extraAlarms;
                boolean moreAlarms;
                if (notificationsEnabled) {
                    // Frequency comes from the default preferences and falls back to 2. At 6 or
                    // more, all six default alarms are on. At 4 or 5, ids 200 and 300 are added as
                    // well. Below 4, only ids 100 and 400 follow the notifications switch.
                    int frequency = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt(getString(R.string.KEY_SETTINGS_NOTIFICATION_FREQUENCY), 2);
                    if (frequency >= 6) {
                        extraAlarms = true;
                        moreAlarms = extraAlarms;
                    } else if (frequency >= 4) {
                        extraAlarms = true;
                        moreAlarms = false;
                    } else {
                        extraAlarms = false;
                        moreAlarms = extraAlarms;
                    }
                } else {
                    extraAlarms = false;
                    moreAlarms = extraAlarms;
                }
                // Ids 100 to 400 are always stored, even when switched off. The list is then
                // non-empty, so the next launch takes the counting branch instead of creating the
                // defaults again.
                addAlarm(100L, notificationsEnabled, savedTime, hour, minute);
                addAlarm(200L, extraAlarms, "14:00", 14, 0);
                addAlarm(300L, extraAlarms, "18:00", 18, 0);
                addAlarm(400L, notificationsEnabled, secondTime, secondHour, minute);
                // Ids 500 and 600 are stored only when moreAlarms is true, which needs
                // notifications on and a frequency of 6 or more.
                if (moreAlarms) {
                    addAlarm(500L, moreAlarms, "12:00", 12, 0);
                    addAlarm(600L, moreAlarms, "16:00", 16, 0);
                }
            } else {
                // activeAlarmCount is increased and never reset here, so the count relies on the
                // zero set in the constructor and on this branch running once per instance.
                for (LocalAlarm alarm : (ArrayList<LocalAlarm>) alarms) {
                    if (alarm != null && alarm.isAlarmOn()) {
                        activeAlarmCount++;
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Builds one LocalAlarm with the given id and time, and adds a 12-hour display form of the
     * time. It stores the alarm through preferences and schedules a daily alarm only when enabled
     * is true. A disabled alarm is saved but not scheduled.
     */
    public final void addAlarm(long alarmId, boolean enabled, String time, int hour, int minute) {
        try {
            LocalAlarm alarm = new LocalAlarm();
            alarm.setAlarmID(alarmId);
            alarm.setAlarmOn(enabled);
            alarm.setAlarmTime(time);
            alarm.setHour(hour);
            alarm.setMinute(minute);
            alarm.setAlarmTimeAM_PM(AppUtils.formatTime12h(time));
            preferences.addAlarm(alarm);
            if (enabled) {
                NotificationHelper.scheduleDailyAlarm(this, hour, minute);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Returns true only when the intent carries STORY_DESCRIPTION, IMAGE_PATH or ARTICLE_ID and
     * its NOT_ID is not in the "@"-separated received list. A missing NOT_ID counts as "0". For
     * example, with a stored value of "12@40", NOT_ID 40 gives false and 41 gives true.
     */
    public final boolean checkNewNotification() {
        try {
            if (getIntent().getExtras() != null) {
                if (getIntent().hasExtra("STORY_DESCRIPTION") || getIntent().hasExtra("IMAGE_PATH")
                        || getIntent().hasExtra("ARTICLE_ID")) {
                    String notificationId = String.valueOf(getIntent().hasExtra("NOT_ID") ? getIntent().getIntExtra("NOT_ID", 0) : 0);
                    boolean isNew = !Arrays.asList(((SharedPreferences) preferences.primary).getString("KEY_NOTIFICATION_RECEIVED_IDS", "")
                            .split("@")).contains(notificationId);
                    // The tap event is logged whenever a content extra is present, including when
                    // the id was already received.
                    AppUtils.logAnalyticsEvent(analytics, screenName, "NOTIFICATION_TAP", "HAS_NEW_NOTIFICATION");
                    return isNew;
                }
            } else {
                // An intent with no extras at all clears the received-id list.
                preferences.saveString("KEY_NOTIFICATION_RECEIVED_IDS", "");
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return false;
    }

    /**
     * Reuses the static articles when they already hold items by posting startup step 1 to the
     * main thread. Otherwise it builds a Firestore query on articlesPath and attaches
     * StoriesLoadCallback as the listener, and the results arrive there.
     */
    public final void loadArticles() {
        if (MainActivity.articles != null && MainActivity.articles.size() > 0) {
            // Posted to the main looper because the caller may be on a background thread. This
            // path returns before the fetch event is logged.
            new Handler(Looper.getMainLooper()).post(new MainStartupTask(this, 1));
            return;
        }
        try {
            FirebaseFirestore firestore = FirebaseFirestore.getInstance();
            FirestoreQuery query;
            int limit;
            if (!AdsManager.dashboardBounds.isEmpty()) {
                // Pick a random set of article ids from the configured "min@max" range
                String[] range = AdsManager.dashboardBounds.split("@");
                int count = AdsManager.articlesLoadLimit;
                int minId = Integer.parseInt(range[0]);
                int maxId = Integer.parseInt(range[1]);
                Random random = new Random();
                // The set drops duplicate draws, so the query may ask for fewer than count
                // ids. For example, 5 draws from 10 to 19 can produce only 4
                // distinct ids.
                HashSet ids = new HashSet<>(count);
                for (int i = 0; i < count; i++) {
                    // nextInt(maxId - minId) + minId draws from minId up to maxId - 1. maxId must
                    // be greater than minId, or nextInt throws. With 10@20 the draws fall between
                    // 10 and 19.
                    ids.add(random.nextInt(maxId - minId) + minId);
                }
                ArrayList idList = new ArrayList<>(ids);
                // The HashSet has no stable order, so the id list is shuffled before it goes into
                // the query.
                Collections.shuffle(idList);
                FirestoreQuery typeQuery = firestore.collection(AdsManager.articlesPath).whereEqualTo("Quotes", "type");
                FieldPath idPath = FieldPath.of("id");
                // Matches only documents whose id field equals one of the drawn ids, narrowed
                // further by the type condition.
                query = typeQuery.where(new FirestoreWhereFilter(idPath, FilterOperator.IN, idList));
                limit = AdsManager.articlesLoadLimit;
            } else {
                // Without configured bounds, the query takes articles in default order, up to the
                // same limit.
                query = firestore.collection(AdsManager.articlesPath).whereEqualTo("Quotes", "type").defaultOrder();
                limit = AdsManager.articlesLoadLimit;
            }
            FirestoreQuery limitedQuery = query.limit(limit);
            StoriesLoadCallback listener = new StoriesLoadCallback(this);
            CallbackExecutor executor = FirestoreExecutors.DEFAULT;
            // The listener is told to skip metadata-only changes and not to wait for sync. Both
            // branches share these options.
            ListenOptions options = new ListenOptions();
            options.includeDocumentMetadata = false;
            options.includeQueryMetadata = false;
            options.waitForSync = false;
            options.source = 1;
            limitedQuery.listen(executor, options, this, listener);
        } catch (Exception e) {
            // No callback will arrive after a failure here, so the loading dialog is closed at
            // this point.
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
        AppUtils.logAnalyticsEvent(analytics, screenName, "ARTICLE", "FETCH_ONLINE");
    }

    /**
     * Fills the shared story from cached STORY_* preference values and shows it when a description
     * is saved. Otherwise it asks the local database for one story through MainDataHandler code 2.
     * An empty or non-numeric STORY_ID throws before anything is shown, and the exception is only
     * logged.
     */
    public final void loadTodayStory() {
        try {
            String description = ((SharedPreferences) preferences.primary).getString("STORY_DESCRIPTION", "");
            if (description != null && description.length() > 0) {
                String storyId = ((SharedPreferences) preferences.primary).getString("STORY_ID", "");
                String title = ((SharedPreferences) preferences.primary).getString("STORY_TITLE", "");
                String storyDescription = ((SharedPreferences) preferences.primary).getString("STORY_DESCRIPTION", "");
                String read = ((SharedPreferences) preferences.primary).getString("STORY_READ", "");
                String favourite = ((SharedPreferences) preferences.primary).getString("STORY_FAVOURITE", "");
                String author = ((SharedPreferences) preferences.primary).getString("STORY_AUTHOR", "");
                int id = Integer.parseInt(storyId);
                story.setId(id);
                story.setTitle(title);
                story.setDescription(storyDescription);
                story.setAuthor(author);
                story.setRead(read);
                story.setFavourite(favourite);
                showTodayStory();
            } else {
                MainDataHandler callback = new MainDataHandler(this, 2);
                StoriesQuery task = new StoriesQuery(1, callback, 1);
                ((DelayedAction2) database.target).enqueue(task);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Picks one background id at random from the comma list in KEY_TODAY_QUOTE_BG_ID and turns it
     * into a "todayquotebg/<id>.jpg" URL. It returns "" when the list is empty, the chosen id is
     * blank, or the image view has not been found yet.
     */
    public final String getTodayBackgroundUrl() {
        String url = "";
        try {
            String backgroundIds = ((SharedPreferences) preferences.primary).getString("KEY_TODAY_QUOTE_BG_ID", "");
            if (backgroundIds != null && !backgroundIds.isEmpty()) {
                // The -1 limit keeps empty trailing items. For "3,7," the list is ["3","7",""],
                // and if the shuffle puts "" first the result is an empty URL.
                List idList = Arrays.asList(backgroundIds.split(",", -1));
                Collections.shuffle(idList);
                String backgroundId;
                if (!idList.isEmpty()) {
                    backgroundId = ((String) idList.get(0)).trim();
                } else {
                    backgroundId = "";
                }
                if (!backgroundId.isEmpty() && storyImageView != null) {
                    // Example: the value " 7" is trimmed to "7", so the path passed to buildUrl is
                    // todayquotebg/7.jpg.
                    url = AppUtils.buildUrl("todayquotebg/" + backgroundId.concat(".jpg"));
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return url;
    }

    /**
     * Handles a tap on a notification. A new notification is turned into launchIntent, contentType
     * and pendingInfo, and then a code 3 MainDelayedTask is posted 2.5 s later. Without a new
     * notification, an online device posts the code 6 task after 2 s instead.
     */
    public final void handleNotificationIntent() {
        try {
            String serveUrl = "";
            // The result of checkNewNotification is stored in hasNewNotification before
            // canHandleIntent is tested, so the field is refreshed even when a notification is
            // already being handled.
            if ((hasNewNotification = checkNewNotification()) && canHandleIntent) {
                canHandleIntent = false;
                pendingInfo = "";
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                String info;
                // Picture notifications win over the others. Articles are handled only when
                // STORY_DESCRIPTION is absent, and anything with STORY_DESCRIPTION takes the text
                // story branch.
                if (getIntent().hasExtra("IMAGE_PATH")) {
                    String imageId = getIntent().getStringExtra("IMAGE_ID");
                    String imageAuthor = getIntent().getStringExtra("IMAGE_AUTHOR");
                    String imageAuthorUrl = getIntent().getStringExtra("IMAGE_AUTHOR_URL");
                    String imagePath = getIntent().getStringExtra("IMAGE_PATH");
                    if (getIntent().hasExtra("SERVE_URL")) {
                        serveUrl = getIntent().getStringExtra("SERVE_URL");
                    }
                    // IMAGE_ID must be numeric. A parse failure goes to the catch, which closes
                    // the dialog and restores canHandleIntent.
                    int id = Integer.parseInt(imageId);
                    if (lastImageId == id) {
                        AppUtils.dismissSafely(loadingDialog);
                        canHandleIntent = true;
                        return;
                    }
                    // Replaces the shared imageQuotes with a one-item list. That is why the detail
                    // intent uses STORY_POS 0.
                    imageQuotes = new ArrayList<>();
                    QuoteImage quoteImage = new QuoteImage();
                    quoteImage.setId(id);
                    quoteImage.setP(imagePath);
                    quoteImage.setA(imageAuthor);
                    quoteImage.setAu(imageAuthorUrl);
                    quoteImage.setFavourite("0");
                    imageQuotes.add(quoteImage);
                    (launchIntent = new Intent(this, DetailQuoteImageActivity.class)).putExtra("STORY_POS", 0);
                    launchIntent.putExtra("IS_FROM_NOTIFICATION", true);
                    launchIntent.putExtra("SERVE_URL", serveUrl);
                    lastImageId = Integer.parseInt(imageId);
                    contentType = "IMAGE";
                    pendingInfo = "IMAGE";
                    // A non-empty PENDING_INFO extra overrides the default label. The same rule
                    // applies in the text branch.
                    if (getIntent().hasExtra("PENDING_INFO")) {
                        info = getIntent().getStringExtra("PENDING_INFO");
                        if (info != null && !info.isEmpty()) {
                            pendingInfo = info;
                        }
                    }
                } else if (!getIntent().hasExtra("STORY_DESCRIPTION")) {
                    if (getIntent().hasExtra("ARTICLE_ID")) {
                        String articleId = getIntent().getStringExtra("ARTICLE_ID");
                        if (articleId != null) {
                            pendingInfo = "ARTICLE";
                            contentType = "ARTICLE";
                            int id = Integer.parseInt(articleId);
                            // The article branch sets no intent here. The Firestore lookup result
                            // goes to TaskResultHandler code 0.
                            launchIntent = null;
                            FirebaseFirestore.getInstance().collection(AdsManager.articlesPath).whereEqualTo(id, "id").get()
                                    .addOnCompleteListener(new TaskResultHandler(0, this));
                        } else {
                            // With no article id, a generic error is shown and handling is
                            // unlocked. The delayed task below is still posted.
                            AppUtils.showSnackbar(-1, rootLayout, adContainer, getResources().getString(R.string.error_generic));
                            canHandleIntent = true;
                        }
                    }
                } else {
                    // Copies the story extras one by one into a DetailActivity intent and records
                    // this screen in FROM.
                    int position = getIntent().getIntExtra("STORY_POS", 0);
                    String storyId = getIntent().getStringExtra("STORY_ID");
                    String description = getIntent().getStringExtra("STORY_DESCRIPTION");
                    String read = getIntent().getStringExtra("STORY_READ");
                    String favourite = getIntent().getStringExtra("STORY_FAVOURITE");
                    String title = getIntent().getStringExtra("STORY_TITLE");
                    String categoryId = getIntent().getStringExtra(" STORY_CATEGORY_ID");
                    (launchIntent = new Intent(this, DetailActivity.class)).putExtra("STORY_POS", position);
                    launchIntent.putExtra("STORY_DESCRIPTION", description);
                    launchIntent.putExtra("STORY_ID", storyId);
                    launchIntent.putExtra("STORY_READ", read);
                    launchIntent.putExtra("STORY_FAVOURITE", favourite);
                    launchIntent.putExtra("STORY_TITLE", title);
                    launchIntent.putExtra("STORY_CATEGORY_ID", categoryId);
                    launchIntent.putExtra("FROM", screenName);
                    pendingInfo = "TEXT";
                    contentType = "TEXT";
                    if (getIntent().hasExtra("PENDING_INFO")) {
                        info = getIntent().getStringExtra("PENDING_INFO");
                        if (info != null && !info.isEmpty()) {
                            pendingInfo = info;
                        }
                    }
                }
                // Runs for every branch above except the early return for a repeated picture id.
                // The 2.5 s delay gives the loading dialog time to show before the next step.
                new Handler().postDelayed(new MainDelayedTask(this, 3), 2500L);
            } else if (hasNetwork) {
                // The same code 6 task that onResume posts on later resumes.
                new Handler().postDelayed(new MainDelayedTask(this, 6), 2000L);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
            canHandleIntent = true;
        }
    }

    /**
     * Sends the query text from AppUtils to the database as a RequestTask. Rows go to
     * MainDataHandler code 5. On failure the exception is logged and the loading dialog closed.
     */
    public final void loadRandomStories() {
        try {
            String query = AppUtils.getRandomStoryQuery();
            MainDataHandler callback = new MainDataHandler(this, 5);
            RequestTask task = new RequestTask(query, callback, false);
            ((DelayedAction2) database.target).enqueue(task);
        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
        }
    }

    /**
     * Loads a native ad only when both admobEnabled and nativeDashboardEnabled are set.
     * NativeAdLoadedListener receives the ad and ErrorReporter receives load events. Option errors
     * are logged, and any other failure is caught.
     */
    public final void loadNativeAd() {
        if (AdsManager.admobEnabled && AdsManager.nativeDashboardEnabled) {
            try {
                AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id_main));
                builder.forNativeAd(new NativeAdLoadedListener(this));
                A_2 videoBuilder = new A_2(5);
                videoBuilder.r = true;
                VideoSettings videoSettings = new VideoSettings(videoBuilder);
                try {
                    builder.delegate.setNativeAdOptions(new K6(4, false, -1, false, 1, new VideoSettingsParcel(videoSettings), false, 0, 0, false));
                } catch (RemoteException e) {
                    cc.h("Failed to specify native ad options", e);
                }
                builder.withAdListener(new ErrorReporter(1));
                AdLoader adLoader = builder.build();
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                requestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
                AdRequest request = new AdRequest(requestBuilder);
                Context context = adLoader.context;
                R5_2.a(context);
                // When both flag lookups are true, the load is run by AdLoadRunnable on an
                // executor and the method returns. Otherwise the request goes straight to the
                // loader's delegate on the current thread.
                if ((Boolean) k6.c.s()) {
                    O5_2 flag = R5_2.K8;
                    if ((Boolean) AdClientHolder.INSTANCE.flags.get(flag)) {
                        Wb.b.execute(new AdLoadRunnable(3, adLoader, request, false));
                        return;
                    }
                }
                try {
                    adLoader.delegate.loadAd(AdRequestParcels.create(context, request));
                } catch (RemoteException e) {
                    cc.e("Failed to load ad.", e);
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
    }

    /**
     * Opens CategoryListActivity with an empty category name and MAIN_TYPE_ID 5. Both onItemClick
     * (type 1111) and dashboardShowAllCategoryTap use it.
     */
    public final void openAllCategories() {
        try {
            AppUtils.vibrateShort(this);
            Intent intent = new Intent(this, CategoryListActivity.class);
            intent.putExtra("MAIN_CATEGORY_NAME", "");
            intent.putExtra("MAIN_TYPE_ID", 5);
            startActivity(intent);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Rebuilds the static moreApps list from a JSON array. Every entry needs NAME, DESCRIPTION,
     * PACKAGE_NAME, ICON_NAME, RATING and CONTENT_RATING. A missing key throws and ends the parse
     * with the list only partly built, and the loading dialog is dismissed.
     */
    public final void parseMoreApps(String json) {
        try {
            MainActivity.moreApps = new ArrayList<>();
            ArrayList<String> iconNames = new ArrayList<>();
            JSONArray array = new JSONArray(json);
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String name = jsonObject.getString("NAME");
                String description = jsonObject.getString("DESCRIPTION");
                String packageName = jsonObject.getString("PACKAGE_NAME");
                String iconName = jsonObject.getString("ICON_NAME");
                String rating = jsonObject.getString("RATING");
                int contentRating = jsonObject.getInt("CONTENT_RATING");
                MoreAppItem item = new MoreAppItem();
                item.setName(name);
                item.setDescription(description);
                item.setPackageName(packageName);
                item.setIconUrl(iconName);
                item.setRating(rating);
                boolean isThisApp = false;
                try {
                    isThisApp = packageName.equals("com.galnonia.englishstories");
                } catch (Exception e) {
                }
                // This app and apps above the allowed content rating are not listed
                if (!isThisApp && contentRating <= AdsManager.maxContentRating) {
                    MainActivity.moreApps.add(item);
                }
                // Icons are collected for every entry with a non-empty icon name, including
                // entries filtered out of moreApps.
                if (!iconName.isEmpty()) {
                    iconNames.add(iconName);
                }
            }
            if (MainActivity.moreApps != null && MainActivity.moreApps.size() > 0) {
                Collections.shuffle(MainActivity.moreApps);
            }
            // Stops before the icon preloads when the context is no longer alive. The list built
            // so far is kept.
            if (!AppUtils.isContextAlive(getApplication().getApplicationContext())) {
                return;
            }
            Iterator iterator = iconNames.iterator();
            while (iterator.hasNext()) {
                String iconName = (String) iterator.next();
                try {
                    // Each icon name is used as a child path in Firebase Storage and preloaded
                    // into Glide's disk cache. A failure on one icon is logged and the loop moves
                    // on to the next.
                    StorageReference reference = FirebaseStorage.getInstance().getReference().child(iconName);
                    RequestBuilder builder = Glide.with(this).load(reference)
                            .diskCacheStrategy(DiskCacheStrategy.DATA);
                    builder.preload();
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        } catch (JSONException e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
        }
    }

    /**
     * Starts a consent information request on the provider's executor, with MainAdCallback
     * receiving the asynchronous result. It then checks canRequestAds right away, and a true
     * answer turns on consent, preloads stories and sets up ads without waiting.
     */
    public final void requestConsent() {
        try {
            RequestParameters parameters = new RequestParameters(8);
            ConsentForm consentForm = (ConsentForm) ((ComponentListener) ConsentFormProvider.get(this).consentInfoProvider).get();
            consentInfo = consentForm;
            MainAdCallback callback = new MainAdCallback(this);
            ConsentErrorListener errorListener = new ConsentErrorListener();
            // requestPending is set under the form's lock before the request is submitted, so
            // other code holding that lock sees the request as started.
            synchronized (consentForm.lock) {
                consentForm.requestPending = true;
            }
            ConsentFormProvider provider = consentForm.provider;
            ConsentRequest request = new ConsentRequest(provider, this, parameters, callback, errorListener);
            ((Executor) provider.executor).execute(request);
            consentInfo.canRequestAds();
            if (consentInfo.canRequestAds()) {
                AdsManager.adsConsent = true;
                AdsManager.preloadStories(getApplicationContext());
                setupAds();
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Finds the ad container if needed. When AdMob banners are enabled it creates an AdView and
     * posts code 8 to the container, so that work runs on the UI thread once the container can
     * handle posts. Otherwise it fills the container with the leaderboard banner. Native and
     * interstitial loads follow only when AdMob is enabled.
     */
    public final void setupAds() {
        try {
            if (adContainer == null) {
                adContainer = findViewById(R.id.main_ad_container);
            }
            if (AdsManager.admobEnabled && AdsManager.bannerEnabled) {
                nativeAdLoader = new AdView(this);
                adContainer.post(new MainDelayedTask(this, 8));
            } else {
                loadBannerAd(adContainer);
            }
            if (AdsManager.admobEnabled) {
                loadNativeAd();
                AdsManager.loadInterstitial(this);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Shows the shared articles in a vertical list with ArticleClickListener and schedules code 0
     * after one second. A null or empty list hides the articles section, and any exception hides
     * it too.
     */
    public final void showArticles() {
        try {
            if (MainActivity.articles != null && MainActivity.articles.size() > 0) {
                // Shuffles the shared list in place, so other screens using articles see the new
                // order as well.
                Collections.shuffle(MainActivity.articles);
                RecyclerView view = findViewById(R.id.main_articles_list);
                view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                view.setAdapter(articleAdapter = new ArticleListAdapter(this, MainActivity.articles, false));
                articleAdapter.itemClickListener = new ArticleClickListener(this);
                new Handler().postDelayed(new MainDelayedTask(this, 0), 1000L);
            } else {
                articlesLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            articlesLayout.setVisibility(View.GONE);
            AppUtils.logException(e);
        }
    }

    /**
     * Clears the given layout, sizes it to full width and AdsManager.heightDp tall, and asks
     * AdsManager to show the leaderboard banner in it. It does nothing when the layout or
     * bannerJson is null.
     */
    public final void loadBannerAd(FrameLayout layout) {
        try {
            if (layout != null && AdsManager.bannerJson != null) {
                layout.removeAllViews();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdsManager.heightDp);
                params.gravity = Gravity.NO_GRAVITY;
                layout.setLayoutParams(params);
                AdsManager.showLeaderboardBanner(this, layout, analytics);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Builds the story pager. The adapter shares viewPagerItems, this activity as its listener and
     * context, and its own scroll runnable. Then one dot per current item is created and
     * PageChangeDispatcher code 2 is registered for page changes.
     */
    public final void setupViewPager() {
        try {
            handler = new Handler();
            dotsContainer = findViewById(R.id.main_pager_dots);
            // Turning off clipping lets page content draw into the pager's padding, so parts of
            // neighbouring pages can show at the edges.
            viewPager.setClipToPadding(false);
            viewPager.setClipChildren(false);
            StoryPagerAdapter adapter = new StoryPagerAdapter();
            adapter.scrollRunnable = new DispatchTask(11, adapter);
            adapter.listener = this;
            adapter.stories = viewPagerItems;
            adapter.viewPager = viewPager;
            adapter.context = this;
            pagerAdapter = adapter;
            viewPager.setAdapter(adapter);
            // Must run after pagerAdapter is assigned, because setupPagerDots reads its stories
            // list.
            setupPagerDots();
            viewPager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 2));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Shows one randomly chosen promo app from remoteItems in the featured section, but only when
     * showBanner is on. An entry needs both "package" and "bannerUrl".
     */
    public final void showPromoBanner() {
        try {
            if (showBanner) {
                JSONArray promoApps = AdsManager.remoteItems;
                if (promoApps != null && featuredLayout != null && promoApps.length() > 0) {
                    JSONObject jsonObject = promoApps.getJSONObject(new Random().nextInt(promoApps.length()));
                    if (jsonObject != null && jsonObject.has("package") && jsonObject.has("bannerUrl") && AppUtils.isContextAlive(this)) {
                        String bannerUrl = jsonObject.getString("bannerUrl");
                        String packageName = jsonObject.getString("package");
                        String url = AppUtils.buildUrl(bannerUrl);
                        String[] packageParts = packageName.split("\\.");
                        // The app name is the last dot-separated part of the package name. For
                        // example, "a.b.reader" gives "reader", and a name with no dot is used
                        // whole.
                        String appName = packageParts[packageParts.length - 1];
                        TextView titleView = findViewById(R.id.main_promo_title);
                        AppCompatImageView bannerImage = findViewById(R.id.main_promo_image);
                        titleView.setText(MainActivity.moreAppsTitle);
                        bannerImage.setOnClickListener(new ClickDispatcher(this, this, packageName, appName));
                        try {
                            RequestBuilder builder = ((CustomRequestBuilder) ((CustomRequestManager) Glide.with(this))
                                    .asCustomBuilder().load(url)).withCenterStrategy();
                            // ImageLoadCallback receives the loaded banner together with the
                            // target view and app name. A loading error is logged without
                            // affecting the click listener already set.
                            builder.into(new ImageLoadCallback(this, bannerImage, appName, 1));
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Shows the notification permission card and wires its button to MainClickListener code 6. The
     * permission result comes back in onRequestPermissionsResult.
     */
    public final void showNotificationPermissionLayout() {
        try {
            squareLayoutCard = findViewById(R.id.main_notification_permission_card);
            findViewById(R.id.main_notification_permission_button).setOnClickListener(new MainClickListener(this, 6));
            squareLayoutCard.setVisibility(View.VISIBLE);
            AppUtils.logAnalyticsEvent(analytics, screenName, "NOT_SQUARE_LAYOUT", "SHOW_LAYOUT");
        } catch (Exception e) {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
    }

    /**
     * Passing true treats notifications as allowed without asking the system. When allowed and the
     * database is ready, it shows the today story card and hides the permission card. When not
     * allowed, it shows the permission card. When allowed but the database is not ready, only the
     * toolbar icon changes.
     */
    public final void updateNotificationState(boolean granted) {
        try {
            boolean allowed;
            // A true argument skips the system check.
            if (!granted && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                allowed = false;
            } else {
                allowed = true;
            }
            if (allowed && isDatabaseReady) {
                setupTodayStoryCard();
                if (squareLayoutCard != null) {
                    squareLayoutCard.setVisibility(View.GONE);
                }
            } else if (!allowed) {
                showNotificationPermissionLayout();
            }
            if (notificationToggle != null) {
                // The active icon needs both the permission and the notifications setting. Either
                // one missing shows the off icon.
                notificationToggle.setImageResource(allowed && notificationsEnabled ? R.drawable.ic_notifications_active : R.drawable.ic_notifications_off);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * The views are looked up before loadTodayStory because showTodayStory may write to them in
     * the same call. A tap on the card goes to MainClickListener code 0.
     */
    public final void setupTodayStoryCard() {
        try {
            storyCard = findViewById(R.id.main_today_story_card);
            storyTextView = findViewById(R.id.main_today_story_text);
            storyImageView = findViewById(R.id.main_today_story_image);
            loadTodayStory();
            storyCard.setOnClickListener(new MainClickListener(this, 0));
        } catch (Exception e) {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
    }

    /**
     * Does nothing when the story has no description. Otherwise it shows the title, a blank line
     * and the description, and loads a random background behind it.
     */
    public final void showTodayStory() {
        try {
            if (story != null && story.getDescription() != null && !this.story.getDescription().isEmpty()) {
                String description = this.story.getDescription();
                // Descriptions longer than 160 characters are cut to 160 and given "..." before
                // HTML parsing. A 200-character text shows its first 160 characters plus the dots.
                String text = this.story.getTitle() + "\n\n" + Html.fromHtml(description.length() > 160
                        ? description.substring(0, 160) + "..." : description);
                storyTextView.setText(text);
                String backgroundUrl = getTodayBackgroundUrl();
                // An empty URL from getTodayBackgroundUrl ends in the error drawable, which is the
                // same image as the placeholder.
                Glide.with(this).load(backgroundUrl)
                        .error(R.drawable.today_story_placeholder).placeholder(R.drawable.today_story_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(storyImageView);
                storyCard.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
    }

    /**
     * Adds the four fixed header entries with type ids 1111, 2222, 3333 and 4444 to categoryItems,
     * which onItemClick maps to screens. Items are appended, so a second call would show each
     * entry twice.
     */
    public final void setupHeaderCategories() {
        try {
            String[] names = new String[4];
            Resources resources = getResources();
            String[] types = {"category", "pictures", "random", "articles"};
            names[0] = resources.getString(R.string.header_category_1);
            names[1] = resources.getString(R.string.header_category_2);
            names[2] = resources.getString(R.string.header_category_3);
            names[3] = resources.getString(R.string.header_category_4);
            int[] typeIds = {1111, 2222, 3333, 4444};
            for (int i = 0; i < 4; i++) {
                CategoryItem item = new CategoryItem();
                item.setType(types[i]);
                item.setCategoryName(names[i]);
                item.setTypeId(typeIds[i]);
                this.categoryItems.add(item);
            }
            RecyclerView view = findViewById(R.id.main_header_categories);
            view.setLayoutManager(new GridLayoutManager(this, 4));
            ArticleAdapter adapter = new ArticleAdapter();
            adapter.categories = this.categoryItems;
            adapter.context = this;
            adapter.onItemClickListener = this;
            view.setAdapter(adapter);
            view.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Setup order matters here. preferences is assigned inside the expression that reads
     * KEY_AD_ENABLED, and every later preferences.primary read depends on that. The startup task,
     * ads and consent start before the lists and views they may later touch are prepared below.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        try {
            loadingDialog = AppUtils.createLoadingDialog(this);
            rootLayout = findViewById(R.id.main_root_layout);
            // A missing flag means the splash screen did not run first. In that case the
            // background task and, with consent, the story preload are started here instead.
            boolean splashLoaded = getIntent().getBooleanExtra("KEY_SPLASH_SCREEN_LOADED", false);
            if (!splashLoaded) {
                Context applicationContext = getApplicationContext();
                try {
                    Executors.newSingleThreadExecutor().execute(new BackgroundTask(applicationContext, 1));
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
            hasNetwork = AppUtils.isNetworkAvailable(this);
            adEnabled = ((SharedPreferences) (preferences = MultiHolder.getInstance(getApplicationContext())).primary)
                    .getBoolean("KEY_AD_ENABLED", false);
            AdsManager.adsConsent = ((SharedPreferences) preferences.primary).getBoolean("KEY_CAN_REQUEST_ADS", false);
            analytics = FirebaseAnalytics.getInstance(this);
            ServiceInitializer.init();
            MainActivity.appLaunchCount = ((SharedPreferences) preferences.primary).getInt("KEY_APP_LAUNCH_COUNT", 0);
            hasRated = ((SharedPreferences) preferences.primary).getBoolean("KEY_APP_RATING", false);
            sharedWithFriends = ((SharedPreferences) preferences.primary).getBoolean("KEY_SHARE_APP_WITH_FRIENDS", false);
            notificationsEnabled = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                    .getBoolean(getResources().getString(R.string.KEY_SETTINGS_NOTIFICATIONS_ENABLED), true);
            int launchCount = MainActivity.appLaunchCount;
            // Example: a stored count of 6 with no rating gives true, while a count of 7 gives
            // false.
            shouldShowRatingPrompt = launchCount > 1 && launchCount % 3 == 0 && !hasRated;
            // The share prompt is offered only after the user has rated and has not yet shared.
            shouldShowShare = hasRated && !sharedWithFriends;
            this.notificationInfoTapped = ((SharedPreferences) preferences.primary)
                    .getBoolean("KEY_NOTIFICATION_INFO_DIALOG_ALLOW_TAP", false);
            AdsManager.downloadCount = ((SharedPreferences) preferences.primary).getInt("KEY_DOWNLOAD_COUNT", 0);
            MultiHolder.decodeStoredKey();
            if (hasNetwork) {
                AppUtils.loadDelay = 3000;
            }
            // Startup step 0 runs on its own executor thread, and shutdown lets that thread end
            // after the task.
            ExecutorService startup = Executors.newSingleThreadExecutor();
            startup.execute(new MainStartupTask(this, 0));
            startup.shutdown();
            if (!splashLoaded && AdsManager.adsConsent) {
                AdsManager.preloadStories(getApplicationContext());
            }
            // Ads are first set up with the consent stored from earlier. The consent request
            // follows only when KEY_CAN_REQUEST_ADS is still false.
            setupAds();
            if (!((SharedPreferences) preferences.primary).getBoolean("KEY_CAN_REQUEST_ADS", false)) {
                requestConsent();
            }
            pendingArticles = new ArrayList<>();
            pendingPictures = new ArrayList<>();
            pendingStories = new ArrayList<>();
            pendingRandoms = new ArrayList<>();
            categoryItems = new ArrayList<>();
            // storyList is static, so this replaces any list left by an earlier instance of the
            // activity.
            storyList = new ArrayList<>();
            categoriesLayout = findViewById(R.id.main_categories_layout);
            randomLayout = findViewById(R.id.main_random_layout);
            bannerLayout = findViewById(R.id.main_banner_layout);
            articlesLayout = findViewById(R.id.main_articles_layout);
            featuredLayout = findViewById(R.id.main_featured_layout);
            notificationToggle = findViewById(R.id.main_notification_toggle);
            viewPager = findViewById(R.id.main_story_pager);
            viewPagerItems = new ArrayList<>();
            isDatabaseReady = ((SharedPreferences) preferences.primary).getBoolean("KEY_IS_DB_READY", false);
            database = new DataRepository(getApplicationContext());
            MainDataHandler callback = new MainDataHandler(this, 3);
            // The first database request asks for initialStoryCount stories, and MainDataHandler
            // code 3 receives them.
            StoriesQuery task = new StoriesQuery(initialStoryCount, callback, 0);
            ((DelayedAction2) database.target).enqueue(task);
            backDispatcher.addCallback(new ExitHandler(this));
            // The splash flag decides the label: true logs NORMAL_LAUNCH, and a missing flag logs
            // NOTIFICATION_LAUNCH.
            String launchType = splashLoaded ? "NORMAL_LAUNCH" : "NOTIFICATION_LAUNCH";
            AppUtils.logAnalyticsEvent(analytics, screenName, "APP_LAUNCH", launchType);
        } catch (Exception e) {
            AppUtils.showSnackbar(-1, rootLayout, adContainer, getResources().getString(R.string.error_generic));
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
        }
    }

    /**
     * Releases ad views, the database, open dialogs and list ads. It clears Glide's memory, drops
     * shared ad objects, resets oversized notification id lists and nulls shared static data. Each
     * release checks for null first, so a partly completed onCreate still tears down.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (database != null) {
            database.close();
            database = null;
        }
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.cancel();
        }
        if (settingsDialog != null && settingsDialog.isShowing()) {
            settingsDialog.cancel();
        }
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (articleAdapter != null) {
            articleAdapter.destroyAds();
        }
        try {
            Glide glide = Glide.get(this);
            // Glide's memory clear must run on the main thread. assertMainThread throws otherwise,
            // and the catch logs that.
            Util.assertMainThread();
            glide.clearMemory(); // clears the memory cache (size 0),
            // the bitmap pool
            // and the array pool
            Glide glideForDisk = Glide.get(this);
            // A second Glide reference is handed to GlideCacheClearThread, so that work runs on
            // its own thread instead of the main thread.
            GlideCacheClearThread clearThread = new GlideCacheClearThread();
            clearThread.glide = glideForDisk;
            clearThread.start();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            if (AdsManager.interstitialAd != null) {
                AdsManager.interstitialAd = null;
            }
            // The shared banner is destroyed before its static reference is cleared, so the next
            // screen does not reuse a destroyed view.
            BaseAdView exitAdView = AdsManager.bannerAd;
            if (exitAdView != null) {
                exitAdView.destroy();
                AdsManager.bannerAd = null;
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        String[] keys = {"KEY_TEXT_NOTIFICATION_RECEIVED_IDS", "KEY_PICTURE_NOTIFICATION_RECEIVED_IDS",
                "KEY_ARTICLE_NOTIFICATION_RECEIVED_IDS"};
        // Reset stored notification ids once a list grows beyond 150 entries
        for (int i = 0; i < 3; i++) {
            String key = keys[i];
            // Splitting "" gives one element, so an empty value counts as 1. A list of 151 ids
            // joined by "@" passes the 150 limit and is emptied. These three keys are separate
            // from the KEY_NOTIFICATION_RECEIVED_IDS list that checkNewNotification reads.
            if (Arrays.asList(((SharedPreferences) preferences.primary).getString(key, "").split("@")).size() > 150) {
                preferences.saveString(key, "");
            }
        }
        // The shared lists are set to null, not emptied, so readers such as loadArticles and
        // showArticles check for null before size.
        selectedStoryList = null;
        articles = null;
        imageQuotes = null;
        cachedBitmap = null;
    }

    /**
     * Refreshes settings and ad id order on every return to the screen. It resumes the ad view and
     * posts the 9 s delayed task. It updates notification state when the setting changed, and
     * posts code 6 on every resume after the first when online.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AdsManager.soundEnabled = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getBoolean(getResources().getString(R.string.KEY_SETTINGS_TTS_SOUND), true);
        // Arrays.asList is backed by the array, so the shuffle permutes the array itself. toArray
        // then stores a shuffled copy in its place.
        List bannerIds = Arrays.asList(AdsManager.bannerAdIds);
        Collections.shuffle(bannerIds);
        AdsManager.bannerAdIds = (String[]) bannerIds.toArray(new String[bannerIds.size()]);
        List interstitialIds = Arrays.asList(AdsManager.interstitialAdIds);
        Collections.shuffle(interstitialIds);
        AdsManager.interstitialAdIds = (String[]) interstitialIds.toArray(new String[interstitialIds.size()]);
        // For native and rewarded ids the shuffle goes through the list view and reorders the
        // arrays in place, with no copy.
        Collections.shuffle(Arrays.asList(AdsManager.nativeAdIds));
        Collections.shuffle(Arrays.asList(AdsManager.rewardedAdIds));
        if (nativeAdLoader != null) {
            nativeAdLoader.resume();
        }
        if (delayedTask != null) {
            handler.postDelayed(delayedTask, delayMillis);
        }
        boolean enabled = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getBoolean(getResources().getString(R.string.KEY_SETTINGS_NOTIFICATIONS_ENABLED), true);
        // For example, a cached true with the setting now false triggers an update. Two equal
        // values are skipped unless forceNotificationRefresh is set.
        if (forceNotificationRefresh || enabled && !notificationsEnabled || !enabled && notificationsEnabled) {
            notificationsEnabled = enabled;
            updateNotificationState(false);
        }
        // hasResumed is false on the first resume, so this code 6 post only happens when the user
        // comes back later.
        if (hasNetwork && hasResumed) {
            new Handler().postDelayed(new MainDelayedTask(this, 6), 2000L);
        }
        hasResumed = true;
    }

    /**
     * Handles taps on the header categories. It tries an interstitial, then maps type ids 1111 to
     * 4444 to fixed screens. Any other id opens that category by name and id. A null item shows a
     * generic error, and the loading dialog shown at the start is dismissed on every path.
     */
    @Override
    public final void onItemClick(int position, View view, Object item) {
        try {
            AppUtils.vibrateShort(this);
            loadingDialog.show();
            AdsManager.showInterstitialOrFinish(this, false);
            CategoryItem category = (CategoryItem) item;
            String eventName;
            if (category != null) {
                if (category.getTypeId() == 1111) {
                    openAllCategories();
                    eventName = "ALL_CATEGORIES";
                } else if (category.getTypeId() == 2222) {
                    Intent intent = new Intent(this, TextQuotesListActivity.class);
                    intent.putExtra("MAIN_CATEGORY_NAME", "Top Stories");
                    startActivity(intent);
                    eventName = "TOP";
                } else if (category.getTypeId() == 3333) {
                    Intent intent = new Intent(this, TextQuotesListActivity.class);
                    intent.putExtra("MAIN_CATEGORY_NAME", "Random Stories");
                    startActivity(intent);
                    eventName = "RANDOM";
                } else if (category.getTypeId() == 4444) {
                    Intent intent = new Intent(this, TextQuotesListActivity.class);
                    intent.putExtra("MAIN_CATEGORY_NAME", "Short Story Collection");
                    startActivity(intent);
                    eventName = "Short";
                } else {
                    Intent intent = new Intent(this, TextQuotesListActivity.class);
                    intent.putExtra("MAIN_CATEGORY_NAME", category.categoryName);
                    intent.putExtra("MAIN_CATEGORY_ID", String.valueOf(category.getTypeId()));
                    startActivity(intent);
                    eventName = category.categoryName;
                }
            } else {
                AppUtils.showSnackbar(-1, rootLayout, adContainer, getResources().getString(R.string.error_generic));
                eventName = "";
            }
            AppUtils.dismissSafely(loadingDialog);
            // A null category leaves eventName empty, so no analytics event is logged for it.
            if (eventName != null && !eventName.isEmpty()) {
                AppUtils.logAnalyticsEvent(analytics, screenName, "HEADER_ICONS", eventName);
            }
        } catch (Exception e) {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.showSnackbar(-1, rootLayout, adContainer, getResources().getString(R.string.error_generic));
            AppUtils.logException(e);
        }
    }

    /**
     * Adds one dot view per pager item present at the time of the call. It does not clear the
     * container first, so it relies on running once, and later item additions get no new dots.
     */
    public final void setupPagerDots() {
        int size = pagerAdapter.stories.size();
        ImageView[] dots = new ImageView[size];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int i = 0;
        // setMargins takes pixel values, so each dot has 8 pixels on both sides.
        params.setMargins(8, 0, 8, 0);
        params.gravity = Gravity.CENTER;
        for (; i < size; i++) {
            (dots[i] = new ImageView(getApplicationContext()))
                    .setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.pager_dot_default));
            dots[i].setLayoutParams(params);
            dotsContainer.addView(dots[i]);
        }
    }

    /**
     * Non-cancelable dialog, so only its three buttons (MainClickListener codes 14, 15 and 16)
     * close it. The update button pulses for 2 s per cycle over five repeats.
     */
    public final void showUpdateDialog() {
        try {
            (updateDialog = new Dialog(this, R.style.Theme_App_Dialog_Rounded)).requestWindowFeature(Window.FEATURE_NO_TITLE);
            updateDialog.setCancelable(false);
            updateDialog.setContentView(R.layout.dialog_update_app);
            updateDialog.getWindow().getAttributes().windowAnimations = R.style.DialogScaleAnimation;
            updateDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_window_transparent);
            View closeView = updateDialog.findViewById(R.id.update_dialog_close);
            View updateButton = updateDialog.findViewById(R.id.update_dialog_update_button);
            View laterButton = updateDialog.findViewById(R.id.update_dialog_later_button);
            updateButton.setOnClickListener(new MainClickListener(this, 14));
            laterButton.setOnClickListener(new MainClickListener(this, 15));
            closeView.setOnClickListener(new MainClickListener(this, 16));
            updateDialog.show();
            YoYo.with(Techniques.Pulse).duration(2000L).repeat(5).playOn(updateButton);
            AppUtils.logAnalyticsEvent(analytics, screenName, "UPDATE_APP", "SHOW_DIALOG");
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Fills bannerPackage and bannerAppName from the promo JSON. It shows a clickable banner only
     * when a bannerUrl exists, and adds the title only when bannerTitle is not empty. Stay and
     * exit go to ExitDialogClickListener codes 4 and 5. If anything fails, the activity finishes,
     * so the back press still leaves the screen.
     */
    public final void showExitDialog() {
        try {
            String bannerUrl = "";
            if (!AdsManager.promoAppJson.isEmpty()) {
                JSONObject object = new JSONObject(AdsManager.promoAppJson);
                bannerUrl = object.getString("bannerUrl");
                String[] packageParts = (bannerPackage = object.getString("package")).split("\\.");
                bannerAppName = packageParts[packageParts.length - 1];
            }
            Dialog dialog = new Dialog(this, R.style.Theme_App_Dialog_Rounded);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_exit_banner);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogScaleAnimation;
            dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_window_transparent);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogScaleAnimation;
            dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_window_transparent);
            AppCompatImageView bannerImage = dialog.findViewById(R.id.exit_dialog_banner_image);
            if (bannerUrl != null && !bannerUrl.isEmpty()) {
                String url = AppUtils.buildUrl(bannerUrl);
                Glide.with(this).load(url).error(R.drawable.exit_banner_placeholder).into(bannerImage);
                bannerImage.setVisibility(View.VISIBLE);
                bannerImage.setOnClickListener(new ExitDialogClickListener(this, dialog, 3));
                if (!bannerTitle.isEmpty()) {
                    TextView titleView = dialog.findViewById(R.id.exit_dialog_banner_title);
                    titleView.setText(bannerTitle);
                    titleView.setVisibility(View.VISIBLE);
                }
            }
            View stayButton = dialog.findViewById(R.id.exit_dialog_stay_button);
            View exitButton = dialog.findViewById(R.id.exit_dialog_exit_button);
            stayButton.setOnClickListener(new ExitDialogClickListener(this, dialog, 4));
            exitButton.setOnClickListener(new ExitDialogClickListener(this, dialog, 5));
            dialog.show();
            // Without promo JSON, bannerAppName keeps its last value, which is "" on first use, so
            // the event reads "SHOW_".
            AppUtils.logAnalyticsEvent(analytics, screenName, "EXIT_BANNER_APP", "SHOW_" + bannerAppName);
        } catch (Exception e) {
            AppUtils.logException(e);
            finish();
        }
    }

    /**
     * Cancelable alert that offers the app settings. The positive button uses
     * SettingsDialogClickListener code 0 and the negative button code 1.
     */
    public final void showOpenSettingsDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle(getString(R.string.notification_settings_dialog_title, getResources().getString(R.string.app_name)));
            builder.setMessage(getString(R.string.notification_settings_dialog_message));
            builder.setPositiveButton("APP SETTINGS", new SettingsDialogClickListener(this, 0));
            builder.setNegativeButton(getString(R.string.not_now), new SettingsDialogClickListener(this, 1));
            builder.create().show();
            AppUtils.logAnalyticsEvent(analytics, screenName, "NOT_OPEN_SETTINGS_DIALOG", "SHOW_DIALOG");
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Lists the shared moreApps built by parseMoreApps. Taps go to the listener built with this
     * dialog, and the exit and cancel buttons use ExitDialogClickListener codes 0 and 1.
     */
    public final void showTrendingAppsDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Theme_App_Dialog_Rounded);
            View view = getLayoutInflater().inflate(R.layout.dialog_trending_apps, null);
            View exitButton = view.findViewById(R.id.trending_dialog_exit_button);
            View cancelButton = view.findViewById(R.id.trending_dialog_cancel_button);
            RecyclerView appsList = view.findViewById(R.id.trending_dialog_apps_list);
            appsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            TrendingAdapter adapter = new TrendingAdapter(1);
            adapter.items = MainActivity.moreApps;
            adapter.context = this;
            appsList.setAdapter(adapter);
            adapter.categoryClickListener = new I1_2(this, dialog);
            dialog.setContentView(view);
            // The current window attributes are copied and only width and height are changed, so
            // the dialog fills the width while other window settings stay as they were.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
            dialog.show();
            exitButton.setOnClickListener(new ExitDialogClickListener(this, dialog, 0));
            cancelButton.setOnClickListener(new ExitDialogClickListener(this, dialog, 1));
            AppUtils.logAnalyticsEvent(analytics, screenName, "TRENDING_APP", "VISIBLE");
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Category taps from the adapter only give feedback and try an interstitial. The position is
     * not used here.
     */
    @Override
    public final void onCategoryClick(int position) {
        try {
            AppUtils.vibrateShort(this);
            AdsManager.showInterstitialOrFinish(this, false);
        } catch (Exception e) {
            AppUtils.showSnackbar(-1, rootLayout, adContainer, getResources().getString(R.string.error_generic));
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
    }

    /**
     * Runs before onCreate and sets defaults for every instance. screenName becomes this class's
     * simple name, which every analytics call uses. The back dispatcher and both code 2 delayed
     * task and handler are created here, so onResume and onPause can use them without null checks
     * on the handler.
     */
    public MainActivity() {
        rootLayout = null;
        preferences = null;
        networkDialog = null;
        settingsDialog = null;
        updateDialog = null;
        headerImage = null;
        notificationToggle = null;
        launchIntent = null;
        storyCard = null;
        squareLayoutCard = null;
        storyTextView = null;
        storyImageView = null;
        story = new Story();
        contentType = "";
        initialStoryCount = 5;
        activeAlarmCount = 0;
        lastImageId = 0;
        notificationsEnabled = true;
        isAdsAllowed = true;
        hasNewNotification = false;
        canHandleIntent = true;
        exitBannerHandled = false;
        moreAppsAlertEnabled = false;
        updateChecked = false;
        hasResumed = false;
        isDatabaseReady = false;
        moreAppsJson = "";
        bannerPackage = null;
        bannerAppName = "";
        screenName = getClass().getSimpleName();
        handler = new Handler();
        delayMillis = 9000;
        delayedTask = new MainDelayedTask(this, 2);
        progressDialog = null;
        pendingInfo = "";
        notificationPermissionGranted = true;
        forceNotificationRefresh = false;
        permissionDialog = null;
        notificationInfoTapped = false;
        backDispatcher = getOnBackPressedDispatcher();
    }

    /**
     * The view may be null, and then the tap animation is skipped. The screen is opened first and
     * the interstitial attempt comes after.
     */
    public void dashboardShowAllArticlesTap(View view) {
        if (view != null) {
            AppUtils.animateView(this, view);
        }
        AppUtils.refreshNetworkState(this);
        startActivity(new Intent(this, ArticlesListActivity.class));
        AppUtils.logAnalyticsEvent(analytics, screenName, "DASHBOARD", "VIEW_ALL_ARTICLES");
        AdsManager.showInterstitialOrFinish(this, false);
    }

    /**
     * Same order as the articles tap: animate if a view is given, open categories, log, then try
     * an interstitial.
     */
    public void dashboardShowAllCategoryTap(View view) {
        if (view != null) {
            AppUtils.animateView(this, view);
        }
        openAllCategories();
        AppUtils.logAnalyticsEvent(analytics, screenName, "CATEGORY_NAME", "VIEW_ALL_QUOTE_TYPES");
        AdsManager.showInterstitialOrFinish(this, false);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because handleNotificationIntent and checkNewNotification read
        // getIntent().
        setIntent(intent);
        handleNotificationIntent();
    }

    /**
     * Every menu tap tries an interstitial first. eventName starts as "Favourites" so that branch
     * logs it, and unknown items clear it so nothing is logged. The result always comes from the
     * superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        String eventName = "Favourites";
        try {
            AdsManager.showInterstitialOrFinish(this, false);
            int itemId = item.getItemId();
            AppUtils.vibrateShort(this);
            if (itemId == R.id.action_favourites) {
                Intent intent = new Intent(this, TextQuotesListActivity.class);
                intent.putExtra("MAIN_CATEGORY_NAME", "Favourites");
                intent.putExtra("MAIN_CATEGORY_ID", "3000");
                startActivity(intent);
            } else if (itemId == R.id.action_settings) {
                startActivity(new Intent(this, SettingsActivity.class));
                eventName = "SETTINGS";
            } else {
                eventName = "";
            }
            if (!eventName.isEmpty()) {
                AppUtils.logAnalyticsEvent(analytics, screenName, "NAVIGATION_DRAWER", eventName);
            }
        } catch (Exception e) {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (nativeAdLoader != null) {
            nativeAdLoader.pause();
        }
        // Removing the task stops the 9 s callback from firing while paused. onResume posts it
        // again.
        if (delayedTask != null) {
            handler.removeCallbacks(delayedTask);
        }
    }

    /**
     * Code 111 comes from the permission card. A denial there opens the settings dialog, and
     * SHOW_LAYOUT is logged for every 111 result. Code 222 only reacts to a grant, and any other
     * request code is ignored.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 111) {
            if (requestCode != 222) {
                return;
            }
            // An empty grantResults array, as in a cancelled request, counts as not granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                notificationPermissionGranted = true;
                updateNotificationState(true);
                AppUtils.logAnalyticsEvent(analytics, screenName, "DASHBOARD", "PERM_GRANTED");
            }
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            notificationPermissionGranted = true;
            updateNotificationState(true);
            AppUtils.logAnalyticsEvent(analytics, screenName, "NOT_SQUARE_LAYOUT", "PERM_GRANTED");
        } else {
            showOpenSettingsDialog();
        }
        AppUtils.logAnalyticsEvent(analytics, screenName, "NOT_SQUARE_LAYOUT", "SHOW_LAYOUT");
    }
}
