/*
 * Shows a newly loaded native ad on the main screen. If the activity is going away the ad is not
 * shown; otherwise any previous ad holder is destroyed and replaced, and a fresh ad view is filled
 * and placed in the ad frame. The surrounding ad layout is then made visible.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.K9;
import app.ads.AdsManager;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.MainActivity;
import nativead.NativeAdHolder;
import nativead.NativeAdListener;

public final class NativeAdLoadedListener implements NativeAdListener {

    public final MainActivity activity;

    public NativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(K9 adController) {
        MainActivity mainActivity = activity;
        // If the activity is destroyed, finishing or being recreated, the new ad is passed to a()
        // and not attached to the screen.
        if (mainActivity.isDestroyed() || mainActivity.isFinishing() || mainActivity.isChangingConfigurations()) {
            adController.a();
            return;
        }

        NativeAdHolder nativeAdHolder = mainActivity.nativeAd;
        if (nativeAdHolder != null) {
            // The old holder is destroyed before the field is replaced, so the activity keeps one
            // ad at a time.
            nativeAdHolder.destroy();
        }

        mainActivity.nativeAd = adController;
        ViewGroup frameLayout = mainActivity.findViewById(R.id.frame_native_ads_holder);

        // Inflating with attachToRoot false lets the view be filled before it is added, and
        // removeAllViews then drops the previous ad view.
        View view = mainActivity.getLayoutInflater().inflate(R.layout.ads_back_native, frameLayout, false);
        NativeAdView adView = view.findViewById(R.id.ll_ad_back_native);
        AdsManager.populateNativeAd(adController, adView);
        
        frameLayout.removeAllViews();
        frameLayout.addView(view);
        ((RelativeLayout) mainActivity.findViewById(R.id.rl_native_ad_layout)).setVisibility(View.VISIBLE);
    }
}
