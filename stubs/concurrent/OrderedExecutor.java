// Stand-in for the SequentialExecutor bundled in Firebase/GMS (not served here; the code names it
// concurrent.OrderedExecutor and drains it from SequentialExecutorWorker): compile-level, the queue
// and state that worker reads.
package concurrent;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public final class OrderedExecutor {

    public static final Logger LOGGER = Logger.getLogger(OrderedExecutor.class.getName());

    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    public long workerRunCount;
}
