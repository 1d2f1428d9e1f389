// Stand-in for the Play In-App Review service client (Play Core is not served here), under the name
// DispatchWrapper uses (its ReviewManager implementation is the merged DispatchWrapper kind 6). The
// stand-in acts as if the Play Store were installed: connection is set, so requestReview goes to
// review.ReviewTask, which answers with a no-op review info.
package review;

import android.content.Context;

import playcore.PlayLogger;
import service.ListenerRegistry;

public class ReviewManager {
    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");

    public final String packageName;
    public final ListenerRegistry connection;

    public ReviewManager(Context context) {
        this.packageName = context.getPackageName();
        this.connection = new ListenerRegistry(LOGGER);
    }
}
