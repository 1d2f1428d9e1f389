// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (Firebase is not
// served here; the code names it settings.ConfigSettings and sets its field directly).
package settings;

public final class ConfigSettings {
    public long minimumFetchIntervalSeconds = 43200L;
    public long fetchTimeoutInSeconds = 60L;
}
