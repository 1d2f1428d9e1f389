// Stand-in for the Google Mobile Ads initialization listener binder (play-services-ads is not served
// here), under the obfuscated name the code uses.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public class d8 {
    public void N1(List<?> adapterStatuses) throws RemoteException {
    }
}
