/*
 * Handles submitting the low-rating feedback form. It hides the keyboard, shows a received message
 * in the shared AppUtils.dialog, marks the app as rated through prefManager, dismisses the
 * feedback dialog and hides the main screen's banner card. A pv task built with completeDialog is
 * then scheduled two seconds later, and the click is logged as FEEDBACK_LOW before
 * AdsManager.incrementImpressions is called.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.internal.ads.pv;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.MainActivity;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final Activity activity;
    public final EditText feedbackInputField;
    public final Resources resources;
    public final MultiHolder prefManager;
    public final Dialog feedbackDialog;
    public final Dialog completeDialog;
    public final FirebaseAnalytics firebaseAnalytics;

    public FeedbackSubmitListener(Activity activity,
                           EditText feedbackInputField,
                           Resources resources,
                           MultiHolder prefManager,
                           Dialog feedbackDialog,
                           Dialog completeDialog,
                           FirebaseAnalytics firebaseAnalytics) {
        this.activity = activity;
        this.feedbackInputField = feedbackInputField;
        this.resources = resources;
        this.prefManager = prefManager;
        this.feedbackDialog = feedbackDialog;
        this.completeDialog = completeDialog;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        AppUtils.hideKeyboard(activity);
        // the entered feedback text is read but not sent anywhere
        feedbackInputField.getText().toString();
        // showMessageDialog receives the current static dialog and its return value replaces it,
        // so AppUtils.dialog always holds the most recent message dialog.
        AppUtils.dialog = AppUtils.showMessageDialog(activity, AppUtils.dialog, true, resources.getString(R.string.feedback_received_message));
        // Marking the app as rated here means a low rating followed by feedback counts the same as
        // a store rating for later prompts.
        AppUtils.markAppRated(prefManager);
        feedbackDialog.dismiss();
        MainActivity.hideBannerCard();

        // new Handler() binds to the looper of the calling thread, which is the UI thread for a
        // click callback, so the pv task with code 11 and completeDialog runs there 2000 ms later.
        new Handler().postDelayed(new pv(activity, 11, completeDialog), 2000);
        AppUtils.logAnalyticsEvent(firebaseAnalytics, "Utils", "RATING_TAP", "FEEDBACK_LOW");
        AdsManager.incrementImpressions();
    }
}
