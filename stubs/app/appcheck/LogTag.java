// Stand-in for com.google.firebase.appcheck.internal.logging.Logger (Firebase App Check is not
// served here; the code names it app.appcheck.LogTag): compile-level, the log tag.
package app.appcheck;

public final class LogTag {

    public static final LogTag DEFAULT = new LogTag("FirebaseAppCheck");

    public final String tag;

    public LogTag(String tag) {
        this.tag = tag;
    }
}
