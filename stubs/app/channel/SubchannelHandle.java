// Stand-in for io.grpc.internal.ManagedChannelImpl.SubchannelImpl (gRPC is not on the build's
// classpath): compile-level, for the gRPC code merged into app.codec.DispatchTask.
package app.channel;

public class SubchannelHandle {
    public SubchannelImpl subchannel;
}
