// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under
// the obfuscated name the code uses (runtime singleton). Only merged library code uses it: compile-level stand-in.
package app.runtime;

public class AdsRuntime {
    public AdsRuntime(Object... args) {
    }

    public static Object instance;
}
