// Stand-in for io.grpc.SynchronizationContext.ScheduledHandle (gRPC is not on the build's classpath;
// the app's build put it in this package): compile-level, for the gRPC code merged into
// app.listeners.DashboardTask.
package e1;

public class ScheduledHandle {
    /** The scheduled runnable (K5.ManagedRunnable). */
    public Object r;

    /** cancel(). */
    public void c() {
    }
}
