/*
 * Drives the app's push-message service under Robolectric and checks what each message leaves
 * behind: posted notifications, stored preferences, rows in the stories database, or enqueued
 * WorkManager jobs. Each test sends messages through push, which turns "key=value" strings into
 * service start extras. setUp resets static singletons and serves content from a local
 * ContentServer. It also grants the notification permission, marks the network validated, and
 * rebuilds WorkManager with a clock offset by the shared clockShift. advance moves that offset and
 * the main looper together so delayed work comes due, and the await and assert helpers poll with
 * device.run for a bounded number of turns.
 */
package com.galnonia.englishstories;

import static com.galnonia.englishstories.AppDriver.setClock;
import static com.galnonia.englishstories.AppDriver.notifications;
import static com.galnonia.englishstories.AppDriver.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.preference.PreferenceManager;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import app.ads.AdsManager;
import app.ads.MultiHolder;
import app.notification.NotificationHelper;
import app.ui.dispatch.DataRepository;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.scheduling.ArticleNotificationWorker;
import com.galnonia.englishstories.scheduling.MyFirebaseMessagingService;
import com.galnonia.englishstories.scheduling.PictureNotificationWorker;
import com.galnonia.englishstories.scheduling.TextNotificationWorker;

import java.time.Duration;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import server.ContentServer;

/** Push messages delivered to MyFirebaseMessagingService through the messaging stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    /**
     * Milliseconds added to the wall clock by the WorkManager clock built in setUp; volatile so a
     * write from advance on the test thread is seen by the clock lambda on whatever thread
     * WorkManager calls it.
     */
    private static volatile long clockShift;
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDriver device = new AppDriver();
    /**
     * Captured at construction so tearDown can put the default zone back if a test changed it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        // Static fields outlive a single test in the same JVM, so they are cleared here; the two
        // last-id counters go back to 0 so ids remembered from an earlier test do not carry over.
        MultiHolder.instance = null;
        NotificationHelper.prefs = null;
        NotificationHelper.lastArticleId = NotificationHelper.lastImageId = 0;
        // The same local server address serves as ad base and CDN, so paths such as
        // picture_quotes/quote_1.jpg and articles/article_3.jpg resolve against it.
        AdsManager.baseUrl = AdsManager.cdnUrl = ContentServer.start();
        // The device: the app in its default process with notifications allowed, online on a
        // validated network, and WorkManager started with a clock the test can move forward.
        app.getApplicationInfo().processName = app.getPackageName();
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Attaching INTERNET and VALIDATED to the active network lets work with a CONNECTED
        // constraint, like the pending text work checked below, actually run.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        clockShift = 0;
        // WorkManager.initialize throws if an instance already exists, so the delegate and cached
        // default instance from a previous test are cleared first.
        WorkManagerImpl.setDelegate(null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        // WorkManager asks this clock whether delayed work is due; adding clockShift lets advance
        // make a delay of hours pass at once.
        WorkManager.initialize(app, new Configuration.Builder().setClock(() -> System.currentTimeMillis() + clockShift).build());
        // Every test starts at 12:10, the base from which the delay assertions below are computed.
        setClock(12, 10);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        // Shuts down the server started in setUp so the next test can start a fresh one.
        ContentServer.stop();
    }

    @Test
    public void notifyMessageIsShownInAllowedHoursOnly() {
        // Two pairs straddling two boundaries: 5:59 and 23:00 fall outside, 6:00 and 22:59 inside,
        // so exactly two of the four messages are shown; the hour in each title tells them apart.
        int[][] clocks = {{5, 59}, {6, 0}, {22, 59}, {23, 0}};
        for (int[] clock : clocks) {
            setClock(clock[0], clock[1]);
            push("type=APP_NOTIFY", "not_title=" + "Hello " + clock[0], "not_msg=A message");
        }
        assertEquals(2, notifications().size());
        Notification shown = find("Hello 6");
        assertNotNull(find("Hello 22"));
        assertEquals("1000", shown.getChannelId());
        assertEquals("A message", text(shown));
        assertEquals(MainActivity.class.getName(), opened(shown).getComponent().getClassName());
    }

    @Test
    public void appUpdateNotifiesWithActionsAndCancelsPendingWork() throws Exception {
        // The text message below stores a story row, so the database must exist before it arrives.
        ensureDatabase();
        // Enqueues a TextNotificationWorker due at 18:45, which the later update is expected to
        // cancel.
        push("type=APP_NOT_TEXT", "id=602", "catId=4", "title=Later", "desc=Later body.", "time=18:45");
        // After both updates only one notification, titled Update, is present and NEW_VERSION
        // holds the later version 2.5.
        push("type=APP_UPDATE", "appVersion=2.3", "silent=false", "not_title=Same", "not_msg=m");
        push("type=APP_UPDATE", "appVersion=2.5", "silent=false", "not_title=Update", "not_msg=New version",
                "showActionButtons=true");

        assertEquals("2.5", prefs().getString("NEW_VERSION", null));
        assertEquals(WorkInfo.State.CANCELLED, work(TextNotificationWorker.class).get(0).getState());
        Notification update = find("Update");
        assertEquals(1, notifications().size());
        assertEquals("LEARN MORE", update.actions[1].title.toString());
        // Firing the first action and idling the main looper lets its handler run: it opens the
        // app's store page by package and clears the notification.
        update.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.galnonia.englishstories", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void newAppIsSavedAndNotified() {
        // A message naming the app's own package leaves NEW_APP unset.
        push("type=APP_NEW", "package=com.galnonia.englishstories", "not_title=Own", "not_msg=x", "silent=false");
        assertNull(prefs().getString("NEW_APP", null));
        push("type=APP_NEW", "package=com.example.wordgarden", "not_title=Word Garden", "not_msg=Try it",
                "bannerUrl=new_apps/wordgarden.jpg", "rating=4.5", "silent=false");
        // NEW_APP holds title, message, package, banner path and rating joined by "@@", in that
        // order.
        assertEquals("Word Garden@@Try it@@com.example.wordgarden@@new_apps/wordgarden.jpg@@4.5", prefs().getString("NEW_APP", null));
        assertEquals("Try it", text(find("Word Garden")));
    }

    @Test
    public void storyUpdateAndInsert() {
        ensureDatabase();
        push("type=APP_NOT_UPDATE", "id=1", "title=Renamed", "desc=New body");
        push("type=APP_NOT_INSERT", "id=501", "catId=3", "title=Pushed story", "desc=Once upon a time.");
        // A second insert with the same id 501 does not overwrite the first, as the row check for
        // 501 shows.
        push("type=APP_NOT_INSERT", "id=501", "catId=3", "title=Pushed again", "desc=Again.");
        // silent=true still stores the row but posts nothing.
        push("type=APP_NOT_INSERT", "id=502", "catId=3", "title=Silent story", "desc=Quiet.", "silent=true");

        assertRow(1, "1|Renamed|New body");
        assertRow(501, "3|Pushed story|Once upon a time.");
        assertRow(502, "3|Silent story|Quiet.");
        // Only the first insert of 501 notified; the update, the duplicate insert and the silent
        // insert posted nothing.
        assertEquals(1, notifications().size());
        Intent open = opened(find("Pushed story"));
        assertEquals("501", open.getStringExtra("STORY_ID"));
        assertEquals("REMOTE_TEXT", open.getStringExtra("TYPE"));
    }

    @Test
    public void textMessageNowOrAtItsTime() throws Exception {
        ensureDatabase();
        // No time field: the story is stored and shown at once, with TYPE REMOTE_TEXT1.
        push("type=APP_NOT_TEXT", "id=601", "catId=4", "title=Text story", "desc=A text story body.");
        push("type=APP_NOT_TEXT", "id=602", "catId=4", "title=Later story", "desc=Later body.", "time=18:45");
        setClock(23, 30);
        // At 23:30 the message is held as pending work instead of shown.
        push("type=APP_NOT_TEXT", "id=603", "catId=4", "title=Night story", "desc=Night body.");

        assertRow(601, "4|Text story|A text story body.");
        assertEquals("REMOTE_TEXT1", opened(find("Text story")).getStringExtra("TYPE"));
        List<WorkInfo> pending = work(TextNotificationWorker.class);
        // work sorts by initial delay, so index 0 is the 18:45 message (6 h 35 min) and index 1
        // the night one (12 h 45 min), each within one minute.
        assertEquals(2, pending.size());
        // 12:10 -> 18:45 and 23:30 -> 12:15 (the default pending time), network required.
        assertEquals(6 * 60 + 35, pending.get(0).getInitialDelayMillis() / 60000.0, 1);
        assertEquals(12 * 60 + 45, pending.get(1).getInitialDelayMillis() / 60000.0, 1);
        assertEquals(androidx.work.NetworkType.CONNECTED, pending.get(0).getConstraints().getRequiredNetworkType());

        // One minute past the 18:45 delay; the first pending text posts, making two notifications,
        // while the night one stays pending.
        advance(Duration.ofMinutes(6 * 60 + 36));
        Notification later = await("Later story");
        assertEquals("FUTURE_TEXT", opened(later).getStringExtra("PENDING_INFO"));
        assertEquals(2, notifications().size());
    }

    @Test
    public void textMessageAtNoonOfAGivenDate() throws Exception {
        ensureDatabase();
        // Tomorrow's date as day/month/year, the form this message's date field is given in.
        String tomorrow = new java.text.SimpleDateFormat("dd/MM/yyyy").format(System.currentTimeMillis() + 24 * 3600 * 1000L);
        push("type=APP_NOT_TEXT", "id=606", "catId=4", "title=Noon story", "desc=Noon body.", "date=" + tomorrow, "time=12:30");
        // 12:10 today -> 12:30 tomorrow.
        assertEquals(24 * 60 + 20, work(TextNotificationWorker.class).get(0).getInitialDelayMillis() / 60000.0, 1);
    }

    @Test
    public void pictureMessageShowsTheImageOnce() throws Exception {
        // The image is downloaded from ContentServer by a worker, so the notification is awaited
        // rather than checked at once.
        push("type=APP_NOT_IMAGE", "id=71", "not_title=Picture", "not_msg=A quote",
                "path=picture_quotes/quote_1.jpg", "author=Ann", "authorURL=https://example.org/ann");
        Notification picture = await("Picture");
        assertNotNull(picture.extras.get(Notification.EXTRA_PICTURE));
        Intent open = opened(picture);
        assertEquals("71", open.getStringExtra("IMAGE_ID"));
        assertEquals(AdsManager.baseUrl, open.getStringExtra("SERVE_URL"));
        // A second message with the same id 71; after two seconds the count is still one, so the
        // picture is not shown again.
        push("type=APP_NOT_IMAGE", "id=71", "not_title=Picture again", "not_msg=A quote",
                "path=picture_quotes/quote_1.jpg");
        device.run(2000);
        assertEquals(1, notifications().size());
    }

    @Test
    public void failedPictureIsRetriedOnce() throws Exception {
        // The path does not exist on the server, so the first picture run fails.
        push("type=APP_NOT_IMAGE", "id=72", "not_title=Missing", "not_msg=m", "path=picture_quotes/missing.jpg");
        // Polls up to 300 turns of 100 ms until a second PictureNotificationWorker entry, the
        // retry, shows up.
        for (int i = 0; i < 300 && work(PictureNotificationWorker.class).size() < 2; i++) {
            device.run(100);
        }
        List<WorkInfo> work = work(PictureNotificationWorker.class);
        assertEquals(2, work.size());
        // Sorted by delay, index 0 is the immediate first run and index 1 the delayed retry.
        long delay = work.get(1).getInitialDelayMillis();
        assertTrue(delay > 4 * 60000 && delay < 30 * 60000);
        // The failed image id is remembered in preferences.
        assertEquals("72", prefs().getString("KEY_IMAGE_NOT_FAILED_ID", null));

        // A minute past the retry's delay; after the retry finishes no third entry is enqueued and
        // nothing is posted, so the retry happens once.
        advance(Duration.ofMillis(delay + 60000));
        awaitFinished(PictureNotificationWorker.class, 1);
        device.run(3000);
        assertEquals(2, work(PictureNotificationWorker.class).size());
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void articleMessageNowOrAtThePendingTime() throws Exception {
        push("type=NEW_ARTICLE", "id=3", "not_title=Article", "not_msg=Read it",
                "thumbnailUrl=articles/article_3.jpg");
        Notification article = await("Article");
        assertNotNull(article.extras.get(Notification.EXTRA_PICTURE));
        Intent open = opened(article);
        assertEquals("3", open.getStringExtra("ARTICLE_ID"));
        assertEquals("ARTICLE", open.getStringExtra("TYPE"));

        // At 23:30 the article is held; 23:30 plus the asserted 10 h 45 min is 10:15 the next
        // morning.
        setClock(23, 30);
        push("type=NEW_ARTICLE", "id=4", "not_title=Night article", "not_msg=m",
                "thumbnailUrl=articles/article_4.jpg");
        // Index 1 after sorting is the night article, the only one with a non-zero delay.
        WorkInfo pending = work(ArticleNotificationWorker.class).get(1);
        assertEquals(WorkInfo.State.ENQUEUED, pending.getState());
        assertEquals(10 * 60 + 45, pending.getInitialDelayMillis() / 60000.0, 1);
        assertTrue(prefs().getString("KEY_REMOTE_NOT_ARTICLE", "").contains("PENDING_ARTICLE"));
        advance(Duration.ofMinutes(10 * 60 + 46));
        assertEquals("4", opened(await("Night article")).getStringExtra("ARTICLE_ID"));
    }

    @Test
    public void videoMessageWithWatchAndDismiss() throws Exception {
        push("type=NEW_VIDEO", "not_title=Video", "not_msg=Watch this", "videoUrl=https://video.example/1",
                "not_name=topic1", "silent=false");
        // Same not_name topic1 again; the count stays one and the title Video is still found, so
        // the second message did not replace the first.
        push("type=NEW_VIDEO", "not_title=Video again", "not_msg=m", "videoUrl=https://video.example/1",
                "not_name=topic1", "silent=false");
        assertEquals(1, notifications().size());
        Notification video = find("Video");
        assertNotNull(video.getSmallIcon());
        // The content intent carries the video URL as its data.
        assertEquals("https://video.example/1", opened(video).getDataString());
        assertEquals("DISMISS", video.actions[1].title.toString());
        // The DISMISS action clears the notification once the main looper runs.
        video.actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notifications().isEmpty());
        // With a thumbnail, the picture comes from Storage.
        push("type=NEW_VIDEO", "not_title=Video 2", "not_msg=m", "videoUrl=https://video.example/2",
                "thumbnailUrl=videos/thumb_1.jpg", "not_name=topic2", "silent=false");
        assertNotNull(await("Video 2").extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void switchedOffTypesPostNothing() throws Exception {
        ensureDatabase();
        push("type=APP_NOT_TEXT", "id=604", "catId=4", "title=Pending", "desc=Body.", "time=18:45");
        // commit writes synchronously, so the switches are off before the next push reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("key_remote_text_not", false)
                .putBoolean("key_remote_image_not", false).putBoolean("key_new_article_notification", false)
                .putBoolean("key_video_not", false).commit();
        push("type=APP_NOT_TEXT", "id=605", "catId=4", "title=Text", "desc=Body.");
        push("type=APP_NOT_IMAGE", "id=73", "not_title=Picture", "not_msg=m", "path=picture_quotes/quote_2.jpg");
        push("type=NEW_ARTICLE", "id=5", "not_title=Article", "not_msg=m", "thumbnailUrl=articles/article_5.jpg");
        push("type=NEW_VIDEO", "not_title=Video", "not_msg=m", "videoUrl=https://video.example/2",
                "not_name=t2", "silent=false");
        // With pictures and articles switched off, no worker of either kind was enqueued.
        assertTrue(work(PictureNotificationWorker.class).isEmpty());
        assertTrue(work(ArticleNotificationWorker.class).isEmpty());
        // The text scheduled before the switch went off runs, and its worker posts nothing.
        advance(Duration.ofMinutes(6 * 60 + 36));
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(TextNotificationWorker.class, 0));
        device.run(1000);
        assertTrue(notifications().isEmpty());
        // The switched-off text message did not store its story.
        assertNull(row(605));
    }

    // --- helpers ---

    /** Moves WorkManager's clock and the main looper forward, so delayed work comes due. */
    private void advance(Duration time) {
        // Both clocks must move: WorkManager's clock decides whether delayed work is due, and
        // idleFor runs main-looper tasks posted with delays up to that time.
        clockShift += time.toMillis();
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Delivers a data message as the push transport would: the service started with its data. */
    private void push(String... data) {
        Intent intent = new Intent(app, MyFirebaseMessagingService.class);
        for (String field : data) {
            // Splits at the first '=' only, so a value may itself contain '='; every value is put
            // as a String extra.
            intent.putExtra(field.substring(0, field.indexOf('=')), field.substring(field.indexOf('=') + 1));
        }
        // create then startCommand runs the service's onCreate and onStartCommand with flags 0 and
        // start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        // A short run lets work posted by the service start before the test checks anything.
        device.run(200);
    }

    private void ensureDatabase() {
        // DataRepository is built only for its side effect; the loop then waits up to 100 turns of
        // 100 ms for the database, returning without failing if it never appears.
        new DataRepository(app);
        for (int i = 0; i < 100 && !AdsManager.databaseExists(app); i++) {
            device.run(100);
        }
    }

    private String row(int id) {
        // Opens stories.db read-only per call and closes it in finally, so no handle stays open
        // between polls.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("stories.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("select TYPE_ID, TITLE, DESCRIPTION from STORIES where ID = ?", new String[]{String.valueOf(id)})) {
            // Returns "TYPE_ID|TITLE|DESCRIPTION", e.g. "3|Pushed story|Once upon a time.", or
            // null when no row has that id.
            return c.moveToFirst() ? c.getInt(0) + "|" + c.getString(1) + "|" + c.getString(2) : null;
        } finally {
            db.close();
        }
    }

    private void assertRow(int id, String expected) {
        // Polls up to 50 turns of 100 ms because the row may be written after push returns; the
        // final assertEquals reports expected against actual if it never matches.
        for (int i = 0; i < 50 && !expected.equals(row(id)); i++) {
            device.run(100);
        }
        assertEquals(expected, row(id));
    }

    private List<WorkInfo> work(Class<?> worker) throws Exception {
        // WorkManager tags each request with its worker class name, so this returns every job of
        // that worker; it is copied so it can be sorted.
        List<WorkInfo> work = new java.util.ArrayList<>(WorkManager.getInstance(app).getWorkInfosByTag(worker.getName()).get());
        // Sorting by initial delay gives stable indexes: immediate runs first, longest delay last.
        work.sort(java.util.Comparator.comparingLong(WorkInfo::getInitialDelayMillis));
        return work;
    }

    private Notification find(String title) {
        for (Notification n : notifications()) {
            // Returns the first notification whose title matches exactly, or null if none does.
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                return n;
            }
        }
        return null;
    }

    private Notification await(String title) {
        // Waits up to 300 turns of 100 ms, then fails with the title as the message if still
        // absent.
        for (int i = 0; i < 300 && find(title) == null; i++) {
            device.run(100);
        }
        assertNotNull(title, find(title));
        return find(title);
    }

    private WorkInfo.State awaitFinished(Class<?> worker, int index) throws Exception {
        // get(index) throws if fewer entries exist; the last state is returned even if it never
        // finished.
        for (int i = 0; i < 300 && !work(worker).get(index).getState().isFinished(); i++) {
            device.run(100);
        }
        return work(worker).get(index).getState();
    }

    private static Intent opened(Notification n) {
        // The intent saved in the content PendingIntent, i.e. what tapping the notification
        // starts.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private static String text(Notification n) {
        // Throws if the notification has no text.
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }
}
