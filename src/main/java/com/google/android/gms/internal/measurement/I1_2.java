package com.google.android.gms.internal.measurement;

import android.app.Dialog;

import app.adapters.RefreshListener;
import app.ads.AppUtils;

import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.models.MoreAppItem;

/**
 * Merged pair (q, r). The app uses it as the item click of the trending-apps dialog
 * (q = MainActivity, r = the dialog); library code (Realtime Database write replay, Gservices
 * reader, index backfill, event raising) only reads q and r.
 */
public final class I1_2 implements RefreshListener {
    public final Object q;
    public final Object r;

    public I1_2(Object q, Object r) {
        this.q = q;
        this.r = r;
    }

    /**
     * Opens the tapped app of MainActivity.moreApps in the Play Store and closes the dialog.
     */
    @Override
    public final void onCategoryClick(int position) {
        MainActivity activity = (MainActivity) this.q;
        try {
            AppUtils.vibrateShort(activity);
            ((Dialog) this.r).dismiss();
            MoreAppItem item = (MoreAppItem) MainActivity.moreApps.get(position);
            AppUtils.openPlayStore(activity, item.getPackageName());
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
