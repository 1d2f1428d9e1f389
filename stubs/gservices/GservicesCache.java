// Stand-in for the Google Analytics measurement Gservices value cache (play-services-measurement is
// not served here), under the name the code uses. Only merged library code uses it: compile-level
// stand-in.
package gservices;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class GservicesCache {
    public final Object invalidated = new AtomicBoolean();
    public Object versionToken = new Object();
    public HashMap values;
    public final Object booleanCache = new HashMap<>();
    public final Object integerCache = new HashMap<>();
    public final Object longCache = new HashMap<>();
    public final Object floatCache = new HashMap<>();
    public boolean prefixesLoaded;
    public String[] prefixes = new String[0];
}
