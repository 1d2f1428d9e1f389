// Stand-in for play-services-appset ~ internal singleton service (not served here), under the name
// the code uses. Only merged library code uses it: compile-level stand-in.
package app.appset;

public class AppSetService {
    public AppSetService(Object... args) {
    }

    public static app.appset.AppSetService instance;
}
