// Stand-in for com.google.android.gms.common.api.internal.RemoteCall (not served here), under the
// name the code uses. Only merged library code uses it: compile-level stand-in.
package app.remote;

public interface RemoteCall {

    default void sendRequest(Object obj, Object obj2) {
    }
}
