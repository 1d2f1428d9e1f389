// Stand-in for com.google.firebase.firestore.local.LruGarbageCollector.GCScheduler (Cloud Firestore
// is not served here; the app's build put it in this package): compile-level, for the SDK code
// merged into app.listeners.DashboardTask.
package L4;

public class GCScheduler {
    /** hasRun. */
    public boolean r;
    /** The AsyncQueue (S4.f_2). */
    public Object s;
    /** The local store (N4.LocalStore). */
    public Object t;
    /** The garbage collector (N4.LruGarbageCollector). */
    public Object u;
}
