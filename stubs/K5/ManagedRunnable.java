// Stand-in for io.grpc.SynchronizationContext.ManagedRunnable (gRPC is not on the build's classpath;
// the app's build put it in this package): compile-level, for the gRPC code merged into
// app.listeners.DashboardTask.
package K5;

public class ManagedRunnable {
    /** isCancelled. */
    public boolean r;
    /** hasStarted. */
    public boolean s;
}
