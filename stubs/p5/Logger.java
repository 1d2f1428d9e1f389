// Stand-in for com.google.firebase.firestore.util.Logger (Cloud Firestore is not served here; the
// app's build put it in this package): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package p5;

/**
 * Both methods do nothing; Firestore's Logger writes to logcat at enabled levels.
 */
public final class Logger {
    private Logger() {
    }

    /** log(level, tag, format, args). */
    public static void k(int level, String tag, String format, Object... args) {
    }

    /** debug(tag, format, args). */
    public static void i(String tag, String format, Object... args) {
    }
}
