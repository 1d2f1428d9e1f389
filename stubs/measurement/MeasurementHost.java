// Stand-in for the Google Analytics measurement service host (play-services-measurement is not
// served here), under the name the code uses: config answers flag queries (all off) and appInfo the
// app id. Only merged library code uses it: compile-level stand-in.
package measurement;

public class MeasurementHost {
    public final Config config = new Config();

    public AppInfo appInfo() {
        return new AppInfo();
    }

    public static class Config {
        public boolean isEnabled(String appId, String flag) {
            return false;
        }
    }

    public static class AppInfo {
        public String appId() {
            return null;
        }
    }
}
