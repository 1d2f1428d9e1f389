// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads is not
// served here), under the obfuscated name the code uses: a(...) is the static load, which never
// yields an ad: the callback hears "no fill" on the main looper. b(activity) is show.
package v2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, m2.d_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.c(m2.i_2.noFill());
            }
        });
    }

    /** show */
    public abstract void b(Activity activity);
}
