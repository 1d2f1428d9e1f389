// Stand-in for com.google.android.gms.common.internal.Preconditions (not served here; the code
// names it guards.Checks).
package guards;

public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
