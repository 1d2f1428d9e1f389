// Stand-in for io.grpc.internal.InternalSubchannel (gRPC is not on the build's classpath): compile-
// level, for the gRPC code merged into app.codec.DispatchTask.
package app.channel;

import java.util.concurrent.Executor;

public class SubchannelImpl {
    public Executor executor;
    public ClientTransport transportToClose;
    public Object pendingShutdownTask;
}
