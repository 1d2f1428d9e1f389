// Stand-in for com.google.firebase.firestore.FieldPath (Cloud Firestore is not served here):
// a document field named by its segments, e.g. FieldPath.of("tags").
package firestore;

import java.util.Arrays;
import java.util.List;

public final class FieldPath {
    public final List<String> segments;

    private FieldPath(List<String> segments) {
        this.segments = segments;
    }

    /**
     * Names are not checked here; Firestore's FieldPath.of throws on an empty name.
     */
    public static FieldPath of(String... fieldNames) {
        return new FieldPath(Arrays.asList(fieldNames));
    }

    /** Reads this field from a document's data; nested maps are followed segment by segment. */
    Object valueIn(java.util.Map<String, Object> data) {
        Object value = data;
        for (String segment : segments) {
            if (!(value instanceof java.util.Map)) {
                return null;
            }
            value = ((java.util.Map<?, ?>) value).get(segment);
        }
        return value;
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
