// Stand-in for com.google.firestore.v1.Value.Builder (Firestore's protos are not served here):
// compile-level, for the SDK's user-data parser merged into app.core2.DelayedAction.
package app.protos;

import com.google.protobuf.A_2;

public final class ValueBuilder extends A_2 {
    public ValueBuilder(ValueProto instance) {
        super(instance);
    }

    public void setDoubleValue(double value) {
        ((ValueProto) r).value = value;
    }

    public void setMapValue(MapValueProto value) {
        ((ValueProto) r).value = value;
    }

    public void setMapValueBuilder(MapValueBuilder builder) {
        ((ValueProto) r).value = builder.b();
    }

    public void setArrayValue(ArrayValueBuilder builder) {
        ((ValueProto) r).value = builder.b();
    }
}
