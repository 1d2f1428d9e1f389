// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (debug menu / zzau-like). Only merged library code uses it: compile-level
// stand-in.
package app.adtools;

public class DebugMenu {
    public DebugMenu(Object... args) {
    }

    public Object context;
}
