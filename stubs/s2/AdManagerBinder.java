// Stand-in for the Google Mobile Ads ad manager binder (play-services-ads is not served here), in
// the package the code uses: s0 sets the full-screen content callback, k returns the
// response info.
package s2;

import android.os.RemoteException;

public class AdManagerBinder {
    public void s0(FullScreenContentCallbackBinder callback) throws RemoteException {
    }

    public ResponseInfoParcel k() throws RemoteException {
        return null;
    }
}
