// Stand-in for a gRPC call-listener runnable (onReady) (gRPC is not on the build's classpath):
// compile-level, for the gRPC code merged into app.codec.DispatchTask.
package app.channel;

public class ListenerTask {
    /** Stand-in for io.grpc.ClientCall.Listener. */
    public interface Listener {
        void onReady();
    }

    public Listener listener;
}
