/*
 * Tests daily local reminders. The reminders screen adds entries through a time picker and
 * toggles, deletes, edits and scrolls them. The tests also cover the AlarmManager alarms it sets,
 * the permission and guide dialogs, boot-time restore, and the story notification after an
 * AlarmReceiver broadcast. Reminders live as JSON under KEY_LOCAL_ALARMS in MyPreferences. Tests
 * seed that JSON with saveAlarms or create entries through the screen, then compare MultiHolder's
 * stored list with the alarms Robolectric records as scheduled. alarmAt matches each stored alarm
 * id against a trigger time in milliseconds. setUp clears static singletons and starts WorkManager
 * with its default configuration, which workDone needs to find DailyLocalReminderWorker jobs.
 */
package com.galnonia.englishstories;

import static com.galnonia.englishstories.AppDriver.setClock;
import static com.galnonia.englishstories.AppDriver.notifications;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.PopupMenu;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkManagerInitializer;
import androidx.work.impl.WorkManagerImpl;

import app.ads.AdsManager;
import app.ads.MultiHolder;
import app.notification.NotificationHelper;
import com.galnonia.englishstories.activities.ArticleSourceActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.NotificationListActivity;
import com.galnonia.englishstories.activities.SettingsActivity;
import com.galnonia.englishstories.models.LocalAlarm;
import com.galnonia.englishstories.scheduling.AlarmReceiver;
import com.galnonia.englishstories.scheduling.DailyLocalReminderWorker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import server.ContentServer;

/** Daily reminders: the reminders screen, AlarmManager, AlarmReceiver's story notification, reboot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemindersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDriver device = new AppDriver();
    /**
     * Captured at construction so tearDown can restore the default zone if a test changed it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        // The app's singletons outlive Robolectric's application of the previous test.
        MultiHolder.instance = null;
        NotificationHelper.prefs = null;
        // As on a device: the app runs in its default process, and WorkManager starts as the
        // manifest's androidx-startup provider starts it (Robolectric installs no providers).
        app.getApplicationInfo().processName = app.getPackageName();
        // WorkManager keeps a static instance across tests, so it is cleared before being created
        // again.
        WorkManagerImpl.setDelegate(null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        // Unlike the push tests, WorkManager here uses its default configuration and real clock.
        new WorkManagerInitializer().create(app);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void addReminderFromSettingsSchedulesIt() throws Exception {
        // MainActivity starts against the local server and seeded Firestore data, since this test
        // goes through the dashboard.
        AdsManager.baseUrl = AdsManager.cdnUrl = ContentServer.start();
        FirebaseFirestore.seedFromJson(new File("stubs/sample-data/firestore.json"));
        setClock(10, 10);
        MainActivity main = (MainActivity) device.startFromLauncher(MainActivity.class, 30000);
        // The dashboard's reminder bell opens the reminders screen too.
        device.run(3000);
        // The bell is clicked after a 3-second run; the reminders screen it opens is closed again
        // to get back to the dashboard.
        main.notificationToggle.performClick();
        device.run(1000);
        assertEquals(NotificationListActivity.class, device.front().getClass());
        device.front().finish();
        device.run(500);
        shadowOf(main).clickMenuItem(R.id.action_settings);
        device.run(1000);
        SettingsActivity settings = (SettingsActivity) device.front();
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().getFragments().get(0))
                .findPreference(app.getString(R.string.KEY_NOTIFICATION_REMINDERS)).performClick();
        device.run(1000);
        NotificationListActivity screen = (NotificationListActivity) device.front();
        // Count before adding, so the new reminder is the stored entry at this index.
        int before = alarms().size();

        // At 10:10 a new reminder defaults to 10:30, as the rounding test shows in detail.
        add(screen);

        assertTrue(AppDriver.texts(screen).contains("10:30 AM"));
        LocalAlarm saved = alarms().get(before);
        // The stored time is 24-hour "10:30", while the AM/PM form is what the list displays.
        assertEquals("10:30", saved.getAlarmTime());
        assertTrue(saved.isAlarmOn());
        // The stored alarm id equals the alarm's trigger time in ms, which is how alarmAt finds
        // it.
        ScheduledAlarm alarm = alarmAt(saved.getAlarmID());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // A repeating RTC_WAKEUP alarm every day, aimed at AlarmReceiver.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals("10:30:00", new SimpleDateFormat("HH:mm:ss").format(alarm.getTriggerAtMs()));
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        ContentServer.stop();
    }

    @Test
    public void toggleAndDeleteCancelAndSchedule() {
        setClock(10, 10);
        NotificationListActivity screen = open();
        add(screen);
        // 10:10 gives a 10:30 reminder, 6:40 a 7:00 one.
        setClock(6, 40);
        add(screen);

        // Row 0 shows the later-added 7:00 reminder, which is index 1 in storage; switching it off
        // leaves one alarm scheduled.
        row(screen, 0, R.id.alarmSwitch).performClick();
        device.run(500);
        assertFalse(alarms().get(1).isAlarmOn());
        assertEquals(1, scheduled().size());
        row(screen, 0, R.id.alarmSwitch).performClick();
        device.run(500);
        assertEquals(2, scheduled().size());

        // The label opens a popup menu; its delete item is invoked through the recorded listener.
        row(screen, 1, R.id.alarmLabel).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_item_delete));
        device.run(1500);
        assertEquals(1, alarms().size());
        assertEquals(1, scheduled().size());
        // After a delete the remaining reminder can still be switched off.
        row(screen, 0, R.id.alarmSwitch).performClick();
        device.run(500);
        assertFalse(alarms().get(0).isAlarmOn());
        assertTrue(scheduled().isEmpty());
    }

    @Test
    public void scrollingTheRemindersSwitchesNone() {
        // Sixteen stored reminders, the morning ones off and the later ones on.
        StringBuilder json = new StringBuilder("[");
        for (int h = 0; h < 16; h++) {
            // Sixteen entries with ids 1 to 16 at hours 0 to 15, switched on from hour 8.
            json.append(h == 0 ? "" : ",").append(String.format("{\"alarmID\":%d,\"alarmTime\":\"%02d:00\",\"alarmTimeAM_PM\":\"%02d:00\",\"hour\":%d,\"minute\":0,\"isAlarmOn\":%b}", h + 1, h, h, h, h >= 8));
        }
        // Seeded before the screen opens, so the list is built from it.
        saveAlarms(json.append("]").toString());
        NotificationListActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.notification_list);

        // Forty 100-pixel scrolls reach the last row, binding every position along the way.
        for (int i = 0; i < 40; i++) {
            list.scrollBy(0, 100);
            device.run(50);
        }

        assertTrue(list.findViewHolderForAdapterPosition(15) != null);
        // Binding rows while scrolling must schedule nothing and change no id or on/off state.
        assertTrue(scheduled().isEmpty());
        List<LocalAlarm> stored = alarms();
        for (int h = 0; h < 16; h++) {
            assertEquals(h + 1, stored.get(h).getAlarmID());
            assertEquals(h >= 8, stored.get(h).isAlarmOn());
        }
    }

    @Test
    public void editMovesTheReminder() {
        setClock(10, 10);
        NotificationListActivity screen = open();
        add(screen);
        // The time label opens the picker at the reminder's current hour, 10.
        row(screen, 0, R.id.timeLabel).performClick();
        device.run(500);
        MaterialTimePicker picker = picker(screen);
        assertEquals(10, picker.getHour());
        // Sets the picker's hour to 9 through its internal time object; the minute stays 30.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(picker, "time"), "setHourOfDay",
                ReflectionHelpers.ClassParameter.from(int.class, 9));
        confirm(picker);

        // Editing replaces the reminder: still one stored and one scheduled, at the new trigger
        // time.
        assertEquals(1, alarms().size());
        assertEquals("09:30 AM", alarms().get(0).getAlarmTimeAM_PM());
        assertEquals(1, scheduled().size());
        assertNotNull(alarmAt(alarms().get(0).getAlarmID()));
        assertTrue(AppDriver.texts(screen).contains("09:30 AM"));
    }

    @Test
    public void newReminderTimeIsRoundedToTheNextHalfHour() {
        NotificationListActivity screen = open();
        int[][] clocks = {{10, 10}, {10, 26}, {10, 56}, {12, 5}, {23, 40}};
        // The next half-hour mark, skipping one only four minutes away: 10:10 gives 10:30, 10:26
        // gives 11:00, 10:56 gives 11:30, 12:05 gives 12:30, and 23:40 wraps to midnight.
        String[] expected = {"10:30 AM", "11:00 AM", "11:30 AM", "12:30 PM", "12:00 AM"};
        for (int i = 0; i < clocks.length; i++) {
            setClock(clocks[i][0], clocks[i][1]);
            add(screen);
            assertEquals(expected[i], alarms().get(i).getAlarmTimeAM_PM());
        }
        // Midnight is stored as "00:00" in 24-hour form.
        assertEquals("00:00", alarms().get(4).getAlarmTime());
    }

    @Test
    public void reminderGuideChoices() {
        ComponentName autoStart = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        // Registers an auto-start settings activity so the auto-start choice resolves to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(autoStart);
        // A fixed base URL, so the tips page address asserted below is predictable.
        AdsManager.baseUrl = AdsManager.cdnUrl = "http://127.0.0.1:9/";
        NotificationListActivity screen = open();
        int[] choices = {R.id.reminder_guide_autostart_button, R.id.reminder_guide_battery_button,
                R.id.reminder_guide_app_settings_button, R.id.reminder_guide_tips_button};
        List<Intent> started = new ArrayList<>();
        for (int choice : choices) {
            // The guide dialog is reopened for each choice, and the activity each choice starts is
            // collected in order.
            screen.findViewById(R.id.primary_button).performClick();
            ShadowDialog.getLatestDialog().findViewById(choice).performClick();
            started.add(shadowOf(app).getNextStartedActivity());
        }
        assertEquals(autoStart, started.get(0).getComponent());
        // The auto-start choice also records KEY_AUTO_START_GIVEN in the primary preferences.
        assertTrue(((android.content.SharedPreferences) MultiHolder.getInstance(app).primary).getBoolean("KEY_AUTO_START_GIVEN", false));
        assertEquals(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, started.get(1).getAction());
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", started.get(2).getAction());
        assertEquals(ArticleSourceActivity.class.getName(), started.get(3).getComponent().getClassName());
        // The tips page URL is built from baseUrl with the app name as a query parameter.
        assertEquals("http://127.0.0.1:9/notification_tips/index.html?appName=English Stories", started.get(3).getStringExtra("SOURCE_URL"));
    }

    @Test
    public void permissionDialogAndBanner() {
        setClock(10, 10);
        NotificationListActivity screen = open();
        add(screen);
        View banner = screen.findViewById(R.id.notification_permission_banner);
        // This setUp grants no notification permission, so the banner shows.
        assertEquals(View.VISIBLE, banner.getVisibility());
        screen.findViewById(R.id.secondary_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.notification_permission_allow).performClick();
        assertEquals(222, shadowOf(screen).getLastRequestedPermission().requestCode);
        // The permission request is answered as denied.
        device.answerPermissions(false);
        // Denied: the app-settings dialog sends the user to the system settings.
        Dialog settings = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) settings).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        // Back with the permission granted: reminders rescheduled, banner hidden, settings opened.
        long before = alarms().get(0).getAlarmID();
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // onResume is called directly after the grant, so the screen re-checks the permission.
        screen.onResume();
        assertEquals(View.GONE, banner.getVisibility());
        // Rescheduling gives the reminder a new id, since the id is its trigger time.
        assertTrue(alarms().get(0).getAlarmID() != before);
        assertEquals(1, scheduled().size());
        assertNotNull(alarmAt(alarms().get(0).getAlarmID()));
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The list shows what changes after that: a deleted reminder is gone from it.
        device.run(300);
        row(screen, 0, R.id.alarmLabel).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_item_delete));
        device.run(1500);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.notification_list)).getAdapter().getItemCount());
    }

    @Test
    public void bootRestoresRemindersAndAnAlarmPostsAStory() throws Exception {
        // Two stored reminders; only the first is on.
        saveAlarms("[{\"alarmID\":1,\"alarmTime\":\"08:30\",\"hour\":8,\"minute\":30,\"isAlarmOn\":true},"
                + "{\"alarmID\":2,\"alarmTime\":\"20:00\",\"hour\":20,\"minute\":0,\"isAlarmOn\":false}]");
        setClock(7, 0);
        // At 7:00 the boot broadcast restores only the enabled reminder, due 08:30 that day.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        device.run(100);
        assertEquals(1, scheduled().size());
        assertEquals("08:30:00", new SimpleDateFormat("HH:mm:ss").format(scheduled().get(0).getTriggerAtMs()));

        // Fires the alarm's PendingIntent as AlarmManager would.
        scheduled().get(0).operation.send();
        Notification story = awaitNotification();
        assertEquals("1000", story.getChannelId());
        assertEquals("English Stories", story.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(story.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("LOCAL", open.getStringExtra("TYPE"));
        assertTrue(story.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
                .startsWith(open.getStringExtra("STORY_DESCRIPTION").substring(0, 20)));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("stories.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The story named in the intent is looked up by id to check its title, status and type.
        try (Cursor row = db.rawQuery("select TITLE, STATUS, TYPE_ID from STORIES where ID = ?", new String[]{open.getStringExtra("STORY_ID")})) {
            assertTrue(row.moveToFirst());
            assertEquals(open.getStringExtra("STORY_TITLE"), row.getString(0));
            assertEquals("0", row.getString(1));
            assertTrue(row.getInt(2) != 18);
        } finally {
            db.close();
        }
    }

    @Test
    public void reminderWorkEndsOnlyAfterItsStoryIsPosted() throws Exception {
        // The broadcast leads to DailyLocalReminderWorker work, checked through workDone.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        // The story is posted on the main thread, so the work is checked before each turn of it.
        for (int i = 0; i < 200 && !workDone(); i++) {
            Thread.sleep(50);
            if (!workDone()) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        }
        assertTrue(workDone());
        assertEquals(1, notifications().size());
    }

    @Test
    public void switchedOffMeansNoRestoreAndNoStory() throws Exception {
        // The master reminder switch is off.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("key_notification_enable", false).commit();
        saveAlarms("[{\"alarmID\":1,\"alarmTime\":\"08:30\",\"hour\":8,\"minute\":30,\"isAlarmOn\":true}]");
        // A second boot action, sent along with an alarm broadcast, to check both paths respect
        // the switch.
        app.sendBroadcast(new Intent("android.intent.action.QUICKBOOT_POWERON"));
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        device.run(100);
        assertTrue(scheduled().isEmpty());
        // Waits for the reminder work to finish, then two more seconds, before checking that
        // nothing was posted.
        for (int i = 0; i < 100 && !workDone(); i++) {
            device.run(100);
        }
        assertTrue(workDone());
        device.run(2000);
        assertTrue(notifications().isEmpty());
    }

    // --- helpers ---

    private NotificationListActivity open() {
        // Launches the screen and lets its setup run for 1.5 seconds.
        NotificationListActivity screen = (NotificationListActivity) device.launch(NotificationListActivity.class);
        device.run(1500);
        return screen;
    }

    private void add(NotificationListActivity screen) {
        // The new-reminder button opens the time picker at its default time, and OK saves it.
        screen.findViewById(R.id.new_notification_button).performClick();
        device.run(300);
        confirm(picker(screen));
    }

    private MaterialTimePicker picker(NotificationListActivity screen) {
        // The picker is found by the fragment tag it is shown with.
        return (MaterialTimePicker) screen.getSupportFragmentManager().findFragmentByTag("chipStartDate");
    }

    private void confirm(MaterialTimePicker picker) {
        // Clicks the picker's OK button in its dialog, then lets the save and scheduling run.
        picker.getDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        device.run(500);
    }

    private View row(NotificationListActivity screen, int position, int view) {
        RecyclerView list = screen.findViewById(R.id.notification_list);
        // Throws if the position is not bound yet, so rows must be laid out first.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(view);
    }

    private List<LocalAlarm> alarms() {
        // Reads the stored reminders, in storage order.
        return MultiHolder.getInstance(app).loadAlarms();
    }

    private void saveAlarms(String json) {
        // commit writes synchronously, so the JSON is stored before the screen or a broadcast
        // reads it.
        app.getSharedPreferences("MyPreferences", 0).edit().putString("KEY_LOCAL_ALARMS", json).commit();
    }

    private List<ScheduledAlarm> scheduled() {
        // The alarms AlarmManager currently holds, as Robolectric records them.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private ScheduledAlarm alarmAt(long triggerAtMs) {
        for (ScheduledAlarm alarm : scheduled()) {
            // The first alarm whose trigger time equals the given id, or null.
            if (alarm.getTriggerAtMs() == triggerAtMs) {
                return alarm;
            }
        }
        return null;
    }

    private Notification awaitNotification() {
        // Waits up to 200 turns of 100 ms, then requires exactly one notification.
        for (int i = 0; i < 200 && notifications().isEmpty(); i++) {
            device.run(100);
        }
        assertEquals(1, notifications().size());
        return notifications().get(0);
    }

    private boolean workDone() throws Exception {
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(DailyLocalReminderWorker.class.getName()).get();
        // False while no work with that tag exists; otherwise whether the first entry has
        // finished.
        return !work.isEmpty() && work.get(0).getState().isFinished();
    }
}
