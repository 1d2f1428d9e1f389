// Stand-in for com.google.android.gms.ads.BaseAdView (Google Mobile Ads is not served here). It
// holds the unit id, size and listener like the real view, draws
// nothing, and answers every loadAd with "no fill": the listener's failure callback runs on the main
// looper (so a listener set right after loadAd still hears it) and the app's own fallback runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /** No ad is served: the current listener hears a no-fill failure on the main looper. */
    public void loadAd(AdRequest request) {
        if (destroyed) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (!destroyed && listener != null) {
                    listener.b(LoadAdError.noFill());
                }
            }
        });
    }

    /**
     * Empty here; the library pauses the view's extra processing.
     */
    public void pause() {
    }

    /**
     * Empty here; the library resumes that processing.
     */
    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
        removeAllViews();
    }
}
