// Stand-in for androidx.work.impl.WorkerWrapper's result future (restricted WorkManager internals),
// reached from the merged cancellation listener in app.listeners.BackgroundTask (kind 4).
// Compile-level only.
package app.work;

import app.futures.SettableTaskFuture;

public class WorkRunner {
    public final SettableTaskFuture resultFuture = new SettableTaskFuture();
}
