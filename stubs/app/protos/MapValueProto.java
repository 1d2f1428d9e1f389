// Stand-in for com.google.firestore.v1.MapValue (Firestore's protos are not served here): compile-
// level, for the SDK's user-data parser merged into app.core2.DelayedAction.
package app.protos;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapValueProto {
    public final Map<String, ValueProto> fields = new LinkedHashMap<>();

    public static MapValueBuilder newBuilder() {
        return new MapValueBuilder(new MapValueProto());
    }

    /**
     * Fresh each call; protobuf shares one.
     */
    public static MapValueProto defaultInstance() {
        return new MapValueProto();
    }
}
