// Stand-in for com.google.firebase.remoteconfig.RemoteConfigComponent (Firebase is not served
// here; the code names it remoteconfig.RemoteConfigProvider): the FirebaseApp component that hands
// out the default RemoteConfig.
package remoteconfig;

import com.google.firebase.FirebaseApp;

public final class RemoteConfigProvider {

    private static RemoteConfigProvider instance;

    private RemoteConfigProvider() {
    }

    public static synchronized RemoteConfigProvider get(FirebaseApp app) {
        if (instance == null) {
            instance = new RemoteConfigProvider();
        }
        return instance;
    }

    public RemoteConfig getDefault() {
        return RemoteConfig.getInstance();
    }
}
