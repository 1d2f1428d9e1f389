// Stand-in for a library-internal value holder that app.ui.dispatch.DispatchWrapper.createDefault
// (kind 24) builds in pairs, under the name the code uses (same package, no import). No app code
// reaches it. Compile-level.
package app.ui.dispatch;

public final class ModeHolder {
    public final int mode;

    public ModeHolder(int mode) {
        this.mode = mode;
    }
}
