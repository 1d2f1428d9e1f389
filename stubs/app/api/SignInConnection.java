// Stand-in for play-services-base (sign-in connection) (not served here), under the name the code
// uses. Only merged library code uses it: compile-level stand-in.
package app.api;

public class SignInConnection {
    public SignInConnection(Object... args) {
    }

    public Callbacks callbacks;

    public static class Callbacks {
        public void onResult(Object result) {
        }
    }
}
