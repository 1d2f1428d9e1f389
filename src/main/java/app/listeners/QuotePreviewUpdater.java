/*
 * Runnable with two jobs on the quote preview screen: type 0 reveals the footer and dismisses the
 * progress dialog, while any other type starts the in-app review flow.
 */
package app.listeners;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.QuotePreviewActivity;

import app.ads.AppUtils;
import app.ads.MultiHolder;
import app.ads.ReviewCompleteListener;
import com.google.android.play.core.review.ReviewInfo;
import app.ui.dispatch.DispatchWrapper;

public final class QuotePreviewUpdater implements Runnable {
    public final QuotePreviewActivity activity;
    public final int type;

    public QuotePreviewUpdater(QuotePreviewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        QuotePreviewActivity ref = this.activity;
        switch (this.type) {
            case 0:

                ref.footerLayout.setVisibility(View.VISIBLE);
                AppUtils.dismissSafely(ref.progressDialog);
                break;
            default:

                QuotePreviewActivity host = ref.activity;
                MultiHolder preferences = ref.preferences;
                FirebaseAnalytics analytics = ref.analytics;
                try {
                    DispatchWrapper reviewStore = AppUtils.store;
                    ReviewInfo reviewRequest;
                    // The flow starts only if both the shared review store and a previously
                    // obtained ReviewInfo exist; otherwise a REVIEW_FAILED1 event is logged
                    // instead.
                    if (reviewStore != null && (reviewRequest = AppUtils.reviewInfo) != null) {
                        // Completion is reported to ReviewCompleteListener with the preferences
                        // holder, code 0 and the analytics instance.
                        reviewStore.launchFlow(host, reviewRequest).addOnCompleteListener(new ReviewCompleteListener(preferences, 0, analytics));

                    } else {
                        AppUtils.logAnalyticsEvent(analytics, "Utils", "RATING_TAP", "REVIEW_FAILED1");
                    }

                    // The rating prompt flag is cleared whether the flow started or not, but stays
                    // set if launching threw, since that skips this line.
                    MainActivity.shouldShowRatingPrompt = false;
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
        }
    }
}
