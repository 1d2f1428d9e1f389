// Stand-in for io.grpc.SynchronizationContext.ManagedRunnable (gRPC is not on the build's classpath;
// the app's build gave it this short name): compile-level, for the gRPC code merged into
// app.listeners.DashboardTask.
package K5;

public class v0_2 {
    /** isCancelled. */
    public boolean r;
    /** hasStarted. */
    public boolean s;
}
