// Stand-in for com.google.firebase.database.core.CompoundWrite (Firebase Realtime Database is not served here; the code names it
// core.MergeSet): compile-level.
package core;

import java.util.HashMap;
import java.util.Map;

public final class MergeSet {

    public Map<String, Object> toValueMap() {
        return new HashMap<>();
    }
}
