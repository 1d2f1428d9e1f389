// Stand-in for com.google.android.gms.common.internal.Preconditions (Google Play services is not
// served here), under the name the code uses: requireNonNull throws NullPointerException for a null
// reference and returns it otherwise.
package checks;

public final class Checks {
    private Checks() {
    }

    public static <T> T requireNonNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T requireNonNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
