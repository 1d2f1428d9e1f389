// Stand-in for com.google.firebase.firestore.remote.AbstractStream (Cloud Firestore is not served
// here; the app's build gave it this short name): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package R4;

public class b_2 {
    /** Idle timeout, in ms. */
    public static long q;

    /** Stand-in for remote.ExponentialBackoff. */
    public interface Backoff {
        /** reset(). */
        void a();
    }

    public v_2 i;
    public Backoff m;
    /** The idle timer. */
    public Object a;
    /** The AsyncQueue. */
    public S4.f_2 f;
    public S4.e h;
}
