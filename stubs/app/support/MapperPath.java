// Stand-in for com.google.firebase.firestore.util.CustomClassMapper.ErrorPath (Cloud Firestore is
// not served here): the property path named in mapping errors.
package app.support;

public final class MapperPath {
    public static final MapperPath root = new MapperPath("");

    public final String path;

    public MapperPath(String path) {
        this.path = path;
    }

    MapperPath child(String name) {
        return new MapperPath(path.isEmpty() ? name : path + "." + name);
    }

    @Override
    public String toString() {
        return path;
    }
}
