// Stand-in for a Google Analytics measurement internal class (play-services-measurement is not
// served here), under the name the code uses (Gservices cache). Only merged library code uses it: compile-level
// stand-in.
package gservices;

public class GservicesCache {
    public GservicesCache(Object... args) {
    }

    public Object booleanCache;

    public Object floatCache;

    public Object integerCache;

    public Object invalidated;

    public Object longCache;

    public Object prefixes;

    public Object prefixesLoaded;

    public Object values;

    public Object versionToken;
}
