/*
 * Runs one of several startup jobs for the main screen, chosen by index. Index 0 sets up and
 * fetches Firebase Remote Config, 1 shows articles, and 2 schedules default alarms. Any other
 * index loads data on a one-off background thread and passes the results to a MainDataHandler.
 * Each branch catches and logs its own exceptions, so a failing job does not propagate out of run.
 */
package app.listeners;

import android.content.Context;

import app.ads.AppUtils;
import com.galnonia.englishstories.activities.MainActivity;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigProvider;
import configfetch.RemoteConfigDefaults;
import com.google.android.gms.tasks.Tasks;
import settings.ConfigSettings;
import fetch.FetchTask;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainStartupTask implements Runnable {

    public final int index;
    public final MainActivity activity;

    public MainStartupTask(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.index) {
            case 0:
                mainActivity.getClass();
                try {
                    // Gets the default Remote Config instance through FirebaseApp's component
                    // lookup.
                    RemoteConfig remoteConfig = ((RemoteConfigProvider) FirebaseApp.getInstance().getComponent(RemoteConfigProvider.class)).getDefault();
                    ConfigSettings settings = new ConfigSettings();
                    int[] iArr = RemoteConfigDefaults.intervals;
                    // 3600 seconds means Remote Config skips a new fetch within an hour of the
                    // last one; the value is copied into a second settings object that is given to
                    // FetchTask.
                    settings.minimumFetchIntervalSeconds = 3600L;
                    ConfigSettings settingsCopy = new ConfigSettings();
                    settingsCopy.minimumFetchIntervalSeconds = settings.minimumFetchIntervalSeconds;
                    remoteConfig.getClass();
                    FetchTask fetchTask = new FetchTask(remoteConfig, 3, settingsCopy);
                    // The settings task runs on the Remote Config executor before defaults are
                    // loaded and fetchAndActivate is issued.
                    Tasks.call(remoteConfig.executor, fetchTask);
                    remoteConfig.loadDefaults();
                    // A listener registered with the activity is removed when the activity stops,
                    // so a late fetch result does not reach a stopped screen.
                    remoteConfig.fetchAndActivate().addOnCompleteListener(mainActivity, new RemoteConfigCallback(mainActivity, 0, remoteConfig));
                    break;
                } catch (Exception e) {
                    AppUtils.logException(e);
                    return;
                }
            case 1:
                mainActivity.showArticles();
                break;
            case 2:
                mainActivity.getClass();
                try {
                    // A failure while scheduling alarms is logged and the job ends without
                    // rethrowing.
                    mainActivity.setupDefaultAlarms();
                    break;
                } catch (Exception e) {
                    // The inner try guards the logging call itself, so even a failing logger
                    // cannot escape run.
                    try {
                        AppUtils.logException(e);
                        break;
                    } catch (Exception e2) {
                        AppUtils.logException(e2);
                        return;
                    }
                }
            default:
                mainActivity.getClass();
                try {
                    Context applicationContext = mainActivity.getApplicationContext();
                    // The background task gets the application context and a MainDataHandler with
                    // index 4 to receive what it loads.
                    MainDataHandler dbResultHandler = new MainDataHandler(mainActivity, 4);

                    try {
                        // Each call creates its own single-thread executor for one BackgroundTask;
                        // shutdown lets that submitted task finish and then releases the thread.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(new BackgroundTask(applicationContext, 5, dbResultHandler));
                        executor.shutdown();
                        break;
                    } catch (Exception e) {
                        AppUtils.logException(e);
                        break;
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                    return;
                }
        }
    }
}
