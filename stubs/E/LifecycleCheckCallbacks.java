// Stand-in for androidx.core.app.ActivityRecreator.LifecycleCheckCallbacks (package-private in
// AndroidX Core; the app's build put it in this package), created by app.listeners.DashboardTask
// (kind 7) only on its reflective relaunch path, which E.ActivityRecreator leaves unused. Compile-level only.
package E;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Empty callbacks here; AndroidX's record the activity's start, pause and destroy.
 */
public final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object a;

    public LifecycleCheckCallbacks(Activity activity) {
        this.a = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
