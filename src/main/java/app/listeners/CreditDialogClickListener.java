/*
 * Handles taps inside the image-credit dialog built by MenuItemClickHandler. Each tap vibrates and
 * logs an analytics event: close dismisses the dialog, and the quote text opens the stored link,
 * then posts a delayed DispatchTask.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import app.ads.AppUtils;
import app.codec.DispatchTask;
import com.galnonia.englishstories.activities.DetailQuoteImageActivity;

/**
 * Index 0 is the close icon; any other index is the quote text, which opens activity.imagePath.
 */
public final class CreditDialogClickListener implements View.OnClickListener {
    public final int index;
    public final DetailQuoteImageActivity activity;
    public final Dialog dialog;

    public CreditDialogClickListener(DetailQuoteImageActivity activity, Dialog dialog, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                AppUtils.vibrateShort(activity.mActivity);
                dialog.dismiss();
                AppUtils.logAnalyticsEvent(activity.analytics, activity.screenName, "DETAIL_IMAGE_QUOTE", "CREDIT_CLOSE");
                break;
            default:
                AppUtils.vibrateShort(activity.mActivity);
                // imagePath is set by MenuItemClickHandler from the current quote just before the
                // dialog is shown, so here it holds that quote's link rather than an image
                // location.
                AppUtils.openUrl(activity.mActivity, activity.imagePath);
                // new Handler() binds to the calling thread's Looper, which for a click is the UI
                // thread, so the follow-up task runs there 1250 ms after the URL is handed off.
                new Handler().postDelayed(new DispatchTask(5, this), 1250L);
                AppUtils.logAnalyticsEvent(activity.analytics, activity.screenName, "DETAIL_IMAGE_QUOTE", "CREDIT_OPEN_URL");
                break;
        }
    }
}
