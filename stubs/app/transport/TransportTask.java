// Stand-in for the failure hook of a gRPC ContextRunnable (gRPC is not on the build's classpath):
// compile-level, for the gRPC code merged into app.codec.DispatchTask.
package app.transport;

public interface TransportTask {
    void onFailure(Throwable t);
}
