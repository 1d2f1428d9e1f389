// Stand-in for com.google.android.gms.common.GoogleApiAvailabilityLight (not served here), under
// the name the code uses. Only merged library code uses it: compile-level stand-in.
package app.availability;

public class Availability {
    public Availability(Object... args) {
    }

    public static Object INSTANCE;
}
