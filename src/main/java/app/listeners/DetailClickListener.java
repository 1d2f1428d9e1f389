package app.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import app.ads.AppUtils;
import app.codec.DispatchTask;
import com.galnonia.englishstories.activities.DetailActivity;

/**
 * Handles the image-credit dialog buttons: type 0 closes it, any other type opens the credit URL.
 */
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
                AppUtils.prepareContext(activity.context);
                dialog.dismiss();
                AppUtils.logAnalyticsEvent(activity.analytics, activity.analyticsBundle,
                        "CREDIT", "CLOSE");
                break;
            }

            default: {
                AppUtils.prepareContext(activity.context);
                // An empty URL does nothing, so no browser opens and no event is logged.
                if (!activity.imageCredit.getImgUrl().isEmpty()) {
                    AppUtils.openUrl(activity.context, activity.imageCredit.getImgUrl());
                    // Task 3 runs one second after the URL is launched, so it fires after the
                    // browser has taken over.
                    new Handler().postDelayed(new DispatchTask(3, this), 1000);
                    AppUtils.logAnalyticsEvent(activity.analytics, activity.analyticsBundle,
                            "CREDIT", "OPEN_URL");
                }

                break;
            }
        }
    }
}
