// Stand-in for the delayed transport shutdown of io.grpc.internal.InternalSubchannel (gRPC is not on
// the build's classpath): compile-level, for the gRPC code merged into app.codec.DispatchTask.
package app.channel;

public class ShutdownTask {
    public Object owner;
}
