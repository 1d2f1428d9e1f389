// Stand-in for io.grpc.internal.Rescheduler, also the executor of a call (gRPC is not on the build's
// classpath; the app's build put it in this package): compile-level, for the gRPC code merged into
// app.listeners.DashboardTask.
package M5;

public class Rescheduler implements W1_2 {
    /** The scheduled wake-up. */
    public e1.ScheduledHandle e;
    public Object d;

    /** execute(command). */
    public void a(Runnable command) {
    }
}
