// Stand-in for com.google.android.play.core.review.ReviewInfo (Play In-App Review is not served
// here), under the name DispatchWrapper.launchFlow uses.
package review;

public abstract class FlowParams extends com.google.android.play.core.review.ReviewInfo {
}
