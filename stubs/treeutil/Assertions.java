// Stand-in for com.google.firebase.database.core.utilities.Utilities.hardAssert (Firebase Realtime
// Database is not served here; the code names it treeutil.Assertions).
package treeutil;

public final class Assertions {

    private Assertions() {
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
