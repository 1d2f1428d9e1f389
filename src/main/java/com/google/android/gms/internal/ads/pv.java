package com.google.android.gms.internal.ads;

import app.ads.AppUtils;

import android.app.Activity;
import android.app.Dialog;

/**
 * A merged Runnable: kind 11 is the app's follow-up after feedback was sent; the other kinds are
 * library internals that are not run by the app.
 */
public final class pv implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public pv(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 11: {
                // Closes the "feedback received" message and the dialog that was open under the
                // feedback form.
                Activity activity = (Activity) this.target;
                // The message dialog is only replaced when one is shown. The result goes back into
                // AppUtils.dialog, so later calls see the new state.
                if (AppUtils.dialog != null) {
                    AppUtils.dialog = AppUtils.showMessageDialog(activity, AppUtils.dialog, false, "");
                }
                AppUtils.dismissSafely((Dialog) this.argument);
                return;
            }
            default:
                // Any other kind does nothing here.
                return;
        }
    }
}
