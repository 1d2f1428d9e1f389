// Stand-in for play-services-appset ~ internal AppSetIdClient impl (not served here), under the
// name the code uses. Only merged library code uses it: compile-level stand-in.
package app.appset;

public class AppSetClient {
    public AppSetClient(Object... args) {
    }

    public <R> R getTask(Object... args) {
        return null;
    }
}
