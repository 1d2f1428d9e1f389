// Stand-in for com.google.firestore.v1.ArrayValue (Firestore's protos are not served here): compile-
// level, for the SDK's user-data parser merged into app.core2.DelayedAction.
package app.protos;

import java.util.ArrayList;
import java.util.List;

public final class ArrayValueProto {
    public final List<ValueProto> values = new ArrayList<>();

    public static ArrayValueBuilder newBuilder() {
        return new ArrayValueBuilder(new ArrayValueProto());
    }

    public static void addValue(ArrayValueProto proto, ValueProto value) {
        proto.values.add(value);
    }
}
