/*
 * Single click listener for the main screen and its dialogs; the action code passed to the
 * constructor picks the behaviour. The actions cover opening today's story, the rating and share
 * prompts, notification-permission prompts, no-network retry and the update dialog. Most branches
 * vibrate, update preferences or dialogs held on the activity, and log an analytics event; several
 * also bump the ad impression counter in AdsManager. The share dialog built by action 1 wires its
 * three buttons to new instances of this class with actions 2, 3 and 4. Some branches post a
 * DispatchTask holding this listener to run later.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.DetailActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.NotificationListActivity;

import app.codec.DispatchTask;
import app.core2.DelayedAction2;
import androidx.core.app.ActivityCompat;
import app.db.StoriesQuery;
import app.ads.AdsManager;
import app.ads.AppUtils;
import app.ads.MultiHolder;

import java.util.ArrayList;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Action code: 0 to 15 each have a case, and any other value runs the default branch, which
     * closes the update dialog.
     */
    public final int action;

    public MainClickListener(MainActivity mainActivity, int n) {
        this.action = n;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            // Writes 1.0 to NEW_VERSION_NAME, as the update branch (14) also does, then dismisses
            // the update dialog and logs CLOSE.
            default: {
                AppUtils.vibrateShort(mainActivity);
                mainActivity.preferences.saveString("NEW_VERSION_NAME", "1.0");
                mainActivity.updateDialog.dismiss();
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "UPDATE_APP", "CLOSE");
                break;
            }
            case 15: {
                AppUtils.vibrateShort(mainActivity);
                // The update dialog is not dismissed here. Instead, DispatchTask action 9 receives
                // this listener and runs 500 ms later.
                new Handler().postDelayed(new DispatchTask(9, this), 500L);
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "UPDATE_APP", "NOT_NOW");
                break;
            }
            case 14: {
                AppUtils.vibrateShort(mainActivity);
                // Opens the store page for this app's own package, stores the version value, then
                // posts DispatchTask action 8 for one second later.
                AppUtils.openPlayStore(mainActivity, mainActivity.getPackageName());
                mainActivity.preferences.saveString("NEW_VERSION_NAME", "1.0");
                new Handler().postDelayed(new DispatchTask(8, this), 1000L);
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "UPDATE_APP", "UPDATE");
                break;
            }
            case 13: {
                // Retries with the RETRY label. It neither vibrates nor dismisses the network
                // dialog, unlike action 11, which dismisses it first and passes TRY_AGAIN.
                MainActivity.retryAfterNoNetwork(mainActivity, "RETRY");
                break;
            }
            case 12: {
                AppUtils.vibrateShort(mainActivity);
                mainActivity.networkDialog.dismiss();
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "NO_NETWORK", "CLOSE");
                break;
            }
            case 11: {
                mainActivity.networkDialog.dismiss();
                MainActivity.retryAfterNoNetwork(this.activity, "TRY_AGAIN");
                break;
            }
            case 10: {
                AppUtils.vibrateShort(mainActivity);
                // bannerCard is a static view on MainActivity; hiding it is the whole close action
                // for the dashboard rating banner.
                MainActivity.bannerCard.setVisibility(View.GONE);
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "RATING_TAP", "DASH_CLOSE");
                break;
            }
            case 9: {
                AppUtils.vibrateShort(mainActivity);
                mainActivity.permissionDialog.dismiss();
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "DASHBOARD", "NOT_DIALOG_CLOSE");
                break;
            }
            case 8: {
                AppUtils.vibrateShort(mainActivity);
                mainActivity.permissionDialog.dismiss();
                // Cancel counts toward ad impressions, while the close branch (9) only dismisses
                // and logs.
                AdsManager.incrementImpressions();
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "DASHBOARD", "NOT_DIALOG_CANCEL");
                break;
            }
            case 7: {
                AppUtils.vibrateShort(mainActivity);
                mainActivity.permissionDialog.dismiss();
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Older
                // versions get the open-settings dialog instead. Request code 222 tells this
                // prompt apart from action 6, which uses 111.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 222);
                } else {
                    mainActivity.showOpenSettingsDialog();
                }
                // The allow tap is stored both in preferences and on the activity, and this
                // happens on either API path.
                mainActivity.preferences.saveBoolean("KEY_NOTIFICATION_INFO_DIALOG_ALLOW_TAP", true);
                mainActivity.notificationInfoTapped = true;
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "DASHBOARD", "NOT_DIALOG_ALLOW");
                break;
            }
            case 6: {
                AppUtils.vibrateShort(mainActivity);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Request code 111 marks the request as coming from the square notification
                    // layout, not the dialog.
                    ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 111);
                } else {
                    mainActivity.showOpenSettingsDialog();
                }
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "NOT_SQUARE_LAYOUT", "ALLOW");
                break;
            }
            case 5: {
                AppUtils.vibrateShort(mainActivity);
                // Opens the notification list screen; this tap also counts as an ad impression.
                mainActivity.startActivity(new Intent(mainActivity, NotificationListActivity.class));
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "DASHBOARD", "REMINDER_ICON_TAP");
                AdsManager.incrementImpressions();
                break;
            }
            case 4: {
                AppUtils.vibrateShort(mainActivity);
                mainActivity.settingsDialog.dismiss();
                AdsManager.incrementImpressions();
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "SHARE_APP_TAP", "CLOSE");
                break;
            }
            case 3: {
                AppUtils.vibrateShort(mainActivity);
                mainActivity.settingsDialog.dismiss();
                // Saying no also sets KEY_SHARE_APP_WITH_FRIENDS, so both answers leave the flag
                // true; the save is skipped when preferences are null.
                MultiHolder prefs = mainActivity.preferences;
                if (prefs != null) {
                    prefs.saveBoolean("KEY_SHARE_APP_WITH_FRIENDS", true);
                }
                AdsManager.incrementImpressions();
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "SHARE_APP_TAP", "NO_THANKS");
                break;
            }
            case 2: {
                AppUtils.vibrateShort(mainActivity);
                AppUtils.shareApp(mainActivity);
                MultiHolder prefs = mainActivity.preferences;
                if (prefs != null) {
                    prefs.saveBoolean("KEY_SHARE_APP_WITH_FRIENDS", true);
                }
                // The share dialog stays open here. DispatchTask action 6 runs one second after
                // the share sheet is launched.
                new Handler().postDelayed(new DispatchTask(6, this), 1000L);
                AdsManager.incrementImpressions();
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "SHARE_APP_TAP", "TRUE");
                break;
            }
            case 1: {
                AppUtils.vibrateShort(mainActivity);
                // The header image's tag must hold an Integer drawable id; it picks the branch.
                // The party icon opens the rating dialog and the share icon builds the share
                // dialog. Any other id only counts an impression.
                int drawableId = (int) mainActivity.headerImage.getTag();
                if (drawableId == R.drawable.ic_party) {
                    AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "DASHBOARD", "RATING_TAP");
                    AppUtils.showRatingDialog(mainActivity, mainActivity.preferences, mainActivity.loadingDialog, mainActivity.analytics);
                } else if (drawableId == R.drawable.ic_share) {
                    try {
                        // Each tap creates a new dialog and stores it in settingsDialog, so
                        // actions 2 to 4 act on the most recently built one.
                        mainActivity.settingsDialog = new Dialog(mainActivity, R.style.ThemeOverlay_App_MaterialAlertDialog);
                        mainActivity.settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        mainActivity.settingsDialog.setCancelable(false);
                        mainActivity.settingsDialog.setContentView(R.layout.dialog_settings);
                        // The slide animation style and menu background are set on the window
                        // before the dialog is shown.
                        mainActivity.settingsDialog.getWindow().getAttributes().windowAnimations = R.style.Theme_App_Slide_Dialog;
                        mainActivity.settingsDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_menu_bg);
                        AppCompatImageView closeButton = mainActivity.settingsDialog.findViewById(R.id.closeSettings);
                        AppCompatImageView settingsIcon = mainActivity.settingsDialog.findViewById(R.id.settingsIcon);
                        MaterialButton shareButton = mainActivity.settingsDialog.findViewById(R.id.shareApp);
                        MaterialButton noThanksButton = mainActivity.settingsDialog.findViewById(R.id.settingsNoThanks);
                        shareButton.setOnClickListener(new MainClickListener(mainActivity, 2));
                        noThanksButton.setOnClickListener(new MainClickListener(mainActivity, 3));
                        closeButton.setOnClickListener(new MainClickListener(mainActivity, 4));
                        mainActivity.settingsDialog.show();
                        // After a 600 ms delay the icon slides up 35 px over one second. Given a
                        // single value, the animator starts from the current translationY.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(settingsIcon, "translationY", new float[]{-35.0f});
                        animator.setDuration(1000);
                        animator.setStartDelay(600);
                        animator.start();
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "SHARE_APP_TAP", "TAP");
                }
                // Counted for every header tap, whatever the drawable.
                AdsManager.incrementImpressions();
                break;
            }
            case 0: {
                AppUtils.vibrateShort(mainActivity);
                try {
                    // An existing story list is replaced by a new empty one; a null list stays
                    // null.
                    if (MainActivity.storyList != null) {
                        MainActivity.storyList = new ArrayList();
                    }
                    // Without a cached story that has a non-empty description, a loading dialog is
                    // shown, a StoriesQuery is enqueued on the database, and MainDelayedTask
                    // action 4 is posted for 500 ms later. Otherwise the cached story opens
                    // directly.
                    if (mainActivity.story == null || mainActivity.story.getDescription() == null || mainActivity.story.getDescription().isEmpty()) {
                        mainActivity.loadingDialog.show();
                        ((DelayedAction2) mainActivity.database.target).enqueue(new StoriesQuery(1, new MainDataHandler(mainActivity, 1), 1));
                        new Handler().postDelayed(new MainDelayedTask(mainActivity, 4), 500);
                    } else {
                        // The id is turned into text by concatenation, so DetailActivity gets
                        // every field as a string, plus position 0.
                        String id = "" + mainActivity.story.getId();
                        String title = mainActivity.story.getTitle();
                        String description = mainActivity.story.getDescription();
                        String read = mainActivity.story.getRead();
                        String favourite = mainActivity.story.getFavourite();
                        intent = new Intent(mainActivity, DetailActivity.class);
                        intent.putExtra("STORY_POS", 0);
                        intent.putExtra("STORY_DESCRIPTION", description);
                        intent.putExtra("STORY_TITLE", title);
                        intent.putExtra("STORY_ID", id);
                        intent.putExtra("STORY_READ", read);
                        intent.putExtra("STORY_FAVOURITE", favourite);
                        mainActivity.startActivity(intent);
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                // When forced ads for notifications are on, the impression count is set equal to
                // the threshold, cast to int.
                if (AdsManager.notificationForceAdEnabled) {
                    AdsManager.impressionCount = (int) AdsManager.impressionThreshold;
                }
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "DASHBOARD", "TODAYS_TEXT_ITEM_TAP");
                break;
            }
        }
    }
}
