// Stand-in for com.google.firebase.database.core.Path as merged write-restore code sees it (Firebase Realtime Database is not served here;
// the code names it core.NodePath): compile-level.
package core;

import java.util.ArrayList;
import java.util.List;

public final class NodePath {

    public final List<String> segments = new ArrayList<>();

    public List<String> asList() {
        return segments;
    }
}
