// Stand-in for the Google Analytics measurement pending trigger (play-services-measurement is not
// served here), under the name the code uses. Only merged library code uses it: compile-level
// stand-in.
package measurement;

public class PendingTrigger {
}
