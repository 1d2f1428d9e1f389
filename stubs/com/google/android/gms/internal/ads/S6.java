// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses. Only merged library code uses it: compile-level stand-in.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class S6 {
    public S6(Object... args) {
    }

    public <R> R b(Object... args) {
        return null;
    }

    public <R> R c(Object... args) {
        return null;
    }

    public <R> R d(Object... args) {
        return null;
    }

    public <R> R e(Object... args) {
        return null;
    }

    public <R> R i(Object... args) {
        return null;
    }

    // The image getters as the native-ad image code merged into app.ui.dispatch.DispatchWrapper
    // (kind 12) calls them: remote calls that may throw RemoteException.
    public dynamic.WrappedObject d() throws RemoteException {
        return null;
    }

    public Object b() throws RemoteException {
        return null;
    }

    public double c() throws RemoteException {
        return 0;
    }

    public int i() throws RemoteException {
        return 0;
    }

    public int e() throws RemoteException {
        return 0;
    }
}
