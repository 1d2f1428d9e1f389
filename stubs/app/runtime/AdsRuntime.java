// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (runtime singleton). Only merged library code uses it: compile-level stand-in.
package app.runtime;

public class AdsRuntime {
    public AdsRuntime(Object... args) {
    }

    public static AdsRuntime instance;

    public Reporter exceptionReporter;

    public static class Reporter {
        public void report(String where, Throwable t) {
        }
    }
}
