// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase is not served here;
// the code names it remoteconfig.RemoteConfig): defaults (a map or the XML resource
// xml/remote_config_defaults, <defaultsMap><entry><key>K</key><value>V</value></entry>...), and
// values "fetched" from a JSON file that fetchAndActivate() reads and makes active. getX(key)
// returns the active value, else the default, else false / 0 / 0.0 / "".
// Seeding hook: RemoteConfig.useData(File json) before the fetch. Format: one JSON object
// {"KEY": value}; booleans, numbers and strings are kept as their text, an object or array value
// as its JSON text. Without a call the file is the system property "firebase.remoteconfig.file",
// else stubs/sample-data/remote-config.json under the working directory. When the file does not
// exist the fetch fails (as offline), and only defaults are served.
package remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import settings.ConfigSettings;

public final class RemoteConfig {

    private static RemoteConfig instance;
    private static File dataFile;

    public final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });

    public volatile ConfigSettings settings = new ConfigSettings();
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private final Map<String, String> active = new HashMap<>();

    private RemoteConfig() {
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public static synchronized void useData(File json) {
        dataFile = json;
    }

    private static synchronized File dataFile() {
        if (dataFile != null) {
            return dataFile;
        }
        String name = System.getProperty("firebase.remoteconfig.file");
        return name != null ? new File(name) : new File(System.getProperty("user.dir"), "stubs/sample-data/remote-config.json");
    }

    public Task<Void> setConfigSettingsAsync(ConfigSettings configSettings) {
        settings = configSettings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Defaults from an XML resource of the defaultsMap format. */
    public synchronized Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> values = new HashMap<>();
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        values.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlResourceParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
            }
        } catch (Exception e) {
            // A parse error fails the task and keeps the old defaults; Firebase logs it and uses
            // the entries read so far.
            return Tasks.forException(e);
        }
        defaults.clear();
        defaults.putAll(values);
        return Tasks.forResult(null);
    }

    /** setDefaultsAsync(R.xml.remote_config_defaults); no defaults when the resource is missing. */
    public Task<Void> loadDefaults() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        int id = context.getResources().getIdentifier("remote_config_defaults", "xml", context.getPackageName());
        return id == 0 ? Tasks.forResult(null) : setDefaultsAsync(id);
    }

    /** Reads the data file into the fetched values; fails when it does not exist. */
    public synchronized Task<Void> fetch() {
        // The minimum fetch interval in settings is ignored; Firebase serves cached values within
        // it.
        try {
            File file = dataFile();
            if (!file.isFile()) {
                throw new IOException("Remote Config fetch failed: no data at " + file);
            }
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                Object value = json.get(key);
                values.put(key, value == JSONObject.NULL ? "" : String.valueOf(value));
            }
            fetched = values;
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Makes the fetched values active; true when anything new was activated. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        // True only when the values differ; Firebase's activate returns true for any newer fetch,
        // even with equal values.
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return Tasks.forResult(changed);
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        Task<Void> fetch = fetch();
        if (!fetch.isSuccessful()) {
            return Tasks.forException(fetch.getException());
        }
        return activate();
    }

    private synchronized String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        if (value == null) {
            return false;
        }
        String v = value.trim().toLowerCase();
        return v.equals("1") || v.equals("true") || v.equals("t") || v.equals("yes") || v.equals("y") || v.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
