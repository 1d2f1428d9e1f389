/*
 * Runs a settings screen for notifications and general app options. It loads the preference XML,
 * wires click and change handlers, and keeps the reminder summary and the notifications switch in
 * step with the reminders stored through MultiHolder and with the POST_NOTIFICATIONS permission.
 * onCreatePreferences must run first, because it fills the fields that every other method reads.
 * onResume and onPause register and unregister the fragment as a shared-preference listener, so
 * onSharedPreferenceChanged reacts only while the screen is in front. Turning the switch on
 * schedules every stored reminder or asks for permission; turning it off shows a dialog or cancels
 * the enabled reminders.
 */
package app.settings;

import app.ads.AdsManager;
import app.ads.AppUtils;
import app.ads.MultiHolder;
import app.core.ForwardingAdapter;
import app.notification.NotificationHelper;
import app.state.StateHolder;

import com.galnonia.englishstories.R;
import com.galnonia.englishstories.models.LocalAlarm;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.gms.internal.ads.sx;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.englishstories.activities.NotificationListActivity;

import androidx.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.Collections;

import androidx.preference.PreferenceFragmentCompat;

import androidx.core.content.ContextCompat;

/**
 * Listens for preference changes itself rather than through per-preference listeners, so it reacts
 * to writes made by any code while it is registered.
 */
public class NotificationSettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener
{
    /**
     * The reminders preference, whose summary lists reminder times. It stays null until
     * onCreatePreferences gets past it, and onSharedPreferenceChanged uses that as its readiness
     * check.
     */
    public Preference reminderPref = null;
    public SwitchPreferenceCompat notificationSwitch = null;
    /**
     * Store of LocalAlarm records and of the saved flags; loadAlarms, removeAlarm, addAlarm,
     * saveBoolean and saveInt all go through it.
     */
    public MultiHolder reminderRepository = null;
    public SharedPreferences prefs = null;
    /**
     * notificationsEnabled holds the state the switch should show, and onResume recomputes it
     * before calling setChecked. awaitingPermission makes onResume recheck the permission on
     * return; if it is granted, the on flag is stored and the reminders are scheduled.
     */
    public boolean notificationsEnabled = true, awaitingPermission = false;
    /**
     * Held in a field, unlike the alert dialog, so the custom dialog shown on the switch-off path
     * stays reachable after onSharedPreferenceChanged returns.
     */
    public Dialog permissionDialog = null;
    public FirebaseAnalytics analytics;
    /**
     * Passed as the screen argument of every analytics event logged here.
     */
    public final String TAG = this.getClass().getSimpleName();

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // Pairs with the registration in onResume, so writes made while the screen is paused do
        // not reach onSharedPreferenceChanged.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Registered before the switch is set further down, so if setChecked stores a changed
        // value, onSharedPreferenceChanged runs for the switch key.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        // A pending permission that has now been granted stores the on flag and schedules all
        // reminders before the summary is rebuilt below.
        if (awaitingPermission)
        {
            int res = ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS);
            if (res == PackageManager.PERMISSION_GRANTED)
            {
                reminderRepository.saveBoolean(getString(R.string.KEY_NOTIFICATION_IS_ON), true);
                notificationsEnabled = true;
                scheduleAlarms();
            }
        }

        try
        {
            String targetTime = "";
            int reminderCount = 0;
            requireActivity();
            ArrayList<LocalAlarm> localAlarms = reminderRepository.loadAlarms();

            // Sorted in place by hour, then minute, so the summary reads in time order.
            sortByTime(localAlarms);

            // Only non-null, enabled reminders with non-empty time text are listed. A separator
            // goes before each one after the first, so "8:00 AM" becomes "8:00 AM, 9:30 PM", and
            // reminderCount counts them.
            for (LocalAlarm localAlarm : localAlarms)
            {
                if (localAlarm != null)
                {
                    if (!localAlarm.getAlarmTimeAM_PM().isEmpty())
                    {
                        if (localAlarm.isAlarmOn())
                        {
                            targetTime += targetTime.trim().length() > 0 ? ", " : "";
                            targetTime += localAlarm.getAlarmTimeAM_PM();
                            reminderCount += 1;
                        }
                    }
                }
            }

            if (targetTime.isEmpty())
                targetTime = "Click to add reminders";

            reminderPref.setSummary(targetTime);

            // The stored flag defaults to true when it was never written.
            boolean value = prefs.getBoolean(getString(R.string.KEY_NOTIFICATION_IS_ON), true);
            notificationsEnabled = value;
            // Any enabled reminder makes the switch show on, even when the stored flag is false.
            if (reminderCount > 0)
            {
                if (!value)
                    notificationsEnabled = true;
            }

            // A missing permission overrides both rules above, so the switch shows off with the
            // off summary.
            int res = ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS);
            if (res == PackageManager.PERMISSION_GRANTED)
            {
                notificationSwitch.setSummary(getString(R.string.KEY_NOTIFICATION_IS_ON_SUMMERY_ON));
            }
            else
            {
                notificationsEnabled = false;
                notificationSwitch.setSummary(getString(R.string.KEY_NOTIFICATION_IS_ON_SUMMERY_OFF));
            }

            notificationSwitch.setChecked(notificationsEnabled);
        }
        catch (Exception e)
        {
            // A failure anywhere, including a field left null by failed setup, is logged and stops
            // the update at that step.
            AppUtils.logException(e);
        }
    }

    @Override
    public final void onCreatePreferences(android.os.Bundle savedInstanceState, String rootKey)
    {
        // Must come before every findPreference below, which looks up keys in this inflated
        // hierarchy.
        setPreferencesFromResource(R.xml.notification_preferences, rootKey);
        // One try covers all of the setup. An exception stops it at that step, leaving later
        // fields null and later preferences without handlers.
        try
        {
            getContext();
            analytics = FirebaseAnalytics.getInstance(requireActivity());
            reminderRepository = MultiHolder.getInstance(requireActivity());
            ((SharedPreferences) reminderRepository.primary).getString("KEY_NOTIFICATION_DATE_TIME", "08:00");
            prefs = getPreferenceManager().getSharedPreferences();
            reminderPref = findPreference(getString(R.string.KEY_NOTIFICATION_REMINDERS));

            notificationSwitch = (SwitchPreferenceCompat) findPreference(getString(R.string.KEY_NOTIFICATION_IS_ON));
            Preference themePreference = findPreference(getString(R.string.KEY_SETTINGS_THEME));
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext());
            // Shows the theme stored in the default shared preferences, or the automatic value
            // when none is stored.
            themePreference.setSummary(sharedPref.getString(getString(R.string.KEY_SETTINGS_THEME),
                    getString(R.string.KEY_SETTINGS_THEME_VALUE_AUTO)));

            Preference rateApp = findPreference(getString(R.string.KEY_MAIN_SETTINGS_RATE_APP));
            Preference notificationReminders = findPreference(getString(R.string.KEY_NOTIFICATION_REMINDERS));
            Preference feedback = findPreference(getString(R.string.KEY_MAIN_SETTINGS_FEEDBACK));
            Preference setTvFontSize = findPreference(getString(R.string.KEY_SETTINGS_TV_FONT_SIZE));
            Preference setTtsSpeed = findPreference(getString(R.string.KEY_SETTINGS_TTS_SPEED));
            Preference setTtsPitch = findPreference(getString(R.string.KEY_SETTINGS_TTS_PITCH));
            Preference backup = findPreference(getString(R.string.KEY_MAIN_SETTINGS_BACKUP));
            Preference version = findPreference(getString(R.string.KEY_MAIN_SETTINGS_VERSION));
            Preference share = findPreference(getString(R.string.KEY_MAIN_SETTINGS_SHARE));

            // Each handler gets this fragment and a small code. One class serves several
            // preferences by code: AppInfoClickHandler gets 1 for rating, 2 for the privacy policy
            // and 0 for the version.
            rateApp.setOnPreferenceClickListener(new AppInfoClickHandler(this, 1));
            notificationReminders.setOnPreferenceClickListener(new ActionClickHandler(this, 1));
            feedback.setOnPreferenceClickListener(new SocialClickHandler(this, 1));
            findPreference(getString(R.string.KEY_SETTINGS_PRIVACY_POLICY)).setOnPreferenceClickListener(new AppInfoClickHandler(this, 2));

            // The casts need these keys declared as seek bar preferences in the XML. Otherwise the
            // ClassCastException is caught and logged, and setup ends there.
            SeekBarPreference fontSize = (SeekBarPreference) setTvFontSize;
            // The seek bar increments, 5 and 10, are set before each listener and title.
            fontSize.setSeekBarIncrement(5);
            fontSize.setOnPreferenceChangeListener(new ForwardingAdapter(this, 3, fontSize));

            // Titles show the stored values formatted through AppUtils. Font size defaults to 0,
            // and speech rate and pitch default to 100.
            int fontInt = prefs.getInt(getString(R.string.KEY_SETTINGS_TV_FONT_SIZE), 0);
            String fontPercentage = AppUtils.formatValue(fontInt);
            fontSize.setTitle("Font size - " + fontPercentage);

            int speechRate = prefs.getInt(getString(R.string.KEY_SETTINGS_TTS_SPEED), 100);
            int speechPitch = prefs.getInt(getString(R.string.KEY_SETTINGS_TTS_PITCH), 100);
            String speechRatePercentage = AppUtils.formatScaled(speechRate);
            String speechPitchPercentage = AppUtils.formatScaled(speechPitch);

            // Speech rate and pitch each get their own change listener, built with this fragment
            // and the seek bar preference it updates.
            SeekBarPreference ttsSpeed = (SeekBarPreference) setTtsSpeed;
            ttsSpeed.setSeekBarIncrement(10);
            ttsSpeed.setOnPreferenceChangeListener(new sx(2,
                    this, ttsSpeed, false));
            ttsSpeed.setTitle("Speech rate - " + speechRatePercentage);

            SeekBarPreference ttsPitch = (SeekBarPreference) setTtsPitch;
            ttsPitch.setSeekBarIncrement(10);
            ttsPitch.setOnPreferenceChangeListener(new StateHolder(3, this, ttsPitch, false));
            ttsPitch.setTitle("Pitch - " + speechPitchPercentage);

            backup.setOnPreferenceClickListener(new ActionClickHandler(this, 2));
            version.setOnPreferenceClickListener(new AppInfoClickHandler(this, 0));
            // Fixed text, not read from the package.
            version.setSummary("app version: 2.3");
            findPreference(getString(R.string.KEY_SETTINGS_RATE_PLAY_STORE)).setOnPreferenceClickListener(new ActionClickHandler(this, 0));
            share.setOnPreferenceClickListener(new SocialClickHandler(this, 0));
        }
        catch (Exception e) { AppUtils.logException(e); }
    }

    /**
     * Turns off every enabled reminder. Each one is removed, its system alarm is cancelled by the
     * stored ID, it is marked off and it is added back, so the record is kept with its new state.
     * Disabled reminders are left as they are.
     */
    public final void cancelAlarms()
    {
        try
        {
            AppCompatActivity activity = (AppCompatActivity) requireActivity();

            ArrayList<LocalAlarm> items = reminderRepository.loadAlarms();
            items.size();
            for (LocalAlarm alarm : items)
            {
                if (alarm.isAlarmOn())
                {
                    // Removing before adding makes the updated record replace the old one rather
                    // than sit beside it.
                    reminderRepository.removeAlarm(alarm);
                    NotificationHelper.cancelAlarm(activity, alarm.getAlarmID());
                    alarm.setAlarmOn(false);
                    reminderRepository.addAlarm(alarm);
                }
                else { alarm.getAlarmID(); alarm.isAlarmOn(); }
            }

            // No reminder is enabled after the loop, so the summary falls back to the prompt.
            reminderPref.setSummary("Click to add reminders");
        }
        catch (Exception e)
        {
            AppUtils.logException(e);
        }
    }

    /**
     * Schedules every stored reminder, whether enabled or not, as a daily alarm at its hour and
     * minute, marks it on and saves it. With an empty list it opens NotificationListActivity so
     * the user can add one; a null list does nothing.
     */
    public final void scheduleAlarms()
    {
        try
        {
            AppCompatActivity activity = (AppCompatActivity) requireActivity();

            ArrayList<LocalAlarm> localAlarms = reminderRepository.loadAlarms();
            if (localAlarms != null)
            {
                if (localAlarms.size() == 0)
                {
                    Intent intent = new Intent(activity, NotificationListActivity.class);
                    startActivity(intent);
                }
                else
                {
                    String targetTime = "";
                    for (LocalAlarm alarm : localAlarms)
                    {
                        // Each alarm's old schedule is removed and cancelled before it is
                        // rescheduled, so calling this again does not stack duplicates. The new ID
                        // returned by scheduleDailyAlarm replaces the old one before the alarm is saved.
                        reminderRepository.removeAlarm(alarm);
                        NotificationHelper.cancelAlarm(activity, alarm.getAlarmID());
                        long alarmID = NotificationHelper.scheduleDailyAlarm(activity, alarm.getHour(),
                                alarm.getMinute());

                        alarm.setAlarmID(alarmID);
                        alarm.setAlarmOn(true);
                        reminderRepository.addAlarm(alarm);

                        targetTime += targetTime.trim().length() > 0 ? ", " : "";
                        targetTime += alarm.getAlarmTimeAM_PM();
                    }

                    // Times appear in loaded order here, not sorted as in onResume.
                    reminderPref.setSummary(targetTime);
                }
            }
        }
        catch (Exception e)
        {
            AppUtils.logException(e);
        }
    }

    /**
     * Dispatches on the changed key. The notification switch drives scheduling or a dialog, the
     * theme key switches night mode and recreates the activity, and the four content toggles are
     * only logged.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key)
    {
        // keys are compared by value with the resource strings
        if (getString(R.string.KEY_NOTIFICATION_IS_ON).equals(key))
        {
            // An absent key reads as off.
            boolean state = prefs.getBoolean(key, false);

            // reminderPref is only set once onCreatePreferences has run without error. Until then, a change to
            // the switch is ignored.
            if (reminderPref != null)
            {
                int res = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS);
                boolean isAppAuthorized = res == PackageManager.PERMISSION_GRANTED;

                // Four cases: on with permission schedules; on without permission offers app
                // settings; off with permission shows a custom dialog; off without permission
                // cancels directly.
                if (state)
                {
                    if (isAppAuthorized)
                    {
                        notificationsEnabled = true;
                        scheduleAlarms();
                    }
                    else
                    {
                        try
                        {
                            // The title is formatted with the app name. The two buttons go to
                            // SettingsDialogListener with codes 0 and 1, and because the dialog is
                            // cancelable it can also close without either button.
                            com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext());
                            alertDialog.setCancelable(true);
                            alertDialog.setTitle(getResources().getString(R.string.perm_title, getResources().getString(R.string.app_name)));
                            alertDialog.setMessage(getString(R.string.perm_on));

                            alertDialog.setPositiveButton("APP SETTINGS", new SettingsDialogListener(this, 0));
                            alertDialog.setNegativeButton(getString(R.string.cancel_caps), new SettingsDialogListener(this, 1));

                            alertDialog.create().show();

                            // Logged only after show returned without an exception.
                            AppUtils.logAnalyticsEvent(analytics, TAG, "NOT_OPEN_SETTINGS_DIALOG", "SHOW_DIALOG");
                        } catch (Exception e) { AppUtils.logException(e); }
                    }
                }
                else
                {
                    if (isAppAuthorized)
                    {
                        try
                        {
                            // Not cancelable, so back or an outside tap does not close it. Its
                            // three controls get PermissionDialogButtonListener with codes 0, 1
                            // and 2, and this branch itself cancels no alarm.
                            permissionDialog = new Dialog(requireContext(), R.style.Theme_App_Dialog_Rounded);
                            permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            permissionDialog.setCancelable(false);

                            permissionDialog.setContentView(R.layout.bottom_sheet_permission);
                            // Window animation and transparent background are set after
                            // setContentView, on the dialog's own window.
                            permissionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                            permissionDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_window_transparent);

                            final TextView permissionTitle = permissionDialog.findViewById(R.id.permissionTitle);
                            final TextView permissionMessage = permissionDialog.findViewById(R.id.permissionMessage);
                            final MaterialButton positiveAction = permissionDialog.findViewById(R.id.positiveAction);
                            final MaterialButton negativeAction = permissionDialog.findViewById(R.id.negativeAction);
                            final AppCompatImageView cancelIcon = permissionDialog.findViewById(R.id.cancelIcon);

                            permissionTitle.setText(getString(R.string.KEY_NOTIFICATION_IS_ON_DISABLE_DIALOG_TITLE));
                            permissionMessage.setText(getString(R.string.KEY_NOTIFICATION_IS_ON_DISABLE_DIALOG_SUBTITLE));
                            positiveAction.setText("Allow Notifications");
                            negativeAction.setText("Disable");
                            negativeAction.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
                            negativeAction.setTextColor(ContextCompat.getColor(requireContext(), R.color.textPrimary));

                            positiveAction.setOnClickListener(new PermissionDialogButtonListener(this, 0));
                            negativeAction.setOnClickListener(new PermissionDialogButtonListener(this, 1));
                            cancelIcon.setOnClickListener(new PermissionDialogButtonListener(this, 2));

                            permissionDialog.show();

                            AppUtils.logAnalyticsEvent(analytics, TAG, "SETTINGS", "NOT_SHOW_DIALOG");
                        } catch (Exception e) { AppUtils.logException(e); }
                    }
                    else
                    {
                        // Without permission there is nothing to confirm, so reminders are turned
                        // off at once.
                        notificationsEnabled = false;
                        cancelAlarms();
                        AdsManager.incrementImpressions();
                    }
                }
            }
        }
        else if (getString(R.string.KEY_SETTINGS_THEME).equals(key))
        {
            // The automatic value is the fallback when the key holds nothing.
            String theme = prefs.getString(key, getString(R.string.KEY_SETTINGS_THEME_VALUE_AUTO));

            try
            {
                String themeEvent = "DEFAULT_MODE";
                if (theme.equals(getString(R.string.KEY_SETTINGS_THEME_VALUE_LIGHT)))
                {
                    // Light and dark also save a reader theme value of 5 or 6. The automatic mode
                    // leaves the reader theme untouched.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    reminderRepository.saveInt("KEY_READER_THEME", 5);
                    themeEvent = "LIGHT_MODE";
                }
                else if (theme.equals(getString(R.string.KEY_SETTINGS_THEME_VALUE_DARK)))
                {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    reminderRepository.saveInt("KEY_READER_THEME", 6);
                    themeEvent = "NIGHT_MODE";
                }
                else
                {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    themeEvent = "DEFAULT_MODE";
                }
                AppUtils.logAnalyticsEvent(analytics, TAG, "SETTINGS", themeEvent);
                // Recreates the current activity so the new night mode applies, and also the
                // parent activity when this one is embedded in another.
                requireActivity().recreate();
                if (getActivity() != null)
                {
                    if (requireActivity().getParent() != null)
                    {
                        requireActivity().getParent().recreate();
                    }
                }
            }
            catch (Exception e) { AppUtils.logException(e); }
        }
        else if (getString(R.string.KEY_NOTIFICATION_IS_PICTURE_ON).equals(key))
        {
            boolean state = prefs.getBoolean(key, false);
            // The event name joins a prefix and the state; turning the picture key on logs
            // "PICTURE_NOT_ENABLED".
            AppUtils.logAnalyticsEvent(analytics, TAG, "SETTINGS", "PICTURE_NOT_".concat(state ? "ENABLED" : "DISABLED"));
        }
        else if (getString(R.string.KEY_NOTIFICATION_IS_VIDEO_ON).equals(key))
        {
            boolean state = prefs.getBoolean(key, false);
            AppUtils.logAnalyticsEvent(analytics, TAG, "SETTINGS", "VIDEO_NOT_".concat(state ? "ENABLED" : "DISABLED"));
        }
        else if (getString(R.string.KEY_NOTIFICATION_IS_REMOTE_ON).equals(key))
        {
            boolean state = prefs.getBoolean(key, false);
            AppUtils.logAnalyticsEvent(analytics, TAG, "SETTINGS", "REMOTE_NOT_".concat(state ? "ENABLED" : "DISABLED"));
        }
        else if (getString(R.string.KEY_NOTIFICATION_IS_ARTICLE_ON).equals(key))
        {
            boolean state = prefs.getBoolean(key, false);
            AppUtils.logAnalyticsEvent(analytics, TAG, "SETTINGS", "ARTICLE_NOT_".concat(state ? "ENABLED" : "DISABLED"));
        }
    }

    /**
     * Sorts reminders in place in two passes: first by hour, then by minute among equal hours.
     * Empty or single-item lists pass through unchanged.
     */
    public static void sortByTime(ArrayList<LocalAlarm> alarms)
    {
        for (int i = 0; i < alarms.size(); i = i + 1)
        {
            int j = i + 1;
            for (; j <= alarms.size() - 1; j = j + 1)
            {
                LocalAlarm lastItem = alarms.get(i);
                LocalAlarm nextItem = alarms.get(j);
                if (lastItem.getHour() > nextItem.getHour())
                {
                    // After each inner loop, slot i holds the earliest hour among slots i to the
                    // end. For 9:30, 8:15, 9:05, slot 0 becomes 8:15, giving 8:15, 9:30, 9:05.
                    Collections.swap(alarms, i, j);
                }
            }
        }

        for (int i = 0; i < alarms.size(); i = i + 1)
        {
            int j = i + 1;
            for (; j <= alarms.size() - 1; j = j + 1)
            {
                LocalAlarm lastItem = alarms.get(i);
                LocalAlarm nextItem = alarms.get(j);

                // Swaps only reminders with equal hours. Hours are already in order, so every item
                // between them shares that hour and the hour order is kept. Continuing the
                // example, 9:30 and 9:05 swap, giving 8:15, 9:05, 9:30.
                if (lastItem.getHour() == nextItem.getHour())
                {
                    if (lastItem.getMinute() > nextItem.getMinute())
                    {
                        Collections.swap(alarms, alarms.indexOf(lastItem), alarms.indexOf(nextItem));
                    }
                }
            }
        }
    }
}
