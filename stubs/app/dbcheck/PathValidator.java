// Stand-in for com.google.firebase.database.core.utilities.Validation (Firebase Realtime Database
// is not served here; the code names it app.dbcheck.PathValidator): path strings may not contain
// '.', '#', '$', '[' or ']' (a root path may start with ".info").
package app.dbcheck;

public final class PathValidator {

    private PathValidator() {
    }

    public static void validateKey(String pathString) {
        if (pathString == null || pathString.matches(".*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid Firebase Database path: " + pathString
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    public static void validateRootKey(String pathString) {
        if (pathString != null && pathString.startsWith(".info")) {
            validateKey(pathString.substring(5));
        } else if (pathString != null && pathString.startsWith("/.info")) {
            validateKey(pathString.substring(6));
        } else {
            validateKey(pathString);
        }
    }
}
