// Stand-in for com.google.firebase.messaging.EnhancedIntentService (Firebase is not served here;
// the code names it app.messaging.IntentWorker): compile-level, processIntent = handleIntent.
package app.messaging;

import android.content.Intent;

public interface IntentWorker {
    void processIntent(Intent intent);
}
