/*
 * Handles button taps on the main activity's exit and promotion dialogs; the action code given at
 * construction picks the branch. Each branch gives a short vibration, dismisses the dialog and
 * logs an analytics event under EXIT_BANNER_APP, NEW_APP or TRENDING_APP. The two exit branches
 * also finish the activity. Action 3 opens the Play Store page of the promoted banner app and
 * marks the banner as handled.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.galnonia.englishstories.activities.MainActivity;

import app.ads.AppUtils;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    /**
     * Selects the branch in onClick: 0 to 4 each have a case, and any other value runs the default
     * exit-yes branch.
     */
    public final int action;

    public ExitDialogClickListener(MainActivity mainActivity, Dialog dialog, int action) {
        this.action = action;
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            // Any action outside 0 to 4 ends up here. The event is logged after finish(), and that
            // works because finish only requests closing and the activity's fields stay readable.
            default: {
                AppUtils.vibrateShort(mainActivity);
                this.dialog.dismiss();
                mainActivity.finish();
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "EXIT_BANNER_APP", "EXIT_YES");
                break;
            }
            case 4: {
                AppUtils.vibrateShort(mainActivity);
                this.dialog.dismiss();
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "EXIT_BANNER_APP", "EXIT_NO");
                break;
            }
            case 3: {
                AppUtils.vibrateShort(mainActivity);
                this.dialog.dismiss();
                // With this flag set, the back-press handler in ExitHandler finishes the activity
                // directly next time instead of showing this exit dialog again.
                mainActivity.exitBannerHandled = true;
                AppUtils.openPlayStore(mainActivity, mainActivity.bannerPackage);
                // The app name is appended with no separator, so a name X gives the label
                // NEW_APP_INSTALLX.
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "EXIT_BANNER_APP", "NEW_APP_INSTALL" + mainActivity.bannerAppName);
                break;
            }
            case 2: {
                AppUtils.vibrateShort(mainActivity);
                this.dialog.dismiss();
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "NEW_APP", "CLOSE");
                break;
            }
            case 1: {
                AppUtils.vibrateShort(mainActivity);
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "TRENDING_APP", "CANCEL");
                this.dialog.dismiss();
                break;
            }
            // Unlike the banner branches, the trending-app branches log before dismissing, and
            // this one then finishes the activity.
            case 0: {
                AppUtils.vibrateShort(mainActivity);
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "TRENDING_APP", "EXIT");
                this.dialog.dismiss();
                mainActivity.finish();
                break;
            }
        }
    }
}
