// Stand-in for com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks (Google Play
// services is not served here), under the name StateHolder uses.
package services;

import android.os.Bundle;

public interface ConnectionCallbacks {
    /**
     * Empty defaults here; in Play services both methods are abstract.
     */
    default void onConnected(Bundle connectionHint) {
    }

    default void onConnectionSuspended(int cause) {
    }
}
