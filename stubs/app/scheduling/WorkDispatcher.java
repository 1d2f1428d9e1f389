// Stand-in for androidx.work.impl.WorkLauncherImpl (restricted WorkManager internals), whose start
// runnable R8 merged into app.listeners.BackgroundTask (kind 6). Compile-level only.
package app.scheduling;

public class WorkDispatcher {
    public Object executor;
}
