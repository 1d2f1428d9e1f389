// Stand-in for com.google.firebase.database.android.AndroidPlatform (Firebase Realtime Database is not served here; the code names it
// platform.DevicePlatform): compile-level.
package platform;

public final class DevicePlatform {
    public Object appContext;
    public Object app;
}
