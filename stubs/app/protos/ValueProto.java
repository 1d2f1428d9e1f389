// Stand-in for com.google.firestore.v1.Value (Firestore's protos are not served here): compile-
// level, for the SDK's user-data parser merged into app.core2.DelayedAction.
package app.protos;

import app.geo.GeoPointProto;
import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;

public final class ValueProto {
    /** The one value set (a String, Long, Boolean, Double, proto or null). */
    public Object value;

    public static ValueBuilder newBuilder() {
        return new ValueBuilder(new ValueProto());
    }

    public static void setNull(ValueProto proto) {
        proto.value = null;
    }

    public static void setInteger(ValueProto proto, long value) {
        proto.value = value;
    }

    public static void setBoolean(ValueProto proto, boolean value) {
        proto.value = value;
    }

    public static void setString(String value, ValueProto proto) {
        proto.value = value;
    }

    /**
     * Stored as a plain String; Firestore's Value keeps references apart from strings.
     */
    public static void setReference(String value, ValueProto proto) {
        proto.value = value;
    }

    public static void setBytes(ValueProto proto, ByteString value) {
        proto.value = value;
    }

    public static void setTimestamp(ValueProto proto, Timestamp value) {
        proto.value = value;
    }

    public static void setGeoPoint(ValueProto proto, GeoPointProto value) {
        proto.value = value;
    }
}
