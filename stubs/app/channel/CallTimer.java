// Stand-in for io.grpc.internal.ClientCallImpl.DeadlineTimer (gRPC is not on the build's classpath):
// compile-level, for the gRPC code merged into app.codec.DispatchTask.
package app.channel;

public class CallTimer {
    public Object call;
}
