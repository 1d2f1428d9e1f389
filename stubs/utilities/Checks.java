// Stand-in for com.google.firebase.database.core.utilities.Utilities.hardAssert (Firebase Realtime Database is not served here; the code
// names it utilities.Checks).
package utilities;

public final class Checks {

    private Checks() {
    }

    public static void hardAssert(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
