// Stand-in for androidx.fragment.app.FragmentManager.LaunchedFragmentInfo (package-private), reached
// only from FragmentManager's activity-result callback that R8 merged into app.core2.DelayedAction
// (q = the fragment's who, r = the request code). Compile-level only.
package androidx.fragment.app;

public class B_2 {
    public String q;
    public int r;
}
