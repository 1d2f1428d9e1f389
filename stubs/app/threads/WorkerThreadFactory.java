// Stand-in for OkHttp's internal thread factory (okhttp3.internal.Util.threadFactory, Kotlin
// internal), the argument of the merged TaskRunner backend constructor in app.core2.DelayedAction.
package app.threads;

import java.util.concurrent.ThreadFactory;

public class WorkerThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "OkHttp TaskRunner");
        thread.setDaemon(true);
        return thread;
    }
}
