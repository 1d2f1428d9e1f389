// Stand-in for com.google.firebase.database.core.Path (Firebase Realtime Database is not served
// here; the code names it app.dbcore.DbPath): a slash-separated path in the database tree.
package app.dbcore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DbPath {

    public static final DbPath ROOT = new DbPath("");

    /**
     * Segments are plain strings here, while Firebase's Path holds ChildKey objects.
     */
    public final List<String> segments;

    public DbPath(String pathString) {
        List<String> list = new ArrayList<>();
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                list.add(part);
            }
        }
        this.segments = Collections.unmodifiableList(list);
    }

    private DbPath(List<String> segments) {
        this.segments = Collections.unmodifiableList(segments);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public DbPath child(DbPath other) {
        List<String> list = new ArrayList<>(segments);
        list.addAll(other.segments);
        return new DbPath(list);
    }

    public String getBack() {
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DbPath && ((DbPath) other).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return segments.isEmpty() ? "/" : "/" + String.join("/", segments);
    }
}
