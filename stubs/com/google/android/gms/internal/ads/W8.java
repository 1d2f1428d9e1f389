// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses (mediation adapter listener). Only merged library code uses it:
// compile-level stand-in.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class W8 {
    public W8(Object... args) {
    }

    public <R> R O2(Object... args) {
        return null;
    }

    public <R> R y(Object... args) {
        return null;
    }

    public <R> R V2(Object... args) {
        return null;
    }

    // The listener calls as the mediation-failure code (StateHolder, ForwardingAdapter, MultiHolder)
    // makes them: remote calls that may throw RemoteException.
    public void V2(Object error) throws RemoteException {
    }

    public void O2(String message, int code) throws RemoteException {
    }

    public void y(int code) throws RemoteException {
    }
}
