// Stand-in for an intent consumer used after a review/intent task completes (the code names it
// app.intents.IntentConsumer; androidx.core.util.Consumer<Intent> shape).
package app.intents;

import android.content.Intent;

public interface IntentConsumer {
    void accept(Intent intent);
}
