// Stand-in for com.google.android.play.core.review.ReviewInfo (Play In-App Review is not served
// here), under the name QuotePreviewUpdater uses.
package app.review;

public abstract class ReviewRequest extends review.FlowParams {
}
