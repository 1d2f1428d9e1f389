// Stand-in for play-services-base (SafeParcelable request) (not served here), under the name the
// code uses. Only merged library code uses it: compile-level stand-in.
package app.gms;

public class RequestPayload {
    public RequestPayload(Object... args) {
    }

    public <R> R writeToParcel(Object... args) {
        return null;
    }
}
