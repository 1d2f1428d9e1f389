// Stand-in for com.google.firebase.database.core.Repo (Firebase Realtime Database is not served
// here; the code names it app.dbrepo.DatabaseRepo): holds the database tree, loaded from the JSON
// file or text given to CloudDatabase.useData/useJson (see there), and the run loop reads run on.
package app.dbrepo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.dbcore.DbPath;
import app.dbcore.RunLoop;

/**
 * Unlike Firebase's Repo, which syncs with a server, values here come from one static JSON tree
 * shared by every instance, read lazily from the text or file given to useData.
 */
public final class DatabaseRepo {

    private static File dataFile;
    private static String dataJson;
    private static Object tree;
    private static boolean loaded;

    public final RunLoop runLoop = new RunLoop();

    public static synchronized void useData(File file, String json) {
        dataFile = file;
        dataJson = json;
        tree = null;
        loaded = false;
    }

    /** The plain value at path (null when absent). */
    public static synchronized Object getValue(DbPath path) {
        if (!loaded) {
            tree = load();
            loaded = true;
        }
        Object value = tree;
        for (String key : path.segments) {
            // Only maps are descended, so a path into a JSON array gives null, whereas Firebase
            // stores arrays as children keyed 0, 1 and so on.
            value = value instanceof Map ? ((Map) value).get(key) : null;
        }
        return value;
    }

    private static Object load() {
        try {
            String text = dataJson;
            if (text == null) {
                File file = dataFile;
                if (file == null) {
                    String name = System.getProperty("firebase.database.file");
                    file = name != null ? new File(name) : new File(System.getProperty("user.dir"), "stubs/sample-data/database.json");
                }
                if (!file.isFile()) {
                    return null;
                }
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
            return toPlain(new JSONTokener(text).nextValue());
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the database JSON", e);
        }
    }

    private static Object toPlain(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String key = it.next();
                Object value = toPlain(object.get(key));
                if (value != null) {
                    map.put(key, value);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toPlain(array.get(i)));
            }
            return list;
        }
        if (json instanceof Number) {
            Number number = (Number) json;
            double d = number.doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0E15 ? (Object) number.longValue() : (Object) d;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
