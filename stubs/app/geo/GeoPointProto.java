// Stand-in for com.google.type.LatLng (Firestore's protos are not served here): compile-level, for
// the SDK's user-data parser merged into app.core2.DelayedAction.
package app.geo;

import com.google.protobuf.A_2;

public final class GeoPointProto {
    public double latitude;
    public double longitude;

    public static A_2 newBuilder() {
        return new A_2(new GeoPointProto());
    }

    public static void setLatitude(GeoPointProto proto, double latitude) {
        proto.latitude = latitude;
    }

    public static void setLongitude(GeoPointProto proto, double longitude) {
        proto.longitude = longitude;
    }
}
