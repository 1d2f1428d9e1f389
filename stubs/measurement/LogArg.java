// Stand-in for the Google Analytics measurement log argument (play-services-measurement is not
// served here), under the name the code uses. Only merged library code uses it: compile-level
// stand-in.
package measurement;

public class LogArg {
    public final Object value;

    public LogArg(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
