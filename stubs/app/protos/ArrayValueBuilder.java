// Stand-in for com.google.firestore.v1.ArrayValue.Builder (Firestore's protos are not served here):
// compile-level, for the SDK's user-data parser merged into app.core2.DelayedAction.
package app.protos;

import com.google.protobuf.A_2;

public final class ArrayValueBuilder extends A_2 {
    public ArrayValueBuilder(ArrayValueProto instance) {
        super(instance);
    }
}
