// Stand-in for the Play In-App Review error-code tables (Play Core is not served here), under the
// name DispatchWrapper uses: message and constant name per ReviewErrorCode.
package reviewerrors;

import java.util.HashMap;

public final class ReviewErrorCodes {
    public static final HashMap<Integer, String> MESSAGES = new HashMap<>();
    public static final HashMap<Integer, String> NAMES = new HashMap<>();

    static {
        MESSAGES.put(-1, "The Play Store app is either not installed or not the official version.");
        NAMES.put(-1, "PLAY_STORE_NOT_FOUND");
        MESSAGES.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        NAMES.put(-2, "INVALID_REQUEST");
        MESSAGES.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        NAMES.put(-100, "INTERNAL_ERROR");
    }

    private ReviewErrorCodes() {
    }
}
