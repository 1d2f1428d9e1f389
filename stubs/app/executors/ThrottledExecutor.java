// Stand-in for a library executor guarded by a semaphore, whose task wrapper R8 merged into
// app.listeners.BackgroundTask (kind 21). Compile-level only.
package app.executors;

import java.util.concurrent.Semaphore;

public class ThrottledExecutor {
    public final Object semaphore = new Semaphore(1);
}
