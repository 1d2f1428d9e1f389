// Stand-in for com.google.firestore.v1.MapValue.Builder (Firestore's protos are not served here):
// compile-level, for the SDK's user-data parser merged into app.core2.DelayedAction.
package app.protos;

import com.google.protobuf.A_2;

public final class MapValueBuilder extends A_2 {
    public MapValueBuilder(MapValueProto instance) {
        super(instance);
    }

    public void putField(String key, ValueProto value) {
        ((MapValueProto) r).fields.put(key, value);
    }
}
