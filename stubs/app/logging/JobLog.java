// Stand-in for androidx.work.Logger (restricted WorkManager internals), used by the merged Processor
// code in app.listeners.BackgroundTask. Logs at debug level through android.util.Log.
package app.logging;

import android.util.Log;

public class JobLog {
    private static final JobLog INSTANCE = new JobLog();

    public static JobLog get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
