// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (gms.internal.ads). Only merged library code uses it: compile-level stand-in.
package adloading;

public class LoadCoordinator {
    public LoadCoordinator(Object... args) {
    }

    public Object executor;
}
