// Stand-in for the checkcast helper R8 left in the fragment lifecycle dispatcher code merged into
// app.state.StateHolder (kind 9) and its listener code. Compile-level: it checks nothing.
package support;

public final class CastHelper {
    private CastHelper() {
    }

    public static void cast(Object value) {
    }
}
