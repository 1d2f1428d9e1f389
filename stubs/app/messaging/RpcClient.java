// Stand-in for com.google.android.gms.cloudmessaging.Rpc (not served here), under the name the code
// uses. Only merged library code uses it: compile-level stand-in.
package app.messaging;

public class RpcClient {
    public RpcClient(Object... args) {
    }

    public com.google.android.gms.tasks.Task send(android.os.Bundle data) {
        return null;
    }
}
