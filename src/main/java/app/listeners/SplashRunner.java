/*
 * Runs a splash-screen step chosen by type. Type 0 starts a background load on a new single-thread
 * executor, and its result goes to a ResultCallback bound to the splash activity. Any other type
 * shows a message dialog with an empty message.
 */
package app.listeners;

import android.content.Context;

import app.ads.AppUtils;
import com.galnonia.englishstories.activities.SplashScreenActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SplashRunner implements Runnable {

    public final int type;
    public final SplashScreenActivity splashScreenActivity;

    public SplashRunner(SplashScreenActivity activity, int type) {
        this.type = type;
        splashScreenActivity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                try {
                    Context applicationContext = splashScreenActivity.getApplicationContext();
                    ResultCallback callback = new ResultCallback(1, splashScreenActivity);
                    try {
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        // The task gets the application context rather than the activity, and
                        // calling shutdown() right after execute() lets that one task finish
                        // before the executor's thread ends.
                        executor.execute(new BackgroundTask(applicationContext, 5, callback));
                        executor.shutdown();
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                    // Only failures outside the inner executor block reach this point; the app
                    // then moves to the main screen with DB_LOCAL_COPY and false.
                    splashScreenActivity.launchMain("DB_LOCAL_COPY", false);
                }
                break;
            }

            default: {
                AppUtils.showMessageDialog(splashScreenActivity.self,
                        splashScreenActivity.loadingDialog, false, "");
            }
        }
    }
}
