// Stand-in for androidx.work.impl.Processor's running-work state (restricted WorkManager internals),
// reached only from its completion listener that R8 merged into app.listeners.BackgroundTask.
// Compile-level only.
package app.jobs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JobProcessor {
    public static final String TAG = "WM-Processor";
    public final Object lock = new Object();
    public final Object listeners = new ArrayList();
    private final Map<String, JobRunner> running = new HashMap<>();

    public JobRunner findRunning(String workSpecId) {
        return running.get(workSpecId);
    }

    public void removeRunning(String workSpecId) {
        running.remove(workSpecId);
    }
}
