// Stand-in for the enum-ordinal helper the shrinker made for Firestore's and App Check's enums
// (Cloud Firestore is not served here): compile-level, for the SDK code merged into
// app.listeners.BackgroundTask.
package app.enums;

public final class Ordinals {
    private Ordinals() {
    }

    public static boolean isSame(int a, int b) {
        return a == b;
    }

    /** Ordinal of a 1-based enum constant number. */
    public static int ordinalOf(int value) {
        return value - 1;
    }
}
