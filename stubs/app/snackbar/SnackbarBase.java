// Stand-in for the private inset state of com.google.android.material.snackbar.BaseTransientBottomBar
// (extra bottom/left/right insets and updateMargins), reached only from its window-insets listener
// that R8 merged into app.core2.DelayedAction. The real Snackbar applies its own insets, so this is
// compile-level only.
package app.snackbar;

public class SnackbarBase {
    public int extraBottomInset;
    public int extraLeftInset;
    public int extraRightInset;

    /**
     * Empty; the real bar reapplies margins.
     */
    public void updateMargins() {
    }
}
