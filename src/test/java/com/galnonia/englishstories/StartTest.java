/*
 * Runs the start sequence end to end against ContentServer: launcher, intro, splash and dashboard.
 * It judges the outcome by the server's request log, the splash's FirebaseAnalytics events, any
 * toast, and the stories database on disk. The cases are a database download that succeeds, a zip
 * that the server answers with 404 and that falls back to the bundled copy, a launch with no
 * network, and a loading dialog closed early. After every test the server is stopped and the
 * static event list is cleared.
 */
package com.galnonia.englishstories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdsManager;
import app.ads.AppUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.englishstories.activities.IntroActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.SplashScreenActivity;
import com.ixlevia.components.widget.ViewLoadingDotsBounce;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ContentServer;

/** The start job: launcher, intro, splash with the stories database, dashboard. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void stopServer() {
        // The event list is static, so clearing it keeps splashDatabaseEvent from finding the
        // splash event of an earlier test.
        ContentServer.stop();
        FirebaseAnalytics.events.clear();
    }

    @Test
    public void firstLaunchDownloadsTheDatabaseAndShowsItsStoriesOnTheDashboard() throws Exception {
        // start() returns the server's base URL, which both the base and the CDN address then use.
        AdsManager.baseUrl = AdsManager.cdnUrl = ContentServer.start();
        AppDriver device = new AppDriver();

        Activity front = device.startFromLauncher(MainActivity.class, 30000);

        assertTrue(front instanceof MainActivity);
        // Each request is logged as method, path and status code.
        assertTrue(ContentServer.requests.contains("GET /db/english_stories.zip 200"));
        // The splash records the source of its database in the DB parameter of its event, and a
        // successful download gives this value.
        assertEquals("the splash used the downloaded database", "digitaloceanspaces", splashDatabaseEvent());
        assertShowsStoriesOfTheDatabase(front);

        // A later launch skips the intro and finds the database in place: nothing is downloaded.
        ContentServer.requests.clear();
        // Requests are cleared first so that the check below covers only this second launch.
        // Opened again, the intro passes straight on to the splash.
        device.launch(com.galnonia.englishstories.activities.IntroActivity.class);
        device.run(500);
        assertTrue(device.front() instanceof SplashScreenActivity);
        assertTrue(device.runUntil(MainActivity.class, 10000) instanceof MainActivity);
        assertFalse(ContentServer.requests.contains("GET /db/english_stories.zip 200"));
    }

    @Test
    public void zipMissingOnTheServerFallsBackToTheBundledDatabase() throws Exception {
        File empty = Files.createTempDirectory("no-content").toFile();
        // The server serves an empty directory, so the database zip request is answered with 404.
        AdsManager.baseUrl = AdsManager.cdnUrl = ContentServer.start(0, empty);
        AppDriver device = new AppDriver();

        Activity front = device.startFromLauncher(MainActivity.class, 30000);
        device.run(3000);

        assertTrue(ContentServer.requests.contains("GET /db/english_stories.zip 404"));
        assertEquals("SPLASH_FAILED", splashDatabaseEvent());
        int failures = 0;
        // The list is locked while it is walked, as in splashDatabaseEvent, since the app can add
        // events while it runs.
        synchronized (FirebaseAnalytics.events) {
            for (FirebaseAnalytics.Event event : FirebaseAnalytics.events) {
                failures += "SPLASH_FAILED".equals(event.params.getString("DB")) ? 1 : 0;
            }
        }
        // A count of exactly one means the failed download finished the splash a single time.
        assertEquals("the failed download ends the splash once", 1, failures);
        // The toast uses a custom layout, so its text is read from that layout's view.
        TextView told = ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_text);
        assertEquals(front.getString(R.string.something_went_wrong), told.getText().toString());
        assertTrue(front instanceof MainActivity);
        assertShowsStoriesOfTheDatabase(front);
    }

    @Test
    public void offlineWithoutADatabaseTheSplashTellsTheDashboardItFailed() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, and no server is started at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppDriver device = new AppDriver();
        SplashScreenActivity splash = (SplashScreenActivity) device.launch(SplashScreenActivity.class);
        device.run(100);
        assertTrue(splash.isDestroyed());
        // The default of true makes the check fail when the flag is missing. The splash must pass
        // false explicitly.
        assertFalse(device.front().getIntent().getBooleanExtra("KEY_SPLASH_SCREEN_LOADED", true));
    }

    @Test
    public void aLoadingDialogClosedBeforeItsLastDotStartsStopsAllItsDots() {
        Activity screen = new AppDriver().launch(IntroActivity.class);
        Dialog loading = AppUtils.createLoadingDialog(screen);
        // The path is the content frame, then its first child, then that child's first child,
        // which is the dots widget.
        ViewLoadingDotsBounce dots = (ViewLoadingDotsBounce) ((ViewGroup) ((ViewGroup) loading.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        while (dots.animators == null) { // up to its first layout: the first dot bounces, the others wait
            // runOneTask runs a single main-looper task, so the loop stops as soon as the
            // animators exist, before the later dots have started.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        AppUtils.dismissSafely(loading);
        for (ObjectAnimator dot : dots.animators) {
            assertFalse(dot.isStarted());
        }
    }

    private static String splashDatabaseEvent() {
        synchronized (FirebaseAnalytics.events) {
            for (FirebaseAnalytics.Event event : FirebaseAnalytics.events) {
                // The first event that the splash logged with a DB key wins. The method returns
                // null if the splash never logged one.
                if ("SplashScreenActivity".equals(event.params.getString("ACTIVITY")) && event.params.containsKey("DB")) {
                    return event.params.getString("DB");
                }
            }
        }
        return null;
    }

    private static void assertShowsStoriesOfTheDatabase(Activity dashboard) {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("stories.db");
        assertTrue("stories.db is in place", db.exists());
        Set<String> titles = new HashSet<>();
        // The titles come from the database file itself, opened read-only, rather than through the
        // app.
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = database.rawQuery("select TITLE from STORIES", null)) {
            while (cursor.moveToNext()) {
                titles.add(cursor.getString(0));
            }
        }
        assertTrue(titles.size() > 30);
        List<String> texts = AppDriver.texts(dashboard);
        // retainAll empties the list of everything but the database titles, so the failure message
        // calls texts() again to show the whole screen.
        texts.retainAll(titles);
        // Math.min(1, …) turns "at least one match" into an equality, so a failure still prints
        // the screen's texts.
        assertEquals("a carousel story title from the database is on screen: " + AppDriver.texts(dashboard), 1, Math.min(1, texts.size()));
    }
}
