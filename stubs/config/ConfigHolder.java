// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses. Only merged library code uses it: compile-level stand-in.
package config;

public class ConfigHolder {
    public ConfigHolder(Object... args) {
    }
}
