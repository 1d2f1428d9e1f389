// Stand-in for io.grpc.internal.ClientCallImpl (gRPC is not on the build's classpath): compile-
// level, for the gRPC code merged into app.codec.DispatchTask.
package app.channel;

public class CallImpl {
    public void onDeadline() {
    }
}
