// Stand-in for an io.grpc.internal queued command source (gRPC is not on the build's classpath; the
// app's build gave it this short name): compile-level, for the gRPC code merged into
// app.listeners.DashboardTask.
package M5;

public class Y1_2 {
    public Z1_2 e;
}
