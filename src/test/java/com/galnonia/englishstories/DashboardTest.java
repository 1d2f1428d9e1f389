/*
 * Drives the app under Robolectric from its launcher entry to the dashboard, and checks what the
 * dashboard shows and where its taps, menu items, back presses, prompts and reminder scheduling
 * lead. Before each test, setUp starts a local content server for ad and image URLs, seeds
 * Firestore from the sample JSON and clears static app state. After each test, tearDown undoes any
 * Remote Config override and stops the server and Glide. Tests reach the dashboard through launch,
 * which pages past the intro and waits for the category grid, or through relaunch, which finishes
 * the current dashboard first. The remaining helpers find showing dialogs, read the newest started
 * intent, read saved alarms and write changed configs.
 */
package com.galnonia.englishstories;

import static com.galnonia.englishstories.AppDriver.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsManager;
import app.ads.MultiHolder;
import app.notification.NotificationHelper;
import com.bumptech.glide.Glide;
import app.listeners.MainStartupTask;
import com.galnonia.englishstories.activities.DetailActivity;
import com.galnonia.englishstories.activities.DetailArticleActivity;
import com.galnonia.englishstories.activities.IntroActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.SettingsActivity;
import com.galnonia.englishstories.activities.TextQuotesListActivity;
import com.galnonia.englishstories.models.Article;
import com.galnonia.englishstories.models.LocalAlarm;
import com.galnonia.englishstories.models.MoreAppItem;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import remoteconfig.RemoteConfig;
import server.ContentServer;

/** The dashboard (MainActivity) reached from the launcher, with the sample data. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * One driver per test instance. launch, relaunch, opened and back all advance the looper and
     * read the front activity through it, so the helpers act in the order a user would.
     */
    private final AppDriver device = new AppDriver();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both ad URLs point at the local server, so promo images and banners are requested from
        // it and land in ContentServer.requests. The next line empties that log, so assertions see
        // only this test's requests.
        AdsManager.baseUrl = AdsManager.cdnUrl = ContentServer.start();
        ContentServer.requests.clear();
        // Reseeded before every test so that article ids, titles and types match what the
        // assertions expect.
        FirebaseFirestore.seedFromJson(new File("stubs/sample-data/firestore.json"));
        // The app's statics live as long as its process; each test is a new process.
        AdsManager.showPromoOnExit = false;
        AdsManager.promoAppJson = "";
        MainActivity.moreApps = null;
        MultiHolder.instance = null;
        NotificationHelper.prefs = null;
    }

    @After
    public void tearDown() {
        // Undoes the override that useConfig installs, so a changed config does not reach the next
        // test.
        RemoteConfig.useData(null);
        ContentServer.stop();
        Glide.tearDown();
    }

    @Test
    public void todayStoryArticlesAndMenuOpenTheirScreens() {
        // The checks run on a second launch, the one after the launch that ends the intro.
        MainActivity main = relaunch(launch(true));
        assertEquals(View.VISIBLE, main.storyCard.getVisibility());
        String card = main.storyTextView.getText().toString();
        // Building the story card fetches its background from the content server, which logs it as
        // a GET line.
        assertTrue(ContentServer.requests.toString().contains("GET /todayquotebg/"));
        // The category grids show each category's picture (bg/category_<id>.jpg), not the error.
        ImageView tile = ((RecyclerView) main.findViewById(2131362092)).getChildAt(0).findViewById(R.id.iv_icon);
        // Glide loads asynchronously, so this polls for up to 10000 ms until the tile holds a
        // BitmapDrawable.
        assertTrue(device.runUntil(() -> tile.getDrawable() instanceof BitmapDrawable, 10000));
        Activity detail = opened(main.storyCard);
        assertEquals(DetailActivity.class, detail.getClass());
        // The card text is the title, a blank line, then the body, so it must begin with the
        // STORY_TITLE extra followed by two newlines.
        assertTrue(card.startsWith(detail.getIntent().getStringExtra("STORY_TITLE") + "\n\n"));
        back(detail);

        assertEquals(DetailArticleActivity.class, opened(((RecyclerView) main.findViewById(2131362075)).getChildAt(0)).getClass());
        // Opening an article stores it in the static MainActivity.selectedArticle, which the next
        // two checks read.
        assertEquals("Quotes", MainActivity.selectedArticle.getType());
        assertTrue(AppDriver.texts(main).contains(MainActivity.selectedArticle.getTitle()));
        back(device.front());

        // Menu items are clicked through the shadow. The 500 ms run lets the started activity be
        // created before device.front() is read.
        shadowOf(main).clickMenuItem(2131361864);
        device.run(500);
        assertEquals(TextQuotesListActivity.class, device.front().getClass());
        assertEquals("3000", device.front().getIntent().getStringExtra("MAIN_CATEGORY_ID"));
        back(device.front());
        shadowOf(main).clickMenuItem(2131361872);
        device.run(500);
        assertEquals(SettingsActivity.class, device.front().getClass());
    }

    @Test
    public void anArticleEditedOnTheServerReplacesItsStoryInTheList() {
        launch(true);
        int count = MainActivity.articles.size();
        Article first = (Article) MainActivity.articles.get(0);
        // For an article with id n, the document sits at index n - 1 and is named with a two-digit
        // suffix. For example, id 3 gives index 2 and "article03". The copy keeps every other
        // field, so only the title changes.
        Map<String, Object> edited = new HashMap<>(FirebaseFirestore.getInstance().documents("articles").get(first.getId() - 1).val());
        edited.put("title", "Edited on the server");
        FirebaseFirestore.setDocument("articles", String.format("article%02d", first.getId()), edited);
        // A second of run time lets the server change reach MainActivity.articles before the list
        // is read.
        device.run(1000);
        assertEquals(count, MainActivity.articles.size());
        List<String> titles = new ArrayList<>();
        for (Object a : MainActivity.articles) {
            titles.add(((Article) a).getTitle());
        }
        // The message lists every title, so a failure shows what the list held.
        assertTrue(titles.toString(), titles.contains("Edited on the server") && !titles.contains(first.getTitle()));
    }

    @Test
    public void withoutNotificationPermissionTheCardAndDialogAskForIt() {
        // Notifications are declined during the intro, so the permission card shows and the story
        // card is never created.
        MainActivity main = launch(false);
        assertEquals(View.VISIBLE, main.squareLayoutCard.getVisibility());
        assertNull(main.storyCard);
        main.findViewById(2131362065).performClick();
        // 111 is the request code the card's request is expected to use; the daily-story dialog
        // later uses 222.
        assertEquals(111, shadowOf(main).getLastRequestedPermission().requestCode);
        device.answerPermissions(false);
        // After a denial, an AlertDialog appears whose positive button leads to the app's
        // notification settings.
        AlertDialog settings = (AlertDialog) shown(android.R.id.button1);
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the click's posted work, so the settings intent is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", lastStarted().getAction());

        // Launches 2 to 5 also ask with the daily-story dialog; allowing shows today's story.
        main = relaunch(main);
        clickInDialog(R.id.btnDailyNYes);
        assertEquals(222, shadowOf(main).getLastRequestedPermission().requestCode);
        device.answerPermissions(true);
        device.run(1000);
        assertEquals(View.VISIBLE, main.storyCard.getVisibility());
        assertEquals(View.GONE, main.squareLayoutCard.getVisibility());
    }

    @Test
    public void crossPromotionKeepsAppsWithinTheContentRating() throws Exception {
        // Tiny Atlas is rated 7: above CONTENT_RATING 5 it leaves the tile, banner and lists.
        String banner = sampleConfig().getString("LEADERBOARD_BANNER").replace("\"show\":true", "\"show\":false");
        // useConfig takes name/value pairs. The banner JSON is the sample's, with only its show
        // flag turned off.
        useConfig("CONTENT_RATING", 5, "EXIT_DIALOG_APPS_INFO", "", "LEADERBOARD_BANNER", banner);
        MainActivity main = launch(true);
        // NEW_APP holds fields joined by "@@". The first is the title the dialog shows and the
        // third is the package the store link opens.
        prefs().edit().putString("NEW_APP", "Word Garden@@Grow words<br>every day@@org.example.wordgarden@@new_apps/wordgarden.jpg@@Top pick").commit();
        // Cleared so the later check for the higher-rated app's assets sees only requests from the
        // relaunch.
        ContentServer.requests.clear();
        main = relaunch(main);

        Dialog newApp = shown(R.id.animExitDialogDismissBtn);
        assertEquals("Word Garden", text(newApp.findViewById(R.id.animExitDialogTitleTV)));
        // The saved entry is emptied once shown, so the new-app dialog comes up on this launch
        // only.
        assertEquals("", prefs().getString("NEW_APP", null));
        clickInDialog(R.id.animExitDialogDismissBtn);
        assertStore("org.example.wordgarden");

        assertTrue(AppDriver.texts(main).contains("More apps for English learners"));
        main.findViewById(2131362356).performClick();
        assertStore("org.example.wordgarden");

        // The ad stand-in answers no fill, so the self-promo banner fills the ad container.
        ViewGroup ads = main.findViewById(2131361885);
        // Clicks the container's last child, the view added to it most recently.
        ads.getChildAt(ads.getChildCount() - 1).performClick();
        assertStore("org.example.wordgarden");
        assertFalse(ContentServer.requests.toString(), ContentServer.requests.toString().contains("tinyatlas"));

        // After the rating filter, two more-apps entries remain and none of them is the
        // higher-rated app.
        assertEquals(2, MainActivity.moreApps.size());
        for (Object item : MainActivity.moreApps) {
            assertFalse(((MoreAppItem) item).getName().equals("Tiny Atlas"));
        }
        // Back opens a dialog whose list's first row opens the store for moreApps.get(0) and
        // closes the dialog.
        main.getOnBackPressedDispatcher().onBackPressed();
        device.run(300);
        Dialog trending = shown(2131362703);
        ((RecyclerView) trending.findViewById(2131362703)).getChildAt(0).performClick();
        assertStore(((MoreAppItem) MainActivity.moreApps.get(0)).getPackageName());
        assertFalse(trending.isShowing());
    }

    @Test
    public void updatePromptButtons() {
        // A saved NEW_VERSION_NAME makes this launch show the update dialog. The first button
        // closes it and keeps "2.5", the second opens this app's store page and resets the value
        // to "1.0", and the third only closes it.
        prefs().edit().putString("NEW_VERSION_NAME", "2.5").commit();
        MainActivity main = launch(true);
        clickInDialog(2131361918);
        device.run(600);
        assertFalse(main.updateDialog.isShowing());
        assertEquals("2.5", prefs().getString("NEW_VERSION_NAME", null));

        // The dialog is reopened directly because each button closes it.
        main.showUpdateDialog();
        main.updateDialog.findViewById(2131361915).performClick();
        assertStore(app.getPackageName());
        assertEquals("1.0", prefs().getString("NEW_VERSION_NAME", null));
        main.showUpdateDialog();
        main.updateDialog.findViewById(2131361916).performClick();
        assertFalse(main.updateDialog.isShowing());
    }

    @Test
    public void rateThenSharePrompts() {
        // The launch count goes up on launch, so a saved 5 makes this the sixth launch. With no
        // rating saved, the header carries the party icon, which opens the rating prompt.
        prefs().edit().putInt("KEY_APP_LAUNCH_COUNT", 5).commit();
        MainActivity main = launch(true);
        assertEquals(R.drawable.ic_party, main.headerImage.getTag());
        main.headerImage.performClick();
        shown(2131362501);
        assertEquals(View.VISIBLE, MainActivity.bannerCard.getVisibility());
        // The rating button hides the static bannerCard, opens the store for this app and saves
        // KEY_APP_RATING.
        main.findViewById(R.id.btnPosRate).performClick();
        assertEquals(View.GONE, MainActivity.bannerCard.getVisibility());
        assertStore(app.getPackageName());
        assertTrue(prefs().getBoolean("KEY_APP_RATING", false));

        // Rated and not yet shared: the header offers sharing instead.
        main = relaunch(main);
        assertEquals(R.drawable.ic_share, main.headerImage.getTag());
        main.headerImage.performClick();
        clickInDialog(R.id.shareApp);
        // The share goes through a chooser, so the SEND intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = lastStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + app.getPackageName()));
        assertTrue(prefs().getBoolean("KEY_SHARE_APP_WITH_FRIENDS", false));
    }

    @Test
    public void backGoesThroughRatingExitBannerThenSwipeAgain() throws Exception {
        // Launch 3 (a multiple of 3, unrated): the rating prompt comes first.
        prefs().edit().putInt("KEY_APP_LAUNCH_COUNT", 2).commit();
        MainActivity main = launch(true);
        main.getOnBackPressedDispatcher().onBackPressed();
        // shown throws when no showing dialog holds the view, so this also asserts that the rating
        // dialog came up.
        shown(2131362501).dismiss();
        main.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = shown(2131362221);
        assertEquals("Before you go, try this", text(exit.findViewById(2131362219)));
        assertEquals(main.getString(R.string.exit), text(exit.findViewById(2131362221)));
        // This view keeps the activity alive, so the next back press brings the exit dialog up
        // again.
        exit.findViewById(2131362220).performClick();
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        clickInDialog(2131362221);
        assertTrue(main.isFinishing());

        // Launch 4, no exit banner nor apps alert: the first back only asks for a second one.
        useConfig("EXIT_DIALOG_APPS_INFO", "", "MORE_APPS_ALERT_ENABLED", false);
        // The previous launch may have set these statics. Clearing them keeps the exit banner off
        // for the next launch.
        AdsManager.showPromoOnExit = false;
        AdsManager.promoAppJson = "";
        MainActivity next = launch(true);
        next.getOnBackPressedDispatcher().onBackPressed();
        // The hint is a 1 s snackbar on the main looper: checked by the app's own (virtual) clock while it shows.
        device.run(500);
        assertTrue(AppDriver.texts(next).contains(next.getString(R.string.swipe_again_to_close)));
        assertFalse(next.isFinishing());
        // A second back while the hint shows finishes the activity.
        next.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(next.isFinishing());
    }

    @Test
    public void defaultRemindersFollowTheSavedTimeAndFrequency() {
        // The text id list has 151 entries ("1" plus 150 times "@1"), one past the limit checked
        // on destroy. The picture list has only 2.
        prefs().edit().putString("KEY_NOTIFICATION_DATE_TIME", "12:15")
                .putString("KEY_TEXT_NOTIFICATION_RECEIVED_IDS", "1" + "@1".repeat(150))
                .putString("KEY_PICTURE_NOTIFICATION_RECEIVED_IDS", "7@8").commit();
        // Stored under the key read from that string resource; the six alarms expected below
        // follow from it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(app.getString(2131951814), 6).commit();
        MainActivity main = launch(true);
        // Alarm ids run from 100 to 600 in steps of 100. The first keeps the saved 12:15. For the
        // fourth, hour 12 falls in 10-16, so it becomes 20:15 with the minutes kept.
        assertEquals("[100 12:15, 200 14:00, 300 18:00, 400 20:15, 500 12:00, 600 16:00]", alarms(main).toString());
        List<String> scheduled = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            // %tR formats each trigger time as HH:mm in the default time zone. Sorting removes any
            // dependence on the order the shadow returns alarms.
            scheduled.add(String.format("%tR", alarm.getTriggerAtMs()));
        }
        scheduled.sort(null);
        assertEquals("[12:00, 12:15, 14:00, 16:00, 18:00, 20:15]", scheduled.toString());

        // The second reminder: 1-9 h gives 12 h later, 10-16 h gives 20 h, later ones 8 h.
        for (String[] rule : new String[][] {{"08:30", "20:30"}, {"16:05", "20:05"}, {"19:45", "08:45"}}) {
            // The alarm list is emptied, so the list read next comes only from this run with the
            // new time.
            prefs().edit().putString("KEY_LOCAL_ALARMS", "[]").putString("KEY_NOTIFICATION_DATE_TIME", rule[0]).commit();
            // Runs MainStartupTask directly on the existing activity instead of relaunching.
            new MainStartupTask(main, 2).run();
            // Index 3 is alarm 400, the one the hour rule sets. For example, 19:45 is past 16, so
            // it becomes 08:45.
            assertEquals("400 " + rule[1], alarms(main).get(3));
        }

        // Housekeeping on destroy empties a received-id list longer than 150 entries.
        main.finish();
        // The run lets onDestroy's housekeeping happen: the 151-entry text list is emptied and the
        // two-entry picture list is kept.
        device.run(500);
        assertEquals("", prefs().getString("KEY_TEXT_NOTIFICATION_RECEIVED_IDS", null));
        assertEquals("7@8", prefs().getString("KEY_PICTURE_NOTIFICATION_RECEIVED_IDS", null));
    }

    /** Starts the app from its launcher icon, pages through the intro of a first launch. */
    private MainActivity launch(boolean allowNotifications) {
        // Forgets dialogs from earlier launches, so shown() finds only this launch's dialogs.
        ShadowDialog.reset();
        device.launch(IntroActivity.class);
        // Tries at most eight intro pages and stops as soon as the intro leaves the front. Each
        // pass waits a second, clicks Next if it exists and answers any pending permission request
        // with the given choice.
        for (int page = 0; page < 8 && device.front() instanceof IntroActivity; page++) {
            device.run(1000);
            View next = device.front().findViewById(R.id.button_next);
            if (next != null) {
                next.performClick();
            }
            device.answerPermissions(allowNotifications);
        }
        // Waits up to 30 s for MainActivity to be in front.
        device.runUntil(MainActivity.class, 30000);
        // The dashboard is built once its database queries are done.
        device.runUntil(() -> ((RecyclerView) device.front().findViewById(2131362092)).getChildCount() > 0, 10000);
        // A further 15 s of run time lets delayed startup work settle before the test looks.
        device.run(15000);
        return (MainActivity) device.front();
    }

    /**
     * Finishing the dashboard first means launch starts a fresh MainActivity, which counts as a
     * new launch for the launch-count rules.
     */
    private MainActivity relaunch(MainActivity main) {
        back(main);
        return launch(true);
    }

    /**
     * Returns whatever is in front after 500 ms. This is the same activity if the tap opened
     * nothing.
     */
    private Activity opened(View tapped) {
        tapped.performClick();
        device.run(500);
        return device.front();
    }

    /**
     * Finishing the activity and running 500 ms brings the activity beneath it to the front.
     */
    private void back(Activity activity) {
        activity.finish();
        device.run(500);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The showing dialog of this launch that holds the view. */
    private static Dialog shown(int viewId) {
        // The list can hold dialogs that were dismissed later, so only dialogs still showing
        // count. The first match wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        // Turns a missing dialog into an assertion failure rather than a NullPointerException at
        // the caller.
        throw new AssertionError("no dialog with view " + viewId);
    }

    private static void clickInDialog(int viewId) {
        shown(viewId).findViewById(viewId).performClick();
    }

    /** The activity intent started last (the shadow hands them out newest first). */
    private Intent lastStarted() {
        // Keeps the first intent handed out, then drains the rest, so the next call sees only
        // intents started after this one.
        Intent last = shadowOf(app).getNextStartedActivity();
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
        return last;
    }

    private void assertStore(String packageName) {
        // Store links use the market scheme, so the whole data string is compared.
        assertEquals("market://details?id=" + packageName, lastStarted().getDataString());
    }

    private List<String> alarms(MainActivity main) {
        List<String> out = new ArrayList<>();
        // loadAlarms yields untyped objects. Each is cast to LocalAlarm and written as "id time",
        // for example "100 12:15".
        for (Object alarm : main.preferences.loadAlarms()) {
            out.add(((LocalAlarm) alarm).getAlarmID() + " " + ((LocalAlarm) alarm).getAlarmTime());
        }
        return out;
    }

    private static JSONObject sampleConfig() throws Exception {
        // Read fresh on every call, so each useConfig starts from the unchanged sample.
        return new JSONObject(new String(Files.readAllBytes(new File("stubs/sample-data/remote-config.json").toPath()), "UTF-8"));
    }

    /** Remote Config as the sample, with some values changed. */
    private static void useConfig(Object... pairs) throws Exception {
        JSONObject config = sampleConfig();
        // pairs alternates name and value, so its length must be even.
        for (int i = 0; i < pairs.length; i += 2) {
            config.put((String) pairs[i], pairs[i + 1]);
        }
        // Written to a temp file that is deleted at JVM exit, and handed to RemoteConfig.useData.
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), config.toString().getBytes("UTF-8"));
        RemoteConfig.useData(file);
    }
}
