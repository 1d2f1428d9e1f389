// Stand-in for com.google.firebase.database.core.Context (Firebase Realtime Database is not served here; the code names it
// core.DatabaseContext): compile-level, the members merged repo setup reads.
package core;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.Executor;

public final class DatabaseContext {

    /** The run loop as setup code reads it (executor only). */
    public static final class Loop {
        public Executor executor;
    }

    public net.LogSink logger;
    public TokenProvider authTokenProvider;
    public TokenProvider appCheckTokenProvider;
    public String userAgent;
    public FirebaseApp firebaseApp;
    public final Loop runLoop = new Loop();
    private final platform.DevicePlatform platform = new platform.DevicePlatform();
    private final executors.ScheduledExecutor executorService = new executors.ScheduledExecutor();

    public platform.DevicePlatform getPlatform() {
        return platform;
    }

    public executors.ScheduledExecutor getExecutorService() {
        return executorService;
    }
}
