/*
 * Runs database work on one background thread. When the caller is already that thread, the work
 * runs inline so nested calls run immediately instead of queueing behind the current task.
 */
package app.db;

import app.listeners.SimpleTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class DbExecutor {
    public static volatile Thread executorThread;
    public static final ExecutorService executor;

    static {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        executor = newSingleThreadExecutor;
        newSingleThreadExecutor.execute(new SimpleTask(1));
    }

    public static void execute(Runnable runnable) {
        // Spins until executorThread is assigned, because until then no call can tell which thread
        // is the worker.
        while (executorThread == null) {
            Thread.yield();
        }
        // Already on the executor thread: run inline instead of queueing
        if (executorThread == Thread.currentThread()) {
            runnable.run();
        } else {
            executor.execute(runnable);
        }
    }
}
