// Stand-in for com.google.firebase.firestore.util.AsyncQueue, and the local caches DashboardTask
// types with the same name (Cloud Firestore is not served here; the app's build gave it this short
// name): compile-level, for the SDK code merged into app.listeners.DashboardTask. The build also
// used S4.f_2 for WorkManager's OneTimeWorkRequest.Builder; that use now names the real class.
package S4;

import java.util.Set;

public class f_2 {
    /** The delayed task's queue (an AsyncQueue). */
    public Object t;
    /** The scheduled future. */
    public Object r;
    /** The task's runnable. */
    public Object s;

    /** enqueueAfterDelay(timerId, delayMs, task): the delayed task. */
    public Object G(TimerId timerId, long delayMs, Runnable task) {
        // Gives null; enqueueAfterDelay always returns the delayed task.
        return null;
    }

    /** verifyIsCurrentThread(). */
    public void n0() {
    }

    /** markDone(). */
    public void b0() {
    }

    /** getAll(keys) of the remote document cache. */
    public Object N(Set keys) {
        return null;
    }
}
