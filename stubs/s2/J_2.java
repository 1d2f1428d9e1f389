// Stand-in for the Google Mobile Ads ad manager binder (play-services-ads is not served here), under
// the obfuscated name the code uses: s0 sets the full-screen content callback, k returns the
// response info.
package s2;

import android.os.RemoteException;

public class J_2 {
    public void s0(s_2 callback) throws RemoteException {
    }

    public t0_2 k() throws RemoteException {
        return null;
    }
}
