// Stand-in for the call executor type of io.grpc.internal (gRPC is not on the build's classpath; the
// app's build gave it this short name): compile-level, for the gRPC code merged into
// app.listeners.DashboardTask.
package M5;

public interface W1_2 {
}
