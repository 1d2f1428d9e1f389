/*
 * Handles taps in DetailActivity's credit dialog, choosing the action by type, and both paths
 * start with a short vibration. Type 0 closes the dialog and logs the close. Any other type opens
 * the image's source URL when one is set, schedules a follow-up DispatchTask one second later on a
 * Handler, and logs the open.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import app.ads.AppUtils;
import app.codec.DispatchTask;
import com.galnonia.englishstories.activities.DetailActivity;

public final class DetailClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final DetailActivity activity;
    public final int type;

    public DetailClickListener(DetailActivity activity, Dialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                AppUtils.vibrateShort(activity.activityContext);
                dialog.dismiss();
                AppUtils.logAnalyticsEvent(activity.firebaseAnalytics, activity.tag,
                        "CREDIT", "CLOSE");
                break;
            }

            default: {
                AppUtils.vibrateShort(activity.activityContext);
                // An empty image URL makes the tap only vibrate, with no navigation, no follow-up
                // task and no analytics event.
                if (!activity.imageInfo.getImgUrl().isEmpty()) {
                    AppUtils.openUrl(activity.activityContext, activity.imageInfo.getImgUrl());
                    new Handler().postDelayed(new DispatchTask(3, this), 1000);
                    AppUtils.logAnalyticsEvent(activity.firebaseAnalytics, activity.tag,
                            "CREDIT", "OPEN_URL");
                }

                break;
            }
        }
    }
}
