// Stand-in for com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck as built by App
// Check's component registrar (Firebase App Check is not served here; the code names it
// analyticscore.AnalyticsComponent): compile-level.
package analyticscore;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AnalyticsComponent extends app.appcheck.AnalyticsComponent {

    /**
     * All arguments are dropped here, unlike App Check.
     */
    public AnalyticsComponent(FirebaseApp app, Object heartbeatProvider, Executor uiExecutor,
            Executor liteExecutor, Executor backgroundExecutor, ScheduledExecutorService scheduledExecutor) {
    }
}
