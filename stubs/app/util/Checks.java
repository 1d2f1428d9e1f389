// Stand-in for Kotlin/OkHttp helpers that R8 left behind for the merged OkHttp task runner in
// app.codec.DispatchTask: a null check and a prefix concatenation.
package app.util;

public final class Checks {
    private Checks() {
    }

    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static String withPrefix(String value, String prefix) {
        return prefix + value;
    }
}
