// Stand-in for a Google Analytics measurement internal class (play-services-measurement is not
// served here), under the name the code uses (settings/config component). Only merged library code
// uses it: compile-level stand-in.
package app.tasks;

public class MeasurementSettings {
    public MeasurementSettings(Object... args) {
    }
}
