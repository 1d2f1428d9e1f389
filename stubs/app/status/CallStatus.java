// Stand-in for io.grpc.Status (gRPC is not on the build's classpath): compile-level, for the gRPC
// code merged into app.codec.DispatchTask. The same type as app.grpc.CallStatus.
package app.status;

public class CallStatus extends app.grpc.CallStatus {
    public static final CallStatus CLOSED = new CallStatus(14, null);

    public CallStatus(int code, String description) {
        super(code, description);
    }

    public CallStatus withDescription(String description) {
        return new CallStatus(code, description);
    }
}
