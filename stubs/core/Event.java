// Stand-in for a Google Analytics measurement internal class (play-services-measurement is not
// served here), under the name the code uses (sGTM event). Only merged library code uses it:
// compile-level stand-in.
package core;

public class Event {
    public Event(Object... args) {
    }
}
