// Stand-in for the callback executor of com.google.firebase.firestore.util.Executors (Cloud
// Firestore is not served here): runs listener callbacks on the main looper.
package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class CallbackExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
