/*
 * Closes the rating dialog when its "later" control is clicked: it hides the soft keyboard,
 * dismisses the dialog, logs a RATING_TAP analytics event whose label depends on type, then calls
 * AdsManager.incrementImpressions.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class DismissClickListener implements View.OnClickListener {
    public final int type;
    public final Activity activity;
    public final Dialog ratingDialog;
    public final FirebaseAnalytics firebaseAnalytics;

    public DismissClickListener(
            Activity activity,
            Dialog dialog,
            FirebaseAnalytics firebaseAnalytics,
            int type) {
        this.type = type;
        this.activity = activity;
        ratingDialog = dialog;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                AppUtils.hideKeyboard(activity);
                ratingDialog.dismiss();
                AppUtils.logAnalyticsEvent(firebaseAnalytics, "Utils", "RATING_TAP", "LATER");
                break;
            // Every type other than 0 lands here, so the label is LATER only for 0 and
            // FEEDBACK_LATER for any other value.
            default:
                AppUtils.hideKeyboard(activity);
                ratingDialog.dismiss();
                AppUtils.logAnalyticsEvent(firebaseAnalytics, "Utils", "RATING_TAP", "FEEDBACK_LATER");
                break;
        }
        // Runs after either branch, once per click.
        AdsManager.incrementImpressions();
    }
}
