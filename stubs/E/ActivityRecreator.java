// Stand-in for androidx.core.app.ActivityRecreator (package-private in AndroidX Core; the app's build
// put it in this package), whose reflective handles app.listeners.DashboardTask (kind 7, activity
// recreate) reads: a = ActivityThread class, b = mMainThread field, c = mToken field,
// d/e = performStopActivity (3 and 2 parameters), f = requestRelaunchActivity, g = main handler.
// The reflective handles are left unset, so kind 7 always takes its plain recreate() path.
package E;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static final Class<?> a = null;
    public static final Field b = null;
    public static final Field c = null;
    public static final Method d = null;
    public static final Method e = null;
    public static final Method f = null;
    public static final Handler g = new Handler(Looper.getMainLooper());

    private ActivityRecreator() {
    }
}
