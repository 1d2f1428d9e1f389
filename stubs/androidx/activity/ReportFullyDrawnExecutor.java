// Stand-in for androidx.activity.ComponentActivity.ReportFullyDrawnExecutorImpl (package-private in
// AndroidX Activity): the holder of one pending Runnable, currentRunnable, which
// app.listeners.DashboardTask (default kind) runs once. Compile-level only.
package androidx.activity;

public class ReportFullyDrawnExecutor {
    public Runnable currentRunnable;
}
