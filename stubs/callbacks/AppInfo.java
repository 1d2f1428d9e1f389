// Stand-in for UMP (user-messaging-platform) app-info payload (not served here), under the name the
// code uses. Only merged library code uses it: compile-level stand-in.
package callbacks;

public class AppInfo {
    public AppInfo(Object... args) {
    }

    public Object appName;

    public Object appVersion;

    public Object packageName;
}
