// Stand-in for com.google.firebase.remoteconfig.internal.ConfigContainer (Firebase is not served
// here; the code names it app.configs.ConfigSnapshot): compile-level, the two JSON fields read by
// merged personalization code.
package app.configs;

import org.json.JSONObject;

public final class ConfigSnapshot {
    public JSONObject values = new JSONObject();
    public JSONObject personalizationMetadata = new JSONObject();
}
