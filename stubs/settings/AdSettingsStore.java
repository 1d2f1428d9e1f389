// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under
// the obfuscated name the code uses. Only merged library code uses it: compile-level stand-in.
package settings;

public class AdSettingsStore {
    public AdSettingsStore(Object... args) {
    }

    public <R> R onSettingsLoaded(Object... args) {
        return null;
    }

    public <R> R runDeferred(Object... args) {
        return null;
    }

    public Object appLastBackgroundTimeMs;

    public Object appMeasurementNpa;

    public Object appSettings;

    public Object contentUrlHashes;

    public Object contentUrlOptedOut;

    public Object contentVerticalHashes;

    public Object contentVerticalOptedOut;

    public Object displayCutout;

    public Object editor;

    public Object firstAdRequestTimeMs;

    public Object gadHasConsentForCookies;

    public Object gadIdless;

    public Object gdprApplies;

    public Object inspectorInfo;

    public Object linkedAdUnit;

    public Object linkedDevice;

    public Object lock;

    public Object nativeAdvancedSettings;

    public Object neverPoolSlots;

    public Object preferences;

    public Object purposeConsents;

    public Object requestInSessionCount;

    public Object sdAppMeasureNpa;

    public Object sdAppMeasureNpaTimestamp;

    public Object tcString;

    public Object useHttps;

    public Object versionCode;
}
