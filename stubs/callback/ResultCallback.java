// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (URL load result callback). Only merged library code uses it: compile-level
// stand-in.
package callback;

public class ResultCallback {
    public ResultCallback(Object... args) {
    }

    public <R> R onResult(Object... args) {
        return null;
    }
}
