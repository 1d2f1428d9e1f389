// Stand-in for com.google.firebase.firestore.GeoPoint (Cloud Firestore is not served here): compile-
// level, for the SDK's user-data parser merged into app.core2.DelayedAction.
package app.firestore;

public final class GeoLocation {
    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
