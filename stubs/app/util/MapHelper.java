// Stand-in for FieldDescriptor.Builder's property helpers (Firebase encoders are not served here;
// the code names it app.util.MapHelper): a field's annotations keyed by annotation type.
package app.util;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapHelper {

    private MapHelper() {
    }

    public static Map mapOf(Class type, Annotation annotation) {
        Map map = new HashMap();
        map.put(type, annotation);
        return map;
    }

    public static Map toPropertyMap(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }
}
