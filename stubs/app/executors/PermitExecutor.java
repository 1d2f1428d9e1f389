// Stand-in for a library executor that limits concurrent runs with a semaphore, whose task wrapper
// R8 merged into app.listeners.BackgroundTask (kind 19). Compile-level only.
package app.executors;

import java.util.concurrent.Semaphore;

public class PermitExecutor {
    public final Semaphore permits = new Semaphore(1);
}
