// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads is not served here): a width
// and height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** 728x90. */
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    /** 320x50. */
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Anchored adaptive banner size for the given width in dp (height about 1/8 of the width, 50..90). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Takes 15% of the width, where the library takes 15% of the screen height; the context is
        // ignored.
        int height = Math.max(50, Math.min(90, Math.round(widthDp * 0.15f)));
        return new AdSize(widthDp, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
