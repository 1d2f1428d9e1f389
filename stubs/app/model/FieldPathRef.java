// Stand-in for com.google.firebase.firestore.model.FieldPath (Cloud Firestore is not served here):
// compile-level, for the SDK's user-data parser merged into app.core2.DelayedAction.
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FieldPathRef {
    public static final FieldPathRef empty = new FieldPathRef(Collections.<String>emptyList());

    public final List<String> segments;

    public FieldPathRef(List<String> segments) {
        this.segments = segments;
    }

    public FieldPathRef append(String segment) {
        List<String> list = new ArrayList<>(segments);
        list.add(segment);
        return new FieldPathRef(list);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }
}
