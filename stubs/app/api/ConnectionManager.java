// Stand-in for play-services-base (connection manager) (not served here), under the name the code
// uses. Only merged library code uses it: compile-level stand-in.
package app.api;

public class ConnectionManager {
    public ConnectionManager(Object... args) {
    }
}
