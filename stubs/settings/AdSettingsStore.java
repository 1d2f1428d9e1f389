// Stand-in for the Google Mobile Ads shared-preferences settings holder (play-services-ads is not
// served here), under the name the code uses. Only merged library code (which loads it from the
// "admob" preferences) uses it: compile-level stand-in.
package settings;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.Pb;

import java.util.Set;

import org.json.JSONObject;

public class AdSettingsStore {
    public final Object lock = new Object();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean useHttps;
    public boolean contentUrlOptedOut;
    public String contentUrlHashes;
    public boolean gadIdless;
    public boolean contentVerticalOptedOut;
    public String contentVerticalHashes;
    public int versionCode;
    public Pb appSettings = new Pb("", 0L);
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount;
    public long firstAdRequestTimeMs;
    public Set<String> neverPoolSlots;
    public String displayCutout;
    public int appMeasurementNpa;
    public int sdAppMeasureNpa;
    public long sdAppMeasureNpaTimestamp;
    public String inspectorInfo;
    public boolean linkedDevice;
    public String linkedAdUnit;
    public String gdprApplies;
    public String purposeConsents;
    public String tcString;
    public int gadHasConsentForCookies;
    public JSONObject nativeAdvancedSettings = new JSONObject();

    public void onSettingsLoaded() {
    }

    public void runDeferred() {
    }
}
