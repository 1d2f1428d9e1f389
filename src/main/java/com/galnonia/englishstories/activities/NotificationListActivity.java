/*
 * Shows the user's daily notification alarms and lets them manage them. It loads the alarms from
 * MultiHolder, sorts them by hour and minute, and lists them in a RecyclerView through
 * AlarmAdapter. onCreate sets up ads, loads the alarms and preferences, then calls checkAutoStart,
 * which builds the adapter and refreshes the notification-permission banner, so the alarm list
 * must be loaded before that call. The menu, delete and edit actions all act on the shared
 * selectedAlarm field, and new times come back through AlarmSetClickListener. Once
 * POST_NOTIFICATIONS is granted, onResume reschedules every alarm in the list if
 * pendingPermissionCheck is set.
 */
package com.galnonia.englishstories.activities;

import app.core2.DelayedAction;

import app.listeners.MenuItemClickHandler;
import app.listeners.AlarmSetClickListener;
import app.listeners.ReminderDialogClickListener;
import app.listeners.NotificationDialogClickListener;
import app.listeners.NotificationListSettingsDialogClickListener;
import app.listeners.DelayedTask;

import app.adapters.AlarmAdapter;

import app.ads.AppUtils;
import ads.AutoStartHelper;
import app.ads.AdsManager;
import app.ads.MultiHolder;

import app.notification.NotificationHelper;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.models.LocalAlarm;

import app.ui.dispatch.DataRepository;

import androidx.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.gms.ads.AdView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class NotificationListActivity extends AppCompatActivity {

    /**
     * View that AppUtils.showSnackbar is anchored to in onBackPressed.
     */
    public LinearLayout snackbarAnchor = null;
    /**
     * Holds a reference to this activity itself, assigned at the start of onCreate; code that
     * needs a Context uses it, so it is null until onCreate runs.
     */
    public NotificationListActivity activityContext = null;
    public MaterialButton primaryButton = null;
    public MaterialButton secondaryButton = null;
    public RecyclerView alarmList = null;

    public AlarmAdapter alarmAdapter = null;
    /**
     * Raw list holding LocalAlarm objects; code in this class casts it to ArrayList<LocalAlarm>.
     * After setupAdapter the adapter holds this same list object, so in-place changes here show up
     * in the adapter.
     */
    public ArrayList alarms = null;
    /**
     * The alarm that the popup menu, delete and edit actions work on; it is not assigned in this
     * class, so it must be set before any of those actions run.
     */
    public LocalAlarm selectedAlarm = null;
    public MultiHolder alarmStore = null;
    public boolean isAutoStartAvailable = false;
    public boolean isXiaomiDevice = false;
    /**
     * Read from KEY_FORCE_SETTINGS, defaulting to true when the key is absent; when false,
     * onBackPressed opens SettingsActivity once at least one alarm is enabled.
     */
    public boolean showSettingsPrompt = false;
    public Intent autoStartIntent = null;
    public Dialog permissionDialog = null;
    public LinearLayout permissionBanner = null;

    /**
     * Runtime simple class name, sent as the screen label with each analytics event logged here.
     */
    public final String screenName = this.getClass().getSimpleName();
    /**
     * When true, the next onResume re-checks the permission and clears the flag, whatever the
     * result.
     */
    public boolean pendingPermissionCheck = false;

    public Dialog loadingDialog;
    /**
     * Set to true by deleteSelectedAlarm and editAlarmTime; nothing in this class reads it.
     */
    public boolean isUpdating;
    public FirebaseAnalytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);

        try {
            activityContext = this;
            snackbarAnchor = findViewById(R.id.bottom_coordinator);
            // The loading dialog is created first, so every later catch block can dismiss it.
            loadingDialog = AppUtils.createLoadingDialog(NotificationListActivity.this);

            analytics = FirebaseAnalytics.getInstance(this);

            try {
                // Banner ad container
                adContainer = findViewById(R.id.banner_ad_container);

                // With banners enabled, an AdView is created and DelayedTask mode 0 is posted to
                // the container's message queue, so it runs after the container is laid out;
                // otherwise loadAd runs at once.
                if (AdsManager.bannerEnabled) {
                    bannerAd = new AdView(this);
                    adContainer.post(new DelayedTask(this,0));

                } else {
                    loadAd(adContainer);
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }

            alarms = new ArrayList();
            alarmStore = MultiHolder.getInstance(this);
            // The alarms now come from the store, replacing the empty list made on the line above.
            alarms = alarmStore.loadAlarms();

            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // A missing key counts as true, so the settings prompt stays on until the preference
            // is stored.
            showSettingsPrompt = sharedPref.getBoolean(getResources().getString(R.string.KEY_FORCE_SETTINGS), true);
        } catch (Exception ex) {
            AppUtils.logException(ex);
            AppUtils.dismissSafely(loadingDialog);
        }

        // This second block runs even if the first one failed, so the toolbar and list are still
        // wired up.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(getResources().getString(R.string.toolbar_title_notification_list));
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new NotificationDialogClickListener(this, 1));

            alarmList = findViewById(R.id.notification_list);
            primaryButton = findViewById(R.id.primary_button);
            permissionBanner = findViewById(R.id.notification_permission_banner);
            secondaryButton = findViewById(R.id.secondary_button);

            alarmList.setHasFixedSize(true);
            alarmList.setLayoutManager(new LinearLayoutManager(this));
            // Vertical linear layout, so alarms are stacked top to bottom in the sorted order.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            alarmList.setLayoutManager(layoutManager);

            FloatingActionButton addAlarm = findViewById(R.id.new_notification_button);
            addAlarm.setOnClickListener(new NotificationDialogClickListener(this, 4));
            primaryButton.setOnClickListener(new NotificationDialogClickListener(this, 5));
            secondaryButton.setOnClickListener(new NotificationDialogClickListener(this, 6));

            // Must come after alarmList is found and alarms are loaded, because checkAutoStart
            // builds and attaches the adapter first.
            checkAutoStart();

            Handler handler = new Handler();
            // DelayedTask mode 1 runs on the main thread after AppUtils.postDelayMillis.
            handler.postDelayed(new DelayedTask(this, 1), AppUtils.postDelayMillis);

        } catch (Exception ex) {
            AppUtils.dismissSafely(loadingDialog);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (pendingPermissionCheck) {
            updatePermissionBanner(); // Re-check the state and update the UI
            pendingPermissionCheck = false; // Reset the flag

            // Permission granted: reschedule every alarm and open the settings screen.
            if (androidx.core.content.ContextCompat.checkSelfPermission(activityContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // For each alarm, the store entry is removed and the old system alarm cancelled
                // while the alarm still holds its old ID. A new daily alarm is then scheduled at
                // the same hour and minute, the returned ID is stored, the alarm is switched on
                // and re-added.
                for (LocalAlarm alarm : (ArrayList<LocalAlarm>) alarms) {
                    alarmStore.removeAlarm(alarm);
                    NotificationHelper.cancelAlarm(activityContext, alarm.getAlarmID());
                    alarm.setAlarmID(NotificationHelper.scheduleDailyAlarm(activityContext, alarm.getHour(), alarm.getMinute()));
                    alarm.setAlarmOn(true);
                    alarmStore.addAlarm(alarm);
                }

                // Reload from the store so the in-memory list matches what was just re-saved
                // before the adapter refreshes; the adapter gets the reloaded list, sorted.
                alarms = alarmStore.loadAlarms();
                // Uses alarmAdapter, which setupAdapter creates during onCreate.
                sortAlarms(alarms);
                alarmAdapter.alarms = alarms;
                alarmAdapter.notifyDataSetChanged();

                // Settings are opened only after the permission is found granted; a denial leaves
                // the user here with the banner showing.
                Intent settingsIntent = new Intent(this, SettingsActivity.class);
                startActivity(settingsIntent);
            }
        }
    }

    /**
     * Hides the banner when POST_NOTIFICATIONS is granted. Otherwise it shows the banner and, on
     * API 33 (TIRAMISU) and up, requests the permission with code 111, whose result comes back in
     * onRequestPermissionsResult. A null banner makes this a no-op.
     */
    public final void updatePermissionBanner() {
        if (permissionBanner != null) {
            boolean hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(activityContext, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED;
            if (hasPermission) {
                permissionBanner.setVisibility(View.GONE);
            } else {
                permissionBanner.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    androidx.core.app.ActivityCompat.requestPermissions(activityContext, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 111);
                }
            }
        }
    }

    public FrameLayout adContainer;
    public AdView bannerAd;

    /**
     * Returns without changes if the container or AdsManager.bannerJson is null. Otherwise it
     * clears the old views, sets the container to WRAP_CONTENT width and AdsManager.heightDp
     * height, then lets AdsManager place the banner and log through analytics.
     */
    public final void loadAd(FrameLayout container) {
        try {
            if (container == null || AdsManager.bannerJson == null) return;
            container.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    AdsManager.heightDp);
            container.setLayoutParams(params);
            AdsManager.showLeaderboardBanner(this, container, analytics);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // With ads off, the screen simply closes and skips the alarm count, snackbar and
            // analytics below.
            if (!AdsManager.admobEnabled) {
                finish();
                return;
            }
            AdsManager.incrementImpressions();
            // Runs before the checks below, so the snackbar or settings screen is triggered in the
            // same back press.
            AdsManager.showInterstitialOrFinish(this,true);
            // Counts from the store, not the in-memory list. Example: two stored alarms with one
            // switched on gives 1, which skips the snackbar and opens settings if
            // showSettingsPrompt is false.
            int count = countEnabledAlarms();
            if (count == 0) {
                AppUtils.showSnackbar(1000, snackbarAnchor, alarmList, "Kindly add/enable at least one daily notification");
            }
            if (count > 0 && !showSettingsPrompt) {
                startActivity(new Intent(this, SettingsActivity.class));
            }
            // The logged value carries the enabled count, e.g. NOT_FREQUENCY:1.
            AppUtils.logAnalyticsEvent(analytics, screenName, "SETTINGS", "NOT_FREQUENCY:" + count);
        } catch (Exception e) {
            finish();
            AppUtils.logException(e);
        }
    }

    // Sorts by hour, then by minute within the same hour
    public static void sortAlarms(ArrayList<LocalAlarm> list) {
        // The first pass orders by hour alone: each position i is swapped with any later item that
        // has a smaller hour. Example with hours [9,7,8]: i=0 swaps with 7, giving [7,9,8], then
        // i=1 swaps with 8, giving [7,8,9]. Equal hours end up next to each other, ready for the
        // minute pass.
        try {
            for (int i = 0; i < list.size(); i++) {
                for (int j = i + 1; j <= list.size() - 1; j++) {
                    if (list.get(i).getHour() > list.get(j).getHour()) {
                        java.util.Collections.swap(list, i, j);
                    }
                }
            }
            // The second pass compares only items with equal hours and swaps them when the earlier
            // one has the larger minute. Example: [(7,30),(7,10)] becomes [(7,10),(7,30)]. Items
            // with different hours are never compared here, so the hour order is kept.
            for (int i = 0; i < list.size(); i++) {
                for (int j = i + 1; j <= list.size() - 1; j++) {
                    if (list.get(i).getHour() == list.get(j).getHour()) {
                        LocalAlarm first = list.get(i);
                        LocalAlarm second = list.get(j);
                        try {
                            if (first.getMinute() > second.getMinute()) {
                                // Positions are found again with indexOf on the two picked objects
                                // rather than using i and j directly.
                                java.util.Collections.swap(list, list.indexOf(first), list.indexOf(second));
                            }
                        } catch (Exception ex) {
                            AppUtils.logException(ex);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    /**
     * Reads a fresh list from the store and skips null entries. If loading throws, the count
     * reached so far is returned, which is 0 when the load itself fails.
     */
    public final int countEnabledAlarms() {
        int count = 0;
        try {
            for (LocalAlarm a : (ArrayList<LocalAlarm>) alarmStore.loadAlarms()) {
                if (a != null && a.isAlarmOn()) count = count + 1;
            }
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        return count;
    }

    public final void checkAutoStart() {
        try {
            // The adapter is built first, so the list shows even if the auto-start lookup below
            // throws.
            setupAdapter();
            try {
                autoStartIntent = AutoStartHelper.getAutoStartIntent(activityContext);
                if (autoStartIntent != null) {
                    isAutoStartAvailable = true;
                    // The store's primary field is cast to SharedPreferences to read the flag for
                    // whether the manufacturer notice was already handled; it defaults to false.
                    SharedPreferences pref = (SharedPreferences) alarmStore.primary;
                    boolean xiaomiAlert = pref.getBoolean("KEY_XIAOMI_ALERT", false);
                    try {
                        // Case-insensitive match against either the manufacturer or the brand
                        // string; if the lookup throws, it falls back to false.
                        isXiaomiDevice = "xiaomi".equalsIgnoreCase(Build.MANUFACTURER) || "xiaomi".equalsIgnoreCase(Build.BRAND);
                    } catch (Exception ex) {
                        AppUtils.logException(ex);
                        isXiaomiDevice = false;
                    }
                    // The notice appears only on matching devices and only while the stored flag
                    // is still false.
                    if (isXiaomiDevice && !xiaomiAlert) {
                        showXiaomiAlert();
                    }
                } else {
                    isAutoStartAvailable = false;
                    // With no auto-start screen for this device, the step is recorded as already
                    // given.
                    alarmStore.saveBoolean("KEY_AUTO_START_GIVEN", true);
                }
                if (primaryButton != null) {
                    primaryButton.setVisibility(View.VISIBLE);
                }
                // Runs whether or not an auto-start intent exists, so the permission state is
                // always checked at startup.
                updatePermissionBanner();
            } catch (Exception ex) {
                AppUtils.dismissSafely(loadingDialog);
                AppUtils.logException(ex);
            }
        } catch (Exception ex) {
            AppUtils.dismissSafely(loadingDialog);
        }
    }

    public final void setupAdapter() {
        try {
            // Throws if alarms is null, which sends control to the catch block and dismisses the
            // loading dialog before any adapter is created.
            alarms.size();
            sortAlarms(alarms);
            AlarmAdapter adapter = new AlarmAdapter();
            adapter.lastAnimatedPosition = -1;
            adapter.animateFromBottom = true;
            // The adapter is given the same list object, already sorted, not a copy.
            adapter.alarms = alarms;
            alarmAdapter = adapter;
            alarmList.setAdapter(adapter);
            // Item clicks go to DelayedAction mode 7 and notification actions to DataRepository
            // mode 6, both holding this activity.
            alarmAdapter.onItemClickListener = new DelayedAction(7,this);
            alarmAdapter.notificationHost = new DataRepository(6,this);
        } catch (Exception ex) {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(ex);
        }
    }

    public final void showSettingsDialog() {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activityContext);
            builder.setCancelable(true);
            // The title is formatted with the app name from resources.
            builder.setTitle(getString(R.string.express_allow_access_msg, getResources().getString(R.string.app_name)));
            builder.setMessage(getString(R.string.open_settings));
            // The positive action uses listener mode 0 and cancel uses mode 1.
            builder.setPositiveButton("APP SETTINGS", new NotificationListSettingsDialogClickListener(this,0));
            builder.setNegativeButton(getString(R.string.cancel), new NotificationListSettingsDialogClickListener(this,1));
            builder.create().show();
            AppUtils.logAnalyticsEvent(analytics, screenName, "OPEN_SETTINGS_DIALOG", "SHOW_DIALOG");
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    //OPTION ALARM MORE OPTIONS
    public void showAlarmMoreOptions(View view) {
        try {
            LocalAlarm alarm = selectedAlarm;
            // Fails at once if selectedAlarm is null, so no menu is shown and the error is only
            // logged.
            String temp = alarm.toString();
            AppUtils.vibrateShort(this);
            PopupMenu popup = new PopupMenu(this, view);
            popup.inflate(R.menu.menu_editor_actions);
            // Menu choices are handled by MenuItemClickHandler mode 1.
            popup.setOnMenuItemClickListener(new MenuItemClickHandler(this, 1));
            popup.show();
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    //OPTION DELETE ALARM
    public final void deleteSelectedAlarm() {
        try {
            isUpdating = true;
            LocalAlarm alarm = selectedAlarm;
            // The store entry and the scheduled system alarm are removed before the list update,
            // using the same ID.
            alarmStore.removeAlarm(alarm);
            NotificationHelper.cancelAlarm(activityContext, alarm.getAlarmID());
            long alarmID = alarm.getAlarmID();
            // Removes entries from the in-memory list whose ID matches. The adapter is not
            // notified here, so the displayed list changes only when a refresh happens elsewhere.
            for (int i = 0; i < alarms.size(); i++) {
                if (((LocalAlarm) alarms.get(i)).getAlarmID() == alarmID) {
                    alarms.remove(i);
                }
            }
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    // OPTION EDIT TIME
    public static void editAlarmTime(NotificationListActivity alarmActivity) {
        try {
            alarmActivity.isUpdating = true;
            int hour = alarmActivity.selectedAlarm.getHour();
            int minute = alarmActivity.selectedAlarm.getMinute();
            // Opens the picker on the selected alarm's current time with editMode true, so
            // AlarmSetClickListener knows it is an edit and not a new alarm.
            alarmActivity.showTimePicker(hour, minute, alarmActivity.activityContext, true);
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    public final void showTimePicker(int hourOfDay, int minute, Context thisContext, boolean editMode) {
        try {
            // Follows the device's 12/24-hour setting.
            int is24Hour = DateFormat.is24HourFormat(this) ? TimeFormat.CLOCK_24H : TimeFormat.CLOCK_12H;
            MaterialTimePicker.Builder timeFormat = new MaterialTimePicker.Builder().setTimeFormat(is24Hour);
            timeFormat.setMinute(0);
            timeFormat.setHour(0);
            timeFormat.setHour(0);
            timeFormat.setHour(hourOfDay); // the builder keeps the period: hourOfDay >= 12 ? PM : AM
            timeFormat.setHour(hourOfDay);
            timeFormat.setMinute(minute);
            MaterialTimePicker timePicker = timeFormat.setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK).setTitleText("Select a time").build();
            // The argument bundle that build() produced is changed and set back on the picker
            // before it is shown. This resets the input mode, title resource, button text
            // resources and theme override to 0 and sets the title text again.
            Bundle args = timePicker.getArguments();
            // TIME_PICKER_TIME_MODEL was put by build(), from the builder's hour, minute and format.
            args.putInt("TIME_PICKER_INPUT_MODE", 0);
            args.putInt("TIME_PICKER_TITLE_RES", 0);
            args.putCharSequence("TIME_PICKER_TITLE_TEXT", "Select a time");
            args.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
            args.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
            args.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
            timePicker.setArguments(args);
            // The chosen time is read only on confirm, through AlarmSetClickListener, which
            // receives the picker, the context and editMode.
            timePicker.addOnPositiveButtonClickListener(new AlarmSetClickListener(this, timePicker, thisContext, editMode));
            timePicker.show(getSupportFragmentManager(), "chipStartDate");
        } catch (Exception ex) {
            AppUtils.logException(ex);
            AppUtils.dismissSafely(loadingDialog);
        }
    }

    //OPTION XIAOMI BUG
    public final void showXiaomiAlert() {
        try {
            Dialog mInfoDialog = new Dialog(this, R.style.DialogTheme);
            mInfoDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            // The dialog cannot be cancelled, so it closes only through the four handlers below.
            mInfoDialog.setCancelable(false);
            mInfoDialog.setContentView(R.layout.dialog_action_confirm_compact);
            mInfoDialog.getWindow().getAttributes().windowAnimations = R.style.FadeDialogMaterialTheme;
            mInfoDialog.getWindow().setBackgroundDrawableResource(R.color.trans);
            TextView txt = mInfoDialog.findViewById(R.id.alert_text);
            txt.setText(getResources().getString(R.string.confirmation_bugfix_message, getResources().getString(R.string.app_name)));
            AppCompatImageView closeButton = mInfoDialog.findViewById(R.id.close);
            MaterialButton notAffected = mInfoDialog.findViewById(R.id.cancel_button);
            MaterialButton gotIt = mInfoDialog.findViewById(R.id.ok_button);
            // Looks up the same view ID as animatedLogo, so the click handler and the frame
            // animation are on one view.
            AppCompatImageView xiaomiLogo = mInfoDialog.findViewById(R.id.brand_logo);
            // The logo view also runs a frame animation
            AppCompatImageView animatedLogo = mInfoDialog.findViewById(R.id.brand_logo);
            animatedLogo.setBackgroundResource(R.drawable.brand_logo_animation);
            AnimationDrawable frameAnimation = (AnimationDrawable) animatedLogo.getBackground();
            frameAnimation.start();
            // All four buttons share ReminderDialogClickListener with the dialog and a mode from 5
            // to 8, one mode per button.
            notAffected.setOnClickListener(new ReminderDialogClickListener(this,mInfoDialog,5));
            gotIt.setOnClickListener(new ReminderDialogClickListener(this,mInfoDialog,6));
            xiaomiLogo.setOnClickListener(new ReminderDialogClickListener(this,mInfoDialog,7));
            closeButton.setOnClickListener(new ReminderDialogClickListener(this,mInfoDialog,8));
            mInfoDialog.show();
            AppUtils.logAnalyticsEvent(analytics, screenName, "XIAOMI_ALERT", "SHOW_DIALOG");
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    public static void openTipsPage(NotificationListActivity notificationListActivity) {
        try {
            // The app name is added to the query string as-is before AppUtils.buildUrl makes the
            // full URL.
            String url = AppUtils.buildUrl("notification_tips/index.html?appName=" + notificationListActivity.getString(R.string.app_name));
            Intent intent = new Intent(notificationListActivity.activityContext, ArticleSourceActivity.class);
            intent.putExtra("SOURCE_URL", url);
            intent.putExtra("SOURCE_TITLE", notificationListActivity.getString(R.string.title_activity_notification_tips));
            // Opens ArticleSourceActivity with the URL and title extras and SHOW_SOURCE set to
            // false.
            intent.putExtra("SHOW_SOURCE", false);
            notificationListActivity.startActivity(intent);
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The AdView exists only when banners were enabled in onCreate.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (alarmAdapter != null) {
            alarmAdapter = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 111 matches the request in updatePermissionBanner. Only a grant refreshes the
            // banner; a denial does not call it, so no new request is issued from this path.
            case 111: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    updatePermissionBanner();
                }
                return;
            }
            // On denial, the settings dialog is shown only if AdsManager also reports that
            // notification permission is missing.
            case 222: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    updatePermissionBanner();
                } else if (!AdsManager.hasNotificationPermission(activityContext)) {
                    showSettingsDialog();
                }
            }
        }
    }

}
