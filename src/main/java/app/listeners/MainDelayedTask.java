/*
 * Runs one main-screen action chosen by the step number, usually posted through a Handler so it
 * happens after a delay. Small steps show a view, reset a flag, advance the pager, dismiss the
 * loading dialog or load the banner. Step 3 finishes handling an opened notification. Step 6 sets
 * activity flags before checking for an update and a new-app promotion, so later runs skip both.
 * Step 9 schedules step 5, which may start the more-apps check. The default branch sets up the
 * notification permission dialog and toggle, the header icon and the rating banner.
 */
package app.listeners;

import android.content.pm.PackageManager;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.fuzzproductions.ratingbar.RatingBar;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.MainActivity;

import app.ads.AdsManager;
import app.ads.AppUtils;
import app.notification.NotificationHelper;
import app.core2.DelayedAction;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainDelayedTask implements Runnable {

    /**
     * Chooses the branch in run; any value without its own case, such as 10, runs the default
     * branch.
     */
    public final int step;
    public final MainActivity activity;

    public MainDelayedTask(MainActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0:
                activity.featuredLayout.setVisibility(View.VISIBLE);
                return;
            case 1:
                activity.backPressedOnce = false;
                return;
            case 2:
                // Each run advances the slider by one page from its current position.
                activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
                return;
            case 3:
                if (AdsManager.notificationForceAdEnabled) {
                    AdsManager.impressionCount = (int) AdsManager.impressionThreshold;
                }
                // The stored launch intent is started only after canHandleIntent has been set.
                activity.canHandleIntent = true;
                if (activity.launchIntent != null)
                    activity.startActivity(activity.launchIntent);
                // The notification id defaults to "0" when the launching intent has no NOT_ID
                // extra, and is recorded under the received-ids key.
                String nId = String.valueOf(0);
                if (activity.getIntent().hasExtra("NOT_ID")) {
                    nId = String.valueOf(activity.getIntent().getIntExtra("NOT_ID", 0));
                }
                NotificationHelper.addReceivedId(activity.getApplicationContext(), nId, "KEY_NOTIFICATION_RECEIVED_IDS");
                activity.preferences.saveBoolean("IS_NOTIFICATION_OPENED", true);
                if (activity.contentType != "ARTICLE") {
                    AppUtils.dismissSafely(activity.loadingDialog);
                    // The pending tap information is logged once and then cleared, so a later run
                    // does not log it again.
                    if (!activity.pendingInfo.isEmpty()) {
                        AppUtils.logAnalyticsEvent(activity.analytics, activity.screenName, "NOTIFICATION_TAP", activity.pendingInfo);
                        activity.pendingInfo = "";
                    }
                }
                return;
            case 4:
                AppUtils.dismissSafely(activity.loadingDialog);
                return;
            case 5:
                // The more-apps task runs on a background thread only when no splash ad loaded, no
                // ad dialog is showing and the alert is enabled; the loading dialog is dismissed
                // in every case.
                if (!AdsManager.splashLoaded) {
                    if (!AdsManager.dialogShown) {
                        if (activity.moreAppsAlertEnabled) {
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            executor.execute(new DashboardTask(3, this));
                            executor.shutdown();
                        }
                    }
                }
                AppUtils.dismissSafely(activity.loadingDialog);
                return;
            case 6:
                if (!activity.updateChecked) {
                    try {
                        // The flag is set before the check, so a parse failure is logged and not
                        // retried by later runs.
                        activity.updateChecked = true;
                        String newVerName = ((SharedPreferences) activity.preferences.primary).getString("NEW_VERSION_NAME", "1.0");
                        // The stored value "1.0", which is also the default, is skipped. Versions
                        // are compared as floats; for example, a current "1.4" and a new "1.5"
                        // give 1.4 < 1.5, and the update dialog is shown.
                        if (newVerName != null && !newVerName.isEmpty() && !newVerName.equals("1.0")) {
                            String curVerName = ((SharedPreferences) activity.preferences.primary).getString("VERSION_NAME", "1.0");
                            float newVerNumValue = Float.parseFloat(newVerName);
                            float currentVerNumValue = Float.parseFloat(curVerName);
                            if (currentVerNumValue < newVerNumValue) {
                                activity.showUpdateDialog();
                            }
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                }
                if (!activity.newAppChecked) {
                    try {
                        activity.newAppChecked = true;
                        String newApp = ((SharedPreferences) activity.preferences.primary).getString("NEW_APP", "");
                        if (newApp != null && !newApp.isEmpty()) {
                            // The stored promotion is cleared before parsing, so it is shown at
                            // most once even if parsing fails.
                            activity.preferences.saveString("NEW_APP", "");
                            // The value holds five fields joined by "@@": title, description,
                            // link, image path and tag line. A value with fewer parts throws
                            // ArrayIndexOutOfBoundsException, which the catch below logs.
                            String[] parts = newApp.split("@@");
                            String title = parts[0];
                            String des = parts[1];
                            String link = parts[2];
                            String image = parts[3];
                            String tagLine = parts[4];

                            String htmlDes = AppUtils.replaceBrTags(des);

                            Dialog newAppDialog = new Dialog(activity, R.style.Theme_Dialog);
                            newAppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            newAppDialog.setContentView(R.layout.show_new_app_fg);
                            newAppDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                            newAppDialog.getWindow().setBackgroundDrawableResource(R.color.defaultColor99);

                            AppCompatImageView imageAnim = newAppDialog.findViewById(R.id.animExitDialogImageView);
                            TextView dialogTitle = newAppDialog.findViewById(R.id.animExitDialogTitleTV);
                            TextView dialogText = newAppDialog.findViewById(R.id.animExitDialogDesTV);
                            TextView dialogTagLine = newAppDialog.findViewById(R.id.appTagTV);
                            MaterialButton dialogBtn = newAppDialog.findViewById(R.id.animExitDialogDismissBtn);
                            ImageView dialogIcon = newAppDialog.findViewById(R.id.exitIcon);

                            FirebaseStorage storage = FirebaseStorage.getInstance();
                            StorageReference storageRef = storage.getReference();
                            // The image is fetched from Firebase Storage with a limit of 1024 *
                            // 1024 = 1,048,576 bytes; the success handler runs on the main thread
                            // so it can update the view.
                            storageRef.child(image).getBytes(1024 * 1024).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SuccessHandler(0, imageAnim)).addOnFailureListener(new FailureHandler(0, imageAnim));

                            dialogTitle.setText(title);
                            dialogText.setText(htmlDes);
                            // An empty tag line leaves the text that the layout sets.
                            if (!tagLine.isEmpty())
                                dialogTagLine.setText(tagLine);
                            dialogIcon.setOnClickListener(new ExitDialogClickListener(activity, newAppDialog, 2));
                            // The button's listener receives the promotion link and the dialog;
                            // the dialog cannot be cancelled, so these two views are its only
                            // handlers.
                            dialogBtn.setOnClickListener(new MoreAppsClickListener(activity, link, newAppDialog, 1));
                            newAppDialog.setCancelable(false);
                            newAppDialog.show();
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                }
                return;
            case 7:
                // The loading dialog stays up while a new notification is pending.
                if (!activity.hasNewNotification) AppUtils.dismissSafely(activity.loadingDialog);
                return;
            case 8:
                AdsManager.loadAdaptiveBanner(activity, activity.adContainer, activity.nativeAdLoader, new DelayedAction(6, this));
                return;
            case 9:
                try {
                    if (MainActivity.hasNetwork) {
                        if (!MainActivity.shouldShowRatingPrompt) {
                            // Step 5 follows 7000 ms later, only with network and when no rating
                            // prompt is due.
                            new Handler().postDelayed(new MainDelayedTask(activity, 5), 7000L);
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                return;
            default:
                // Any result other than granted means the notification permission is missing.
                if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                    activity.notificationPermissionGranted = false;
                    AppUtils.logAnalyticsEvent(activity.analytics, activity.screenName, "DASHBOARD", "NOTIFICATION_PERM_FALSE");
                    if (!activity.notificationInfoTapped) {
                        // The permission dialog appears only on launches 2 to 5 and only if the
                        // info was never tapped; for example, launch counts 1 and 6 skip it.
                        if (MainActivity.appLaunchCount > 1 && MainActivity.appLaunchCount <= 5) {
                            try {
                                activity.permissionDialog = new Dialog(activity, R.style.Theme_Dialog);
                                activity.permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                activity.permissionDialog.setCancelable(false);
                                activity.permissionDialog.setContentView(R.layout.pg_dg_daily_n_lay);
                                activity.permissionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                                activity.permissionDialog.getWindow().setBackgroundDrawableResource(R.color.defaultColor99);
                                MaterialButton allowBtn = activity.permissionDialog.findViewById(R.id.btnDailyNYes);
                                MaterialButton laterBtn = activity.permissionDialog.findViewById(R.id.btnDailyNNo);
                                AppCompatImageView closeIcon = activity.permissionDialog.findViewById(R.id.btnDailyNClose);
                                allowBtn.setOnClickListener(new MainClickListener(activity, 7));
                                laterBtn.setOnClickListener(new MainClickListener(activity, 8));
                                closeIcon.setOnClickListener(new MainClickListener(activity, 9));
                                activity.permissionDialog.show();
                                AppUtils.logAnalyticsEvent(activity.analytics, activity.screenName, "DASHBOARD", "NOT_DIALOG_SHOW");
                            } catch (Exception e) {
                                AppUtils.logException(e);
                            }
                        }
                    }
                }
                // The notification state is updated whether or not the permission was granted.
                activity.updateNotificationState(false);

                try {
                    if (activity.notificationToggle != null) {
                        activity.notificationToggle.setOnClickListener(new MainClickListener(activity, 5));
                        boolean appAutoStartAllow = ((SharedPreferences) activity.preferences.primary).getBoolean("KEY_AUTO_START_GIVEN", false);
                        // The toggle is shown when any of these holds: fewer than three active
                        // alarms, no auto-start consent, no permission, or notifications off. It
                        // bounces after 3000 ms.
                        if (activity.activeAlarmCount < 3 || !appAutoStartAllow || !activity.notificationPermissionGranted || !activity.notificationsEnabled) {
                            activity.notificationToggle.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new BounceInAnimationRunnable(activity), 3000);
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                try {
                    activity.headerImage = activity.findViewById(R.id.headerIV);
                    if (activity.headerImage != null) {
                        activity.headerImage.setOnClickListener(new MainClickListener(activity, 1));
                        // The header icon appears, with network, when the user has not rated or
                        // sharing is still wanted. Rated users who should share get the share icon
                        // and tag. Otherwise only the tag changes to the party drawable and the
                        // image keeps its current resource. The tada animation runs after 7500 ms.
                        if (!activity.hasRated || activity.shouldShowShare) {
                            if (MainActivity.hasNetwork) {
                                if (activity.hasRated && activity.shouldShowShare) {
                                    activity.headerImage.setImageResource(R.drawable.ic_share);
                                    activity.headerImage.setTag(R.drawable.ic_share);
                                } else {
                                    activity.headerImage.setTag(R.drawable.ic_party);
                                }
                                activity.headerImage.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new TadaAnimationRunnable(activity), 7500);
                            }
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                try {
                    MainActivity.bannerCard = activity.findViewById(R.id.bannerCard);
                    if (activity.ratingBannerEnabled) {
                        // The rating banner needs network, no rating yet and more than five
                        // launches, and is shown only on even counts; for example, it shows at 6
                        // and 8 but not at 7.
                        if (MainActivity.hasNetwork && !activity.hasRated && MainActivity.appLaunchCount > 5) {
                            if (MainActivity.appLaunchCount % 2 == 0) {
                                MainActivity.bannerCard.setVisibility(View.VISIBLE);
                                AppUtils.logAnalyticsEvent(activity.analytics, activity.screenName, "RATING_TAP", "DASH_SHOW");
                                AppCompatImageView cancel = activity.findViewById(R.id.rateNowBannerCancel);
                                cancel.setOnClickListener(new MainClickListener(activity, 10));
                                MaterialButton submit = activity.findViewById(R.id.btnPosRate);
                                MaterialButton dismiss = activity.findViewById(R.id.btnNegRate);
                                // This one-element array starts at 5 and is shared by the rating
                                // bar listener and the submit listener, so a submit reads the
                                // latest rating.
                                final float[] ratingValue = new float[]{5};
                                AppCompatImageView ratingImage = activity.findViewById(R.id.main_rating_banner_emoji);
                                RatingBar ratingBar = activity.findViewById(R.id.rateYourExpBannerRatingBar);
                                ratingBar.setOnRatingBarChangeListener(new MultiPurposeListener(activity, ratingValue, ratingImage, submit));
                                submit.setOnClickListener(new RatingDialogClickListener(activity, ratingValue));
                                dismiss.setOnClickListener(new ActionClickListener(1, activity));
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure while setting up the banner also dismisses the loading dialog.
                    AppUtils.dismissSafely(activity.loadingDialog);
                    AppUtils.logException(e);
                }
        }
    }
}
