// Stand-in for an R8 synthetic outline (a StringBuilder started from three parts), used by the
// merged AppCompat android:onClick resolver (app.listeners.ClickDispatcher) for its error message.
package app.util;

public final class StringConcat {
    private StringConcat() {
    }

    public static StringBuilder joinParts(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
