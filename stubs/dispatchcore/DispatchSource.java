// Stand-in for the Play In-App Review service client (Play Core is not served here), under the name
// QuotePreviewActivity uses (see review.ReviewManager).
package dispatchcore;

import android.content.Context;

public class DispatchSource extends review.ReviewManager {
    public DispatchSource(Context context) {
        super(context);
    }
}
