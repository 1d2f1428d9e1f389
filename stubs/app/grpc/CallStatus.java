// Stand-in for io.grpc.Status (gRPC is not on the build's classpath): compile-level, for the SDK
// code merged into app.listeners.BackgroundTask and the gRPC code merged into
// app.codec.DispatchTask.
package app.grpc;

public class CallStatus {
    public static final CallStatus CLOSED = new CallStatus(14, null);

    public final int code;
    public final String description;

    public CallStatus(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public boolean isOk() {
        return code == 0;
    }

    public CallStatus withDescription(String description) {
        return new CallStatus(code, description);
    }
}
