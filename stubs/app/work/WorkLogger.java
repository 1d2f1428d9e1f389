// Stand-in for androidx.work.Logger (restricted WorkManager internals), used by WorkManager code
// that R8 merged into app.core2.DelayedAction. Logs at debug level through android.util.Log.
package app.work;

import android.util.Log;

public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
