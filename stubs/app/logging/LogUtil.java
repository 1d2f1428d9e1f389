// Stand-in for com.google.firebase.firestore.util.Logger (Cloud Firestore is not served here):
// compile-level, for the SDK code merged into app.listeners.BackgroundTask.
package app.logging;

public final class LogUtil {
    private LogUtil() {
    }

    public static void log(int level, String tag, String format, Object... args) {
    }

    public static void debug(String tag, String format, Object... args) {
    }

    public static void warn(String tag, String format, Object... args) {
    }
}
