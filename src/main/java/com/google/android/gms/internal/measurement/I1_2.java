package com.google.android.gms.internal.measurement;

import android.app.Dialog;

import app.adapters.RefreshListener;
import app.ads.AppUtils;

import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.models.MoreAppItem;

/**
 * Merged pair (primary, secondary). The app uses it as the item click of the trending-apps
 * dialog (primary = MainActivity, secondary = the dialog); library code (Realtime Database write
 * replay, Gservices reader, index backfill, event raising) only reads primary and secondary.
 */
public final class I1_2 implements RefreshListener {
    public final Object primary;
    public final Object secondary;

    public I1_2(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Opens the tapped app of MainActivity.moreApps in the Play Store and closes the dialog.
     */
    @Override
    public final void onCategoryClick(int position) {
        MainActivity activity = (MainActivity) this.primary;
        try {
            AppUtils.vibrateShort(activity);
            ((Dialog) this.secondary).dismiss();
            // position indexes MainActivity.moreApps directly, so the dialog's list must follow
            // the same order. An out-of-range position is only logged.
            MoreAppItem item = (MoreAppItem) MainActivity.moreApps.get(position);
            AppUtils.openPlayStore(activity, item.getPackageName());
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
