// Stand-in for io.grpc.internal.ContextRunnable (gRPC is not on the build's classpath): compile-
// level, for the gRPC code merged into app.codec.DispatchTask.
package app.channel;

public class ContextTask {
    /** The work run in the call's context. */
    public interface Delegate {
        void execute();
    }

    public Delegate delegate;
}
