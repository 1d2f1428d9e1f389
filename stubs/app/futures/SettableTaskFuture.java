// Stand-in for androidx.work.impl.utils.futures.SettableFuture (restricted WorkManager internals),
// used by WorkManager code that R8 merged into app.listeners.BackgroundTask and
// app.listeners.DashboardTask (value = the stored result or a CancellationMarker).
package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

public class SettableTaskFuture {
    public volatile Object value;

    public boolean set(Object result) {
        value = result;
        return true;
    }

    public boolean setFuture(ListenableFuture future) {
        value = future;
        return true;
    }

    public boolean cancel(boolean mayInterrupt) {
        value = new CancellationMarker();
        // Always true and overwrites the value, unlike AbstractFuture, which refuses once done.
        return true;
    }

    /** addListener(listener, executor); used by app.listeners.DashboardTask (kind 24). */
    public void addListener(Runnable listener, java.util.concurrent.Executor executor) {
    }
}
