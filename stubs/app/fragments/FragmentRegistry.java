// Stand-in for androidx.fragment.app.FragmentStore (package-private in androidx.fragment), reached
// only from FragmentManager's activity-result callback that R8 merged into app.core2.DelayedAction.
// Compile-level only.
package app.fragments;

import androidx.fragment.app.Fragment;

public class FragmentRegistry {
    /**
     * Always null, unlike FragmentStore.
     */
    public Fragment findByWho(String who) {
        return null;
    }
}
