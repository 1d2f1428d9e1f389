// Stand-in for io.grpc.internal.ManagedClientTransport (gRPC is not on the build's classpath):
// compile-level, for the gRPC code merged into app.codec.DispatchTask.
package app.channel;

import app.grpc.CallStatus;

public interface ClientTransport {
    void shutdown(CallStatus status);
}
