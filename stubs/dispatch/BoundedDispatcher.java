// Stand-in for kotlinx.coroutines.internal.LimitedDispatcher (internal in kotlinx-coroutines),
// whose worker loop R8 merged into app.worker.SequentialExecutorWorker (default kind): the task
// queue (nextTask) and the dispatcher it runs on. The real coroutines library uses its own
// LimitedDispatcher; compile-level only.
package dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public class BoundedDispatcher extends CoroutineDispatcher {
    public CoroutineDispatcher dispatcher;

    public Runnable nextTask() {
        return null;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
