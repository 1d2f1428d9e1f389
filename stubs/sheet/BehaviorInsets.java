// Stand-in for the private inset state of Material's BottomSheetBehavior that its insets listener,
// merged into app.ui.dispatch.DispatchWrapper, reads and writes: w insetTop, v insetBottom,
// m gestureInsetBottom, o/p/q padding bottom/left/right from system window insets, s/t/u margin
// left/right/top from them, P() updatePeekHeight. Compile-level.
package sheet;

public class BehaviorInsets {
    public int w;
    public int v;
    public int m;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;

    public void P() {
    }
}
