// Stand-in for a User Messaging Platform internal class (UMP is not served here), under the name
// the code uses. Only merged library code uses it: compile-level stand-in.
package consent;

public class DeviceCheck {
    public DeviceCheck(Object... args) {
    }

    public static <R> R deviceHash(Object... args) {
        return null;
    }

    public static <R> R isTestDevice(Object... args) {
        return null;
    }
}
