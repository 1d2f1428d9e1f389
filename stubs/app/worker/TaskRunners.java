// Stand-in for the Google Play services Tasks direct executor (play-services-tasks is not served
// here), under the name the merged task code in app.worker uses: IMMEDIATE runs on the calling
// thread.
package app.worker;

import java.util.concurrent.Executor;

public final class TaskRunners {
    public static final Executor IMMEDIATE = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private TaskRunners() {
    }
}
