// Stand-in for the insets listener Material's BottomSheetBehavior sets on its sheet (an anonymous
// class in the served Material), whose body R8 merged into app.ui.dispatch.DispatchWrapper
// (onApplyWindowInsets): the behavior and its "update gesture insets" flag. Compile-level.
package sheet;

public class SheetHolder {
    public BehaviorInsets behavior;
    public boolean updateGestureInsets;
}
