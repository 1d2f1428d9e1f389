// Stand-in for com.google.firebase.database.core.RunLoop (Firebase Realtime Database is not served
// here; the code names it app.dbcore.RunLoop): one worker thread that database reads run on.
package app.dbcore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RunLoop {

    public static final class Scheduler {
        public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "FirebaseDatabaseWorker");
            thread.setDaemon(true);
            return thread;
        });
    }

    public final Scheduler scheduler = new Scheduler();
}
