// Stand-in for an io.grpc.internal call stream owner (gRPC is not on the build's classpath; the
// app's build gave it this short name): compile-level, for the gRPC code merged into
// app.listeners.DashboardTask.
package M5;

public class Z1_2 {
    /** The call executor. */
    public W1_2 b;
}
