// Stand-in for androidx.fragment.app.FragmentManager.LaunchedFragmentInfo (package-private), reached
// only from FragmentManager's activity-result callback in app.core2.DelayedAction (who = the
// fragment's who, requestCode = the request code). Compile-level only.
package androidx.fragment.app;

public class LaunchedFragmentInfo {
    public String who;
    public int requestCode;
}
