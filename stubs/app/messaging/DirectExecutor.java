// Stand-in for the direct executor firebase-messaging uses for continuations (not served here;
// the code names it app.messaging.DirectExecutor): runs on the calling thread.
package app.messaging;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
