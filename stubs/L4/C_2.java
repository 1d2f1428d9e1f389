// Stand-in for com.google.firebase.firestore.local.LruGarbageCollector.GCScheduler (Cloud Firestore
// is not served here; the app's build gave it this short name): compile-level, for the SDK code
// merged into app.listeners.DashboardTask.
package L4;

public class C_2 {
    /** hasRun. */
    public boolean r;
    /** The AsyncQueue (S4.f_2). */
    public Object s;
    /** The local store (N4.f_2). */
    public Object t;
    /** The garbage collector (N4.k_2). */
    public Object u;
}
