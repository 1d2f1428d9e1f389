// Stand-in for the Play services Tasks internal that calls an OnCanceledListener under its lock
// (com.google.android.gms.tasks is not served here), whose runnable R8 merged into
// app.worker.MultiTaskRunnable (kind 0). Compile-level only.
package app.worker;

public class CancellationDispatcher {
    public final Object lock = new Object();
    public Object listener;
}
