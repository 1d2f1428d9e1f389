// Stand-in for com.google.android.gms.common.internal.Preconditions (Google Play services is not
// served here), under the name the code uses: checkNotNull throws NullPointerException for a null
// reference and returns it otherwise.
package app.checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
