// Stand-in for androidx.work.impl.utils.WorkForegroundRunnable (restricted WorkManager internals),
// reached from the merged code in app.listeners.BackgroundTask (kind 13). Compile-level only.
package app.workutils;

import androidx.work.ListenableWorker;

import app.futures.SettableTaskFuture;

public class ForegroundInfoTask {
    public final SettableTaskFuture future = new SettableTaskFuture();
    public ListenableWorker worker;
}
