// Stand-in for com.google.firebase.firestore.core.ActivityScope.castFragment (Cloud Firestore is not
// served here).
package app.fragments;

public final class FragmentFinder {
    private FragmentFinder() {
    }

    public static <T> T castFragment(Class<T> type, Object fragment, String tag) {
        if (fragment == null) {
            return null;
        }
        if (!type.isInstance(fragment)) {
            throw new IllegalStateException("Fragment with tag '" + tag + "' is a "
                    + fragment.getClass().getName() + " but should be a " + type.getName());
        }
        return type.cast(fragment);
    }
}
