// Stand-in for the Google Analytics measurement flags (play-services-measurement is not served
// here), under the name the code uses. Only merged library code uses it: compile-level stand-in.
package measurement;

public final class Flags {
    public static final String TRIGGER_RETRY = "measurement.sgtm.upload.retry_trigger";

    private Flags() {
    }
}
