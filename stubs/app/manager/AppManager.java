// Stand-in for com.google.android.play.core.review.ReviewInfo (Play In-App Review is not served
// here), under the name AppUtils uses.
package app.manager;

public abstract class AppManager extends app.review.ReviewRequest {
}
