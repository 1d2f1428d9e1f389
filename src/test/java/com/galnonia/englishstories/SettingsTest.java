/*
 * Drives the settings screen and the screens it leads to under Robolectric, then checks the saved
 * preferences, the night mode, the scheduled alarms, the dialogs and the intents the app starts.
 * Each test either launches SettingsActivity directly or boots from the launcher to the dashboard
 * against the local ContentServer and seeded Firestore data. The helpers find preferences in the
 * NotificationSettingsFragment of the front activity and trigger them the way their widgets would.
 * They read the resulting intents from the shadow application's queue of started activities, which
 * `started()` takes from one at a time. setUp and tearDown reset the static state that would
 * otherwise carry from one test into the next.
 */
package com.galnonia.englishstories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;

import app.ads.AdsManager;
import app.ads.AppUtils;
import app.ads.MultiHolder;
import app.notification.NotificationHelper;
import app.settings.NotificationSettingsFragment;
import com.fuzzproductions.ratingbar.RatingBar;
import com.galnonia.englishstories.activities.AboutActivity;
import com.galnonia.englishstories.activities.CreditsActivity;
import com.galnonia.englishstories.activities.DetailWebviewActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.NotificationListActivity;
import com.galnonia.englishstories.activities.SettingsActivity;
import com.galnonia.englishstories.models.LocalAlarm;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ContentServer;

/** Settings, the rating and feedback dialog, feedback e-mail, share app, About, Credits, the asset page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own driver and
     * no launched activities are shared between tests.
     */
    private final AppDriver device = new AppDriver();
    /**
     * The application context resolves the preference key strings and the system services that the
     * assertions read.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        MultiHolder.instance = null; // the app's preferences holder outlives one test's application
        // Activities of earlier tests are never destroyed, so AppCompat still holds their delegates
        // and would recreate them too when a test changes the night mode.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is private and static, so it is opened by reflection and read with a null
        // receiver. Clearing the collection in place keeps AppCompat's own reference to it valid.
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void tearDown() {
        // This runs after every test, including the ones that only launch SettingsActivity and
        // never start the server.
        ContentServer.stop();
        // The default night mode is static, so a dark choice in one test would otherwise still
        // apply in the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM); // as App sets it
    }

    @Test
    public void settingsFromDashboardMenuAppliesTheme() throws Exception {
        Activity main = startToDashboard();
        // The dashboard's options menu item opens settings, and the one-second run lets the new
        // activity come to the front.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        device.run(1000);
        assertTrue(device.front() instanceof SettingsActivity);

        // A single choice writes to two stores. The night mode and the list value go to the
        // default shared preferences, and the reader theme goes to the holder's own preferences,
        // which holder() reads.
        choose("light");
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(5, holder().getInt("KEY_READER_THEME", 0));
        assertEquals("light", PreferenceManager.getDefaultSharedPreferences(app).getString("KEY_SETTINGS_THEME", ""));
    }

    @Test
    public void themeChoiceMapsToNightModeAndReaderTheme() {
        device.launch(SettingsActivity.class);
        // Dark sets MODE_NIGHT_YES and reader theme 6. After auto, the night mode follows the
        // system and the reader theme still reads 6.
        choose("dark");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(6, holder().getInt("KEY_READER_THEME", 0));
        choose("auto");
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals(6, holder().getInt("KEY_READER_THEME", 0));
    }

    @Test
    public void notificationSwitchWithPermissionCancelsAndReschedulesAlarms() {
        // With POST_NOTIFICATIONS granted, turning the switch off goes through the app's
        // confirmation sheet rather than the system-settings dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        MultiHolder store = MultiHolder.getInstance(app);
        // alarm() schedules each alarm with AlarmManager before it is stored, so two alarms are
        // pending before the screen opens.
        store.addAlarm(alarm(8, "08:00 AM"));
        store.addAlarm(alarm(20, "08:00 PM"));
        device.launch(SettingsActivity.class);
        SwitchPreferenceCompat on = fragment().findPreference(app.getString(R.string.KEY_NOTIFICATION_IS_ON));
        // Nothing in this test writes the switch key, so checked here comes from the preference's
        // default.
        assertTrue(on.isChecked());

        on.performClick();
        idle(300);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Turn off daily stories?", ((TextView) sheet.findViewById(R.id.permissionTitle)).getText().toString());
        // Tapping negativeAction closes the sheet and goes on with turning off. Both alarms leave
        // AlarmManager, and every stored alarm is flagged off.
        sheet.findViewById(R.id.negativeAction).performClick();
        idle(300);
        assertFalse(sheet.isShowing());
        assertEquals(0, scheduledAlarms());
        for (Object a : store.loadAlarms()) {
            assertFalse(((LocalAlarm) a).isAlarmOn());
        }
        // With no alarm on, the reminders summary falls back to this prompt.
        assertEquals("Click to add reminders", reminders().toString());

        // Turning the switch back on with the permission held shows no sheet. It schedules both
        // stored alarms again, and the summary joins their labels with ", " in stored order.
        on.performClick();
        idle(300);
        assertEquals(2, scheduledAlarms());
        assertEquals("08:00 AM, 08:00 PM", reminders().toString());
    }

    @Test
    public void notificationSwitchWithoutPermissionPointsToAppSettings() {
        // The switch is stored off, so the first click asks to turn it on, which needs the
        // permission that this test never grants.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.KEY_NOTIFICATION_IS_ON), false).commit();
        device.launch(SettingsActivity.class);
        SwitchPreferenceCompat on = fragment().findPreference(app.getString(R.string.KEY_NOTIFICATION_IS_ON));

        on.performClick();
        idle(300);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button of the AlertDialog sends the user to the system's notification
        // settings for this app.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(300);
        Intent settings = started();
        // These strings are the platform's app notification settings action and its package extra,
        // spelled out in full.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));

        on.performClick(); // off again: without permission the alarms are cancelled at once
        on.performClick(); // on: the dialog again, cancelled this time
        idle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(300);
        // Cancelling the permission dialog leaves the switch unchecked.
        assertFalse(on.isChecked());
    }

    @Test
    public void slidersStoreAndLabelTheirValues() {
        device.launch(SettingsActivity.class);
        // The preferences keep the raw seek-bar values while the titles show derived ones: 7 shows
        // as 21, 150 as 1.5 and 80 as 0.8.
        assertEquals("Font size - 21", slide(R.string.KEY_SETTINGS_TV_FONT_SIZE, 7));
        assertEquals("Speech rate - 1.5", slide(R.string.KEY_SETTINGS_TTS_SPEED, 150));
        assertEquals("Pitch - 0.8", slide(R.string.KEY_SETTINGS_TTS_PITCH, 80));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals(7, prefs.getInt("KEY_SETTINGS_TV_FONT_SIZE", 0));
        assertEquals(150, prefs.getInt("KEY_SETTINGS_TTS_SPEED", 0));
        assertEquals(80, prefs.getInt("KEY_SETTINGS_TTS_PITCH", 0));
    }

    @Test
    public void linkEntriesSendTheirIntents() {
        device.launch(SettingsActivity.class);
        // Each entry is checked by the intent it sends. This one is a chooser whose wrapped intent
        // has a mailto: selector and the feedback address as its first EXTRA_EMAIL.
        Intent mail = tap(R.string.KEY_MAIN_SETTINGS_RATE_APP).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getSelector().getDataString());
        assertEquals(app.getString(R.string.feedback_email_address), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // This entry opens a web profile page whose path is AdsManager.instagramPage.
        assertEquals("https://www.instagram.com/" + AdsManager.instagramPage, tap(R.string.KEY_MAIN_SETTINGS_SHARE).getDataString());
        // This entry opens the system text-to-speech settings.
        assertEquals("com.android.settings.TTS_SETTINGS", tap(R.string.KEY_MAIN_SETTINGS_BACKUP).getAction());
        assertEquals("market://details?id=com.galnonia.englishstories", tap(R.string.KEY_MAIN_SETTINGS_VERSION).getDataString());
        // The version entry opens the store page but does not mark the app as rated. Only the Play
        // Store rating entry sets KEY_APP_RATING.
        assertFalse(holder().getBoolean("KEY_APP_RATING", false));
        assertEquals("market://details?id=com.galnonia.englishstories", tap(R.string.KEY_SETTINGS_RATE_PLAY_STORE).getDataString());
        assertTrue(holder().getBoolean("KEY_APP_RATING", false));
        assertEquals(app.getString(R.string.privacy_policy), tap(R.string.KEY_SETTINGS_PRIVACY_POLICY).getDataString());
        // The reminders entry is an explicit intent to NotificationListActivity.
        assertEquals(NotificationListActivity.class.getName(), tap(R.string.KEY_NOTIFICATION_REMINDERS).getComponent().getClassName());

        // This entry's intent is launched through the driver to reach CreditsActivity, whose
        // credits text must carry at least one link span.
        device.launch(tap(R.string.KEY_MAIN_SETTINGS_FEEDBACK));
        TextView credits = device.front().findViewById(R.id.tvCredits);
        assertTrue(device.front() instanceof CreditsActivity);
        assertTrue(((Spanned) credits.getText()).getSpans(0, credits.length(), URLSpan.class).length > 0);
    }

    @Test
    public void ratingFromDashboardHeaderGoesToStore() throws Exception {
        MainActivity main = (MainActivity) startToDashboard();
        // Tapping the header image opens the rating dialog, and idle(1000) lets it show.
        main.findViewById(R.id.headerIV).performClick();
        idle(1000);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());

        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(5f);
        // Five stars send the user straight to the store page for this package. The dialog closes
        // only after a delay, so the test idles 1.5 s before checking that it is gone.
        rating.findViewById(R.id.rating_submit_button).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), started().getDataString());
        idle(1500);
        assertFalse(rating.isShowing());
        assertTrue(holder().getBoolean("KEY_APP_RATING", false));
    }

    @Test
    public void threeStarsOrFewerAskForFeedbackInstead() {
        // AboutActivity only hosts the dialog here, so the test needs neither the dashboard nor
        // the server.
        Activity host = device.launch(AboutActivity.class);
        Dialog rating = showRating(host, 3f);
        // Three stars start no intent. The dialog shows the feedback input instead and does not
        // set the rating flag yet.
        rating.findViewById(R.id.rating_submit_button).performClick();
        assertNull(started());
        assertEquals(View.VISIBLE, rating.findViewById(R.id.rating_feedback_input).getVisibility());
        assertFalse(holder().getBoolean("KEY_APP_RATING", false));

        // Sending feedback closes the rating dialog, sets the flag and shows the message in
        // AppUtils.dialog, which closes itself within the following 2.5 s.
        rating.findViewById(R.id.rating_feedback_submit_button).performClick();
        idle(300);
        assertFalse(rating.isShowing());
        assertEquals(app.getString(R.string.feedback_received_message), ((TextView) AppUtils.dialog.findViewById(R.id.message_dialog_text)).getText().toString());
        assertTrue(holder().getBoolean("KEY_APP_RATING", false));
        idle(2500);
        assertFalse(AppUtils.dialog.isShowing());

        Dialog later = showRating(host, 4f);
        // The later button closes the dialog and starts nothing, even with four stars chosen.
        later.findViewById(R.id.rating_later_button).performClick();
        assertFalse(later.isShowing());
        assertNull(started());
    }

    @Test
    public void aboutSharesRatesAndSendsFeedback() {
        Activity about = openEntry(R.string.MENITEM_ABOUT_LABEL);
        // openEntry finds the entry by its visible title, so this test goes through the settings
        // list to reach About.
        assertEquals("version: 2.3", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());

        about.findViewById(R.id.btnShareApp).performClick();
        // Share wraps an ACTION_SEND in a chooser. Its text ends with the store's web link for the
        // app.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.galnonia.englishstories"));

        about.findViewById(R.id.tvRate).performClick();
        assertEquals("market://details?id=com.galnonia.englishstories", started().getDataString());

        about.findViewById(R.id.btnFeedback).performClick();
        // The feedback mail is a chooser whose wrapped intent has a SENDTO selector. Its body
        // names the application ID.
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getSelector().getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Application ID: com.galnonia.englishstories"));
    }

    @Test
    public void assetPageLoadsTheHtmlNamedByLink() {
        DetailWebviewActivity page = (DetailWebviewActivity) openEntry(R.string.pref_title_reading_tips);
        // The reading-tips entry opens DetailWebviewActivity on an HTML file under the app's
        // assets, and the page's progress dialog is closed once it has loaded.
        assertEquals("file:///android_asset/html/reading_tips.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertFalse(page.progressDialog.isShowing());
    }

    private Activity startToDashboard() throws Exception {
        // Both ad URLs point at the local server. The app then boots from the launcher within 30 s
        // and runs 3 s more so the dashboard settles.
        AdsManager.baseUrl = AdsManager.cdnUrl = ContentServer.start();
        FirebaseFirestore.seedFromJson(new File("stubs/sample-data/firestore.json"));
        Activity main = device.startFromLauncher(MainActivity.class, 30000);
        device.run(3000);
        assertTrue(main instanceof MainActivity);
        return main;
    }

    private Dialog showRating(Activity host, float stars) {
        // The last two arguments are passed as null. The stars are set without submitting so that
        // each test chooses its own button.
        AppUtils.showRatingDialog(host, MultiHolder.getInstance(host), null, null);
        idle(1000);
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(stars);
        return rating;
    }

    private NotificationSettingsFragment fragment() {
        // This cast holds only while SettingsActivity is in front, because its content view holds
        // the NotificationSettingsFragment.
        return (NotificationSettingsFragment) ((AppCompatActivity) device.front()).getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Picks a theme in the list as the preference's own dialog does. */
    private void choose(String value) {
        ListPreference theme = fragment().findPreference(app.getString(R.string.KEY_SETTINGS_THEME));
        // callChangeListener runs the app's listener, which applies the night mode and the reader
        // theme. The value is saved only when the listener accepts it, as the list dialog does.
        if (theme.callChangeListener(value)) {
            theme.setValue(value);
        }
        idle(300);
    }

    /** Moves a seek bar as SeekBarPreference does when the user lets go of it; returns its title. */
    private String slide(int key, int value) {
        SeekBarPreference bar = fragment().findPreference(app.getString(key));
        // The app's change listener rewrites the title, so the title is read after the value is
        // set.
        if (bar.callChangeListener(value)) {
            bar.setValue(value);
        }
        return bar.getTitle().toString();
    }

    /** Opens Settings and taps the entry with this title, as a user would; returns the screen it opens. */
    private Activity openEntry(int title) {
        device.launch(SettingsActivity.class);
        PreferenceScreen screen = fragment().getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            // This assumes that every top-level child of the screen is a category group. Every
            // entry with a matching title is clicked, not only the first.
            PreferenceGroup category = (PreferenceGroup) screen.getPreference(i);
            for (int j = 0; j < category.getPreferenceCount(); j++) {
                if (app.getString(title).contentEquals(category.getPreference(j).getTitle())) {
                    category.getPreference(j).performClick();
                }
            }
        }
        device.run(1000);
        return device.front();
    }

    private Intent tap(int key) {
        fragment().findPreference(app.getString(key)).performClick();
        // The result is null when the click started no activity.
        return started();
    }

    private CharSequence reminders() {
        return fragment().findPreference(app.getString(R.string.KEY_NOTIFICATION_REMINDERS)).getSummary();
    }

    private LocalAlarm alarm(int hour, String label) {
        LocalAlarm alarm = new LocalAlarm();
        alarm.setHour(hour);
        alarm.setAlarmTimeAM_PM(label);
        alarm.setAlarmOn(true);
        // The ID that scheduleDailyAlarm returns is kept on the alarm so that the app can find
        // that alarm again to cancel it.
        alarm.setAlarmID(NotificationHelper.scheduleDailyAlarm(app, hour, 0));
        return alarm;
    }

    private SharedPreferences holder() {
        // The holder's primary store is a separate SharedPreferences from the default one that the
        // preference screen writes to.
        return (SharedPreferences) MultiHolder.getInstance(app).primary;
    }

    private int scheduledAlarms() {
        // This counts the alarms still pending in the shadow AlarmManager.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size();
    }

    private static Intent started() {
        // Each call removes the intent it returns from the queue. The next call returns the
        // following intent, or null when none is left, which the three-star test relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idle(long millis) {
        // This moves the main looper's clock forward and runs the tasks due in that window. No
        // real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
