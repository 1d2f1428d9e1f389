// Stand-in for the SDK initialiser MainActivity calls at start (not served here; which Google SDK
// it belongs to is not known): there is nothing to initialise for the stand-ins.
package services;

public final class ServiceInitializer {
    private ServiceInitializer() {
    }

    public static void init() {
    }
}
