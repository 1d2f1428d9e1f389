// Stand-in for a Google Analytics measurement internal class (play-services-measurement is not
// served here), under the name the code uses. Only merged library code uses it: compile-level
// stand-in.
package app.config;

public class AppConfig {
    public AppConfig(Object... args) {
    }
}
