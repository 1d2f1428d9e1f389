// Stand-in for FragmentManager's package-private getParent() (the parent fragment), which the
// FragmentLifecycleCallbacksDispatcher code merged into app.state.StateHolder (kind 9) reads.
// Compile-level: only that merged library code uses it.
package androidx.fragment.app;

public final class FragmentManagerAccess {
    private FragmentManagerAccess() {
    }

    public static Fragment getParent(FragmentManager fragmentManager) {
        return fragmentManager.getParent();
    }
}
