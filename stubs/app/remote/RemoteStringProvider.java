// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (AIDL string provider). Only merged library code uses it: compile-level stand-
// in.
package app.remote;

import android.os.RemoteException;

public class RemoteStringProvider {
    public RemoteStringProvider(Object... args) {
    }

    public <R> R fetch(Object... args) throws RemoteException {
        return null;
    }
}
