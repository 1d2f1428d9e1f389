// Stand-in for the Google Mobile Ads flag registry (play-services-ads is not served here), under
// the obfuscated name the code uses: the flag keys the code reads and the initialiser a(context).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class R5_2 {
    /** Load ads on the background executor. */
    public static final O5_2 K8 = new O5_2("gads:load_ads_on_bg_thread", Boolean.FALSE);
    public static final O5_2 W8 = new O5_2("gads:w8", Long.valueOf(0L));
    public static final O5_2 u0 = new O5_2("gads:u0", Boolean.FALSE);

    private R5_2() {
    }

    /** Makes the flags readable for this context; nothing to do in the stand-in. */
    public static void a(Context context) {
    }
}
