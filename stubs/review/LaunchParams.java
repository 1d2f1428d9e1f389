// Stand-in for the Play In-App Review ReviewInfo implementation (Play In-App Review is not served
// here), under the name DispatchWrapper uses. The stand-in review service hands out "no-op" infos:
// launching the flow with one completes at once and shows nothing.
package review;

import android.app.PendingIntent;

public class LaunchParams extends com.google.android.play.core.review.ReviewInfo {
    public final PendingIntent confirmationIntent;
    public final boolean isNoOp;

    public LaunchParams(PendingIntent confirmationIntent, boolean isNoOp) {
        this.confirmationIntent = confirmationIntent;
        this.isNoOp = isNoOp;
    }
}
