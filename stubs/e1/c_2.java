// Stand-in for io.grpc.SynchronizationContext.ScheduledHandle (gRPC is not on the build's classpath;
// the app's build gave it this short name): compile-level, for the gRPC code merged into
// app.listeners.DashboardTask.
package e1;

public class c_2 {
    /** The scheduled runnable (K5.v0_2). */
    public Object r;

    /** cancel(). */
    public void c() {
    }
}
