// Stand-in for io.grpc.Status (gRPC is not on the build's classpath): compile-level, for the SDK
// code merged into app.listeners.BackgroundTask.
package app.grpc;

public class CallStatus {
    public final int code;
    public final String description;

    public CallStatus(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public boolean isOk() {
        return code == 0;
    }
}
