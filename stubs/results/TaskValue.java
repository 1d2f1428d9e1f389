// Stand-in for com.google.android.play.core.review.ReviewInfo (Play In-App Review is not served
// here), under the name ConfigParser uses.
package results;

public abstract class TaskValue extends review.FlowParams {
}
