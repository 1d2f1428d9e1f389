// Stand-in for the Google Mobile Ads ad listener binder (play-services-ads is not served here), under
// the name a merged library branch uses.
package adsclient;

import android.os.RemoteException;

public class AdListenerProxy {
    public void onAdFailedToLoad(int errorCode) throws RemoteException {
    }
}
