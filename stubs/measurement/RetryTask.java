// Stand-in for the Google Analytics measurement trigger retry job (play-services-measurement is not
// served here), under the name the code uses. Only merged library code uses it: compile-level
// stand-in.
package measurement;

public class RetryTask {
    public RetryTask(MeasurementFrontend frontend, MeasurementHost host, int kind) {
    }

    public void schedule(long delayMillis) {
    }
}
