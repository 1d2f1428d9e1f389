// Stand-in for firebase-messaging's notification-open intent handling (not served here; the code
// names it app.requests.IntentHandler): compile-level, nothing is logged.
package app.requests;

import android.content.Intent;

public final class IntentHandler {

    private IntentHandler() {
    }

    public static void handle(Intent intent) {
    }
}
