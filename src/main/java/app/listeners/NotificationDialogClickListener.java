/*
 * Dispatches clicks on the notification list screen and its dialogs by an action code fixed at
 * construction. The default action builds the permission dialog, stores it in the activity's
 * permissionDialog field and wires its buttons to new instances with actions 0, 2 and 3. Those
 * actions dismiss that same field, so they rely on the default action having run first. Action 4
 * proposes a rounded time for a new alarm, and action 5 builds the reminder guide dialog, whose
 * buttons go to ReminderDialogClickListener. Every action starts with a short vibration, and every
 * action except 1 logs an analytics event.
 */
package app.listeners;

import com.galnonia.englishstories.R;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.galnonia.englishstories.activities.NotificationListActivity;

import java.util.Calendar;

import app.ads.AdsManager;
import app.ads.AppUtils;
import androidx.core.app.ActivityCompat;

public final class NotificationDialogClickListener implements View.OnClickListener {

    public final int action;
    public final NotificationListActivity activity;

    public NotificationDialogClickListener(NotificationListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NotificationListActivity act = activity;
        switch (action) {
            case 0: {
                AppUtils.vibrateShort(act.activityContext);
                act.permissionDialog.dismiss();
                // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33). On
                // older versions it cannot be requested, so the activity's settings dialog is
                // shown instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The grant result comes back to the activity's onRequestPermissionsResult
                    // under request code 222.
                    ActivityCompat.requestPermissions(act.activityContext,
                            new String[]{"android.permission.POST_NOTIFICATIONS"}, 222);
                } else {
                    act.showSettingsDialog();
                }
                AppUtils.logAnalyticsEvent(act.analytics, act.screenName, "NOTIFICATION_DIALOG",
                        "ALLOW");
                break;
            }
            case 1: {
                AppUtils.vibrateShort(act.activityContext);
                // Action 1 leaves the screen the same way the system back key does.
                act.onBackPressed();
                break;
            }
            case 2: {
                AppUtils.vibrateShort(act.activityContext);
                act.permissionDialog.dismiss();
                AdsManager.incrementImpressions();
                AppUtils.logAnalyticsEvent(act.analytics, act.screenName, "NOTIFICATION_DIALOG",
                        "CANCEL");
                break;
            }
            case 3: {
                AppUtils.vibrateShort(act.activityContext);
                act.permissionDialog.dismiss();
                AppUtils.logAnalyticsEvent(act.analytics, act.screenName, "NOTIFICATION_DIALOG",
                        "CLOSE");
                break;
            }
            case 4: {
                AppUtils.vibrateShort(act.activityContext);
                Calendar cal = Calendar.getInstance();
                int currentMinute = cal.get(Calendar.MINUTE);
                // Round up to the next half hour
                if (currentMinute <= 25) {
                    cal.set(Calendar.MINUTE, 30);
                } else if (currentMinute <= 55) {
                    cal.set(Calendar.MINUTE, 0);
                    cal.add(Calendar.HOUR_OF_DAY, 1);
                } else if (currentMinute <= 59) {
                    cal.set(Calendar.MINUTE, 30);
                    cal.add(Calendar.HOUR_OF_DAY, 1);
                }
                // Only hour and minute are read back, so the date change from a rollover is
                // dropped before the picker is shown.
                int displayMinute = cal.get(Calendar.MINUTE);
                int displayHour = cal.get(Calendar.HOUR_OF_DAY);
                act.showTimePicker(displayHour, displayMinute, act.activityContext, false);
                AppUtils.logAnalyticsEvent(act.analytics, act.screenName, "NOTIFICATION_LIST",
                        "ADD_ALARM");
                break;
            }
            case 5: {
                AppUtils.vibrateShort(act.activityContext);
                // A failure anywhere while building the guide dialog is logged and swallowed. The
                // impression count and the tap event after the block still run.
                try {
                    Dialog dialog = new Dialog(act, R.style.Theme_App_Dialog_Rounded);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_reminder_guide);
                    // Because the dialog is not cancelable, back and outside taps do nothing. It
                    // closes only through its buttons, each of which dismisses it in
                    // ReminderDialogClickListener actions 0 to 4.
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogScaleAnimation;
                    dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_window_transparent);
                    TextView titleText = dialog.findViewById(R.id.reminder_guide_title);
                    TextView bodyText = dialog.findViewById(R.id.reminder_guide_body);
                    View closeBtn = dialog.findViewById(R.id.reminder_guide_close);
                    AppCompatImageView animView = dialog.findViewById(R.id.reminder_guide_animation_view);
                    View autoStartButton = dialog.findViewById(R.id.reminder_guide_autostart_button);
                    MaterialButton batteryButton = dialog.findViewById(R.id.reminder_guide_battery_button);
                    View appSettingsButton = dialog.findViewById(R.id.reminder_guide_app_settings_button);
                    View tipsButton = dialog.findViewById(R.id.reminder_guide_tips_button);
                    animView.setBackgroundResource(R.drawable.reminder_guide_animation);
                    ((AnimationDrawable) animView.getBackground()).start();
                    // With an auto-start screen available, the title and auto-start button are
                    // made visible and the body explains auto-start. Otherwise the body covers
                    // battery optimization and the battery button is relabeled. Each string gets
                    // the app name as its format argument.
                    if (act.isAutoStartAvailable) {
                        titleText.setVisibility(View.VISIBLE);
                        autoStartButton.setVisibility(View.VISIBLE);
                        titleText.setText(act.getResources().getString(
                                R.string.reminder_guide_title,
                                act.getResources().getString(R.string.app_name)));
                        bodyText.setText(act.getResources().getString(
                                R.string.reminder_guide_body_autostart,
                                act.getResources().getString(R.string.app_name)));
                    } else {
                        bodyText.setText(act.getResources().getString(
                                R.string.reminder_guide_body_battery,
                                act.getResources().getString(R.string.app_name)));
                        batteryButton.setText(act.getResources().getString(R.string.reminder_guide_battery_only_button));
                    }
                    // Each listener receives this dialog so it can dismiss it. Actions 0 to 4 map
                    // to auto-start, battery, app settings, tips and close.
                    autoStartButton.setOnClickListener(new ReminderDialogClickListener(act, dialog, 0));
                    batteryButton.setOnClickListener(new ReminderDialogClickListener(act, dialog, 1));
                    appSettingsButton.setOnClickListener(new ReminderDialogClickListener(act, dialog, 2));
                    tipsButton.setOnClickListener(new ReminderDialogClickListener(act, dialog, 3));
                    closeBtn.setOnClickListener(new ReminderDialogClickListener(act, dialog, 4));
                    dialog.show();
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                AdsManager.incrementImpressions();
                AppUtils.logAnalyticsEvent(act.analytics, act.screenName, "NOTIFICATION_LIST",
                        "REMINDER_GUIDE_TAP");
                break;
            }
            default: {
                AppUtils.vibrateShort(act.activityContext);
                AdsManager.hasNotificationPermission(act.activityContext);
                try {
                    // The dialog is stored on the activity, not in a local, because actions 0, 2
                    // and 3 dismiss it through this field. Opening it again replaces the earlier
                    // reference.
                    act.permissionDialog = new Dialog(act, R.style.Theme_App_Dialog_Rounded);
                    act.permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    act.permissionDialog.setCancelable(false);
                    act.permissionDialog.setContentView(R.layout.dialog_notification_permission);
                    act.permissionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogScaleAnimation;
                    act.permissionDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_window_transparent);
                    View btnAllow = act.permissionDialog.findViewById(R.id.notification_permission_allow);
                    View btnCancel = act.permissionDialog.findViewById(R.id.notification_permission_cancel);
                    View btnClose = act.permissionDialog.findViewById(R.id.notification_permission_close);
                    btnAllow.setOnClickListener(new NotificationDialogClickListener(act, 0));
                    btnCancel.setOnClickListener(new NotificationDialogClickListener(act, 2));
                    btnClose.setOnClickListener(new NotificationDialogClickListener(act, 3));
                    act.permissionDialog.show();
                    // This event is logged only when the dialog was shown without an exception,
                    // while the impression count and the ALLOW_NOTIFICATION event below always
                    // run.
                    AppUtils.logAnalyticsEvent(act.analytics, act.screenName, "NOTIFICATION_DIALOG",
                            "SHOW_DIALOG");
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                AdsManager.incrementImpressions();
                AppUtils.logAnalyticsEvent(act.analytics, act.screenName, "NOTIFICATION_LIST",
                        "ALLOW_NOTIFICATION");
                break;
            }
        }
    }
}
