// Stand-in for com.google.firebase.storage.internal.ActivityLifecycleListener (Cloud Storage for
// Firebase is not served here; the code names it app.lifecycle.ActivityLifecycleRegistry):
// compile-level, no activity-scoped Storage listeners are tracked.
package app.lifecycle;

public final class ActivityLifecycleRegistry {

    public static final ActivityLifecycleRegistry INSTANCE = new ActivityLifecycleRegistry();

    public void remove(Object listener) {
    }
}
