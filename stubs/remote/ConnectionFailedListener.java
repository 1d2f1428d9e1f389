// Stand-in for com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener (Google
// Play services is not served here), under the name StateHolder uses.
package remote;

public interface ConnectionFailedListener {
    void onConnectionFailed(connectivity.ConnectionStatus result);
}
