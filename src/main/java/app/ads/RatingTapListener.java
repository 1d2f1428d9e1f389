/*
 * Handles the rating dialog's submit button using the value in the shared rating array. Above 3 it
 * opens the store page for pkgName, dismisses the dialog one second later, marks the app rated,
 * hides the banner card and logs the rating. Otherwise it turns the dialog into a feedback form by
 * changing the titles and switching which sections are visible. AdsManager.incrementImpressions is
 * called on both paths.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.MainActivity;

public final class RatingTapListener implements View.OnClickListener {
    public final Activity activity;
    /**
     * Read at index 0 only; if no rating change ever wrote to it, its value is 0 and the feedback
     * path is taken.
     */
    public final float[] rating;
    public final TextView titleTV;
    public final Resources resources;
    public final TextView subTitleTV;
    public final LinearLayout feedbackLinearLayout;
    public final LinearLayout completeLinearLayout;
    public final LinearLayout ratingLinearLayout;
    public final String pkgName;
    public final Dialog ratingDialog;
    public final MultiHolder prefManager;
    public final FirebaseAnalytics firebaseAnalytics;

    public RatingTapListener(
            Activity activity,
            float[] rating,
            TextView titleTV,
            Resources resources,
            TextView subTitleTV,
            LinearLayout feedbackLinearLayout,
            LinearLayout completeLinearLayout,
            LinearLayout ratingLinearLayout,
            String pkgName,
            Dialog ratingDialog,
            MultiHolder prefManager,
            FirebaseAnalytics firebaseAnalytics) {
        this.activity = activity;
        this.rating = rating;
        this.titleTV = titleTV;
        this.resources = resources;
        this.subTitleTV = subTitleTV;
        this.feedbackLinearLayout = feedbackLinearLayout;
        this.completeLinearLayout = completeLinearLayout;
        this.ratingLinearLayout = ratingLinearLayout;
        this.pkgName = pkgName;
        this.ratingDialog = ratingDialog;
        this.prefManager = prefManager;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.hideKeyboard(activity);
        // Same threshold as RatingChangeListener: 3 or below, including the untouched 0, goes to
        // feedback.
        if (rating[0] > 3) {

            AppUtils.openPlayStore(activity, pkgName);

            // The delay lets the store launch begin before the dialog is dismissed; the dismiss
            // runs on this thread's looper after 1000 ms.
            new Handler().postDelayed(() -> {
                ratingDialog.dismiss();
            }, 1000);
            AppUtils.markAppRated(prefManager);
            MainActivity.hideBannerCard();
            // Concatenating the float gives labels such as TRUE_4.0 or TRUE_5.0.
            AppUtils.logAnalyticsEvent(firebaseAnalytics, "Utils", "RATING_TAP", "TRUE_" + rating[0]);
        } else {
            titleTV.setText(resources.getString(R.string.give_feedback));
            // The low-feedback string is used as a format pattern with the app name as its
            // argument.
            subTitleTV.setText(String.format(resources.getString(R.string.low_feedback_message), resources.getString(R.string.app_name)));
            subTitleTV.setGravity(Gravity.CENTER);

            feedbackLinearLayout.setVisibility(View.VISIBLE);
            completeLinearLayout.setVisibility(View.VISIBLE);
            completeLinearLayout.setVisibility(View.VISIBLE);
            // Hiding the star row means the user can no longer change the rating once the feedback
            // form is shown.
            ratingLinearLayout.setVisibility(View.GONE);
        }
        AdsManager.incrementImpressions();
    }
}
