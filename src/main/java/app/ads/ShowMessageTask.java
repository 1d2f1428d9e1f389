package app.ads;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a snackbar in view, placed above anchor; posted to the anchor's queue so the anchor has
 * been laid out. A duration below 1 is one of the Snackbar length constants.
 */
public final class ShowMessageTask implements Runnable {
    public final int duration;
    public final View view;
    public final View anchor;
    public final String message;

    public ShowMessageTask(int duration, View view, View anchor, String message) {
        this.duration = duration;
        this.view = view;
        this.anchor = anchor;
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            // Anything thrown while building or showing is logged, and no message appears.
            Snackbar snackbar = Snackbar.make(this.view, this.message, this.duration);
            // The anchor lifts the snackbar above that view instead of the bottom edge.
            snackbar.setAnchorView(this.anchor);
            snackbar.show();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
