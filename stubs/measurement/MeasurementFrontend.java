// Stand-in for the Google Analytics measurement frontend (play-services-measurement is not served
// here), under the name the code uses. Only merged library code uses it: compile-level stand-in.
package measurement;

import java.util.ArrayList;
import java.util.List;

public class MeasurementFrontend {
    public Object host;
    public boolean registrationPending;
    public int retryDelaySeconds = 1;
    public RetryTask retryTask;
    private final List<PendingTrigger> pendingTriggers = new ArrayList<>();
    private final Logger logger = new Logger();

    public void checkOnWorkerThread() {
    }

    public Logger log() {
        return logger;
    }

    public List<PendingTrigger> pendingTriggers() {
        return pendingTriggers;
    }

    public void resetTriggers() {
        pendingTriggers.clear();
    }
}
