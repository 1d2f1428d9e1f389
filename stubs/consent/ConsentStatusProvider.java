// Stand-in for user-messaging-platform (consent data store) (not served here), under the name the
// code uses. Only merged library code uses it: compile-level stand-in.
package consent;

public class ConsentStatusProvider {
    public ConsentStatusProvider(Object... args) {
    }

    public <R> R getStoredValues(Object... args) {
        return null;
    }
}
