// Stand-in for Google library internal DI module (likely UMP / play-core Dagger-like provider) (not
// served here), under the name the code uses. Only merged library code uses it: compile-level
// stand-in.
package app.inject;

public class ApplicationModule {
    public ApplicationModule(Object... args) {
    }
}
