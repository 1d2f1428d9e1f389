// Stand-in for a holder of io.grpc.internal.ManagedChannelImpl (gRPC is not on the build's
// classpath): compile-level, for the gRPC code merged into app.codec.DispatchTask.
package app.connection;

public class ValueHolder {
    public Object value;
}
