// Stand-in for the Google Mobile Ads media content binder (play-services-ads is not served here),
// under the obfuscated name the code uses: f() the video controller binder, k() has video content.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class Q6 {
    public Object f() throws RemoteException {
        return null;
    }

    public boolean k() throws RemoteException {
        return false;
    }
}
