// Stand-in for com.google.firebase.firestore.remote.AbstractStream (Cloud Firestore is not served
// here; the app's build put it in this package): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package R4;

public class AbstractStream {
    /** Idle timeout, in ms. */
    public static long q;

    /** Stand-in for remote.ExponentialBackoff. */
    public interface Backoff {
        /** reset(). */
        void a();
    }

    public StreamState i;
    public Backoff m;
    /** The idle timer. */
    public Object a;
    /** The AsyncQueue. */
    public S4.f_2 f;
    public S4.TimerId h;
}
