// Stand-in for a User Messaging Platform internal class (UMP is not served here), under the name
// the code uses. Only merged library code uses it: compile-level stand-in.
package device;

public class DeviceProfile {
    public DeviceProfile(Object... args) {
    }

    public Object apiLevel;

    public Object model;

    public Object osType;
}
