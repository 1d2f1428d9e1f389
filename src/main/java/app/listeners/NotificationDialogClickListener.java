package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.galnonia.englishstories.activities.NotificationListActivity;

import java.util.Calendar;

import app.ads.AdsManager;
import app.ads.AppUtils;
import androidx.core.app.ActivityCompat;

/**
 * Handles clicks on the notification list screen and on its permission dialog, selected by the
 * action number.
 */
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
                // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions are
                // sent to the settings dialog instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    // The value 222 is the request code that comes back with the permission
                    // result.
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
                // Action 1 is the only branch that neither dismisses a dialog nor counts an
                // impression.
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
                cal.get(Calendar.HOUR_OF_DAY);
                // Round up to the next half hour
                if (currentMinute <= 25) {
                    cal.set(Calendar.MINUTE, 30);
                } else if (currentMinute <= 55) {
                    cal.set(Calendar.MINUTE, 0);
                    // Calendar.add rolls the date forward as well, so 23:40 becomes 00:00 on the
                    // next day.
                    cal.add(Calendar.HOUR_OF_DAY, 1);
                } else if (currentMinute <= 59) {
                    cal.set(Calendar.MINUTE, 30);
                    cal.add(Calendar.HOUR_OF_DAY, 1);
                }
                int displayMinute = cal.get(Calendar.MINUTE);
                int displayHour = cal.get(Calendar.HOUR_OF_DAY);
                act.showTimePicker(displayHour, displayMinute, act.activityContext, false);
                AppUtils.logAnalyticsEvent(act.analytics, act.screenName, "NOTIFICATION_LIST",
                        "ADD_ALARM");
                break;
            }
            case 5: {
                AppUtils.vibrateShort(act.activityContext);
                try {
                    Dialog dialog = new Dialog(act, 2132017862);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(2131558515);
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = 2132018378;
                    dialog.getWindow().setBackgroundDrawableResource(2131099790);
                    TextView titleText = dialog.findViewById(2131362406);
                    TextView bodyText = dialog.findViewById(2131362407);
                    View closeBtn = dialog.findViewById(2131362151);
                    AppCompatImageView animView = dialog.findViewById(2131362409);
                    View btn1 = dialog.findViewById(2131362517);
                    MaterialButton btn2 = dialog.findViewById(2131362518);
                    View btn3 = dialog.findViewById(2131362519);
                    View btn4 = dialog.findViewById(2131362520);
                    animView.setBackgroundResource(2131231197);
                    ((AnimationDrawable) animView.getBackground()).start();
                    // Title and first button are shown only when auto-start settings are
                    // available. Otherwise the second button is relabelled and the body text
                    // explains the other route.
                    if (act.isAutoStartAvailable) {
                        titleText.setVisibility(0);
                        btn1.setVisibility(0);
                        titleText.setText(act.getResources().getString(
                                2131951973,
                                act.getResources().getString(2131951675)));
                        bodyText.setText(act.getResources().getString(
                                2131951974,
                                act.getResources().getString(2131951675)));
                    } else {
                        bodyText.setText(act.getResources().getString(
                                2131951975,
                                act.getResources().getString(2131951675)));
                        btn2.setText(act.getResources().getString(2131951969));
                    }
                    // The buttons map to reminder actions 0 (auto-start), 1 (battery
                    // optimization), 2 (app settings), 3 (tips) and 4 (close).
                    btn1.setOnClickListener(new ReminderDialogClickListener(act, dialog, 0));
                    btn2.setOnClickListener(new ReminderDialogClickListener(act, dialog, 1));
                    btn3.setOnClickListener(new ReminderDialogClickListener(act, dialog, 2));
                    btn4.setOnClickListener(new ReminderDialogClickListener(act, dialog, 3));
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
                    // A new dialog is stored in the activity field because actions 0, 2 and 3
                    // dismiss act.permissionDialog. They need this instance to be in place before
                    // any of its buttons can be clicked.
                    act.permissionDialog = new Dialog(act, 2132017862);
                    act.permissionDialog.requestWindowFeature(1);
                    act.permissionDialog.setCancelable(false);
                    act.permissionDialog.setContentView(2131558516);
                    act.permissionDialog.getWindow().getAttributes().windowAnimations = 2132018378;
                    act.permissionDialog.getWindow().setBackgroundDrawableResource(2131099790);
                    View btnAllow = act.permissionDialog.findViewById(2131362166);
                    View btnCancel = act.permissionDialog.findViewById(2131362169);
                    View btnClose = act.permissionDialog.findViewById(2131362167);
                    btnAllow.setOnClickListener(new NotificationDialogClickListener(act, 0));
                    btnCancel.setOnClickListener(new NotificationDialogClickListener(act, 2));
                    btnClose.setOnClickListener(new NotificationDialogClickListener(act, 3));
                    act.permissionDialog.show();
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
