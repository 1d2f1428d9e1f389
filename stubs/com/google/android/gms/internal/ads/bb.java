// Stand-in for a Google Mobile Ads ad listener binder (play-services-ads is not served here), under
// the obfuscated name the code uses (only cast to by a merged library branch).
package com.google.android.gms.internal.ads;

public class bb {

    public <R> R D(Object... args) {
        return null;
    }

    /** onAdFailedToLoad(errorCode), a binder call (app.worker.MultiTaskRunnable kind 14). */
    public void D(int errorCode) throws android.os.RemoteException {
    }
}
