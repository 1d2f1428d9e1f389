// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads is not
// served here), in the package the code uses: a(...) is the static load, which never
// yields an ad: the callback hears "no fill" on the main looper. b(activity) is show.
package v2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class InterstitialAd {
    public static void a(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        // Never requests an ad, unlike the real load: always no fill.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.c(LoadAdError.noFill());
            }
        });
    }

    /** show */
    public abstract void b(Activity activity);
}
