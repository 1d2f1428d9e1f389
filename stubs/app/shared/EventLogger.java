// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under
// the obfuscated name the code uses (signal event logger). Only merged library code uses it: compile-level stand-in.
package app.shared;

public class EventLogger {
    public EventLogger(Object... args) {
    }
}
