// Stand-in for the Callable behind FirebaseRemoteConfig.setConfigSettingsAsync (Firebase is not
// served here; the code names it fetch.FetchTask and runs it with Tasks.call): stores the settings.
package fetch;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;
import settings.ConfigSettings;

public final class FetchTask implements Callable<Void> {

    public final RemoteConfig config;
    public final int kind;
    public final ConfigSettings settings;

    public FetchTask(RemoteConfig config, int kind, ConfigSettings settings) {
        this.config = config;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Kept in memory only; Firebase persists these settings.
        config.settings = settings;
        return null;
    }
}
