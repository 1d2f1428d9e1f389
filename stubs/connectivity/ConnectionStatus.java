// Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services is not served
// here), under the name StateHolder uses.
package connectivity;

public class ConnectionStatus extends com.google.android.gms.common.ConnectionResult {
    public ConnectionStatus(int errorCode) {
        super(errorCode);
    }
}
