// Stand-in for the Google Analytics measurement logger (play-services-measurement is not served
// here), under the name the code uses: error and warn are log levels; safeArg wraps a value for
// logging. Only merged library code uses it: compile-level stand-in (messages go to logcat).
package measurement;

import android.util.Log;

public class Logger {
    public final Level error = new Level(Log.ERROR);
    public final Level warn = new Level(Log.WARN);

    public static LogArg safeArg(Object value) {
        return new LogArg(value);
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void report(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void reportPair(Object first, Object second, String message) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }

        public void reportTriple(String message, Object first, Object second, Object third) {
            Log.println(priority, "FA", message + ": " + first + ", " + second + ", " + third);
        }
    }
}
