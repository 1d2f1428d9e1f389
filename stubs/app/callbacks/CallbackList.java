// Stand-in for com.google.firebase.firestore.core.ActivityScope.CallbackList (Cloud Firestore is not
// served here): compile-level, for the SDK code merged into app.listeners.BackgroundTask.
package app.callbacks;

import java.util.ArrayList;
import java.util.List;

public final class CallbackList {
    public final List<Runnable> runnables = new ArrayList<>();

    /** Runs and forgets the callbacks (when the activity stops). */
    public synchronized void run() {
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        runnables.clear();
    }
}
