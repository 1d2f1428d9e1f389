// Stand-in for unknown SDK init (static init()) (not served here), under the name the code uses.
// Only merged library code uses it: compile-level stand-in.
package services;

public class ServiceInitializer {
    public ServiceInitializer(Object... args) {
    }
}
