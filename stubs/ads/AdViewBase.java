// Stand-in for com.google.android.gms.ads.BaseAdView (Google Mobile Ads is not served here), under
// the name MainActivity uses. It holds the unit id, size and listener like the real view, draws
// nothing, and answers every loadAd with "no fill": the listener's failure callback runs on the main
// looper (so a listener set right after loadAd still hears it) and the app's own fallback runs.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdViewBase extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String adUnitId;
    private m2.AdSize adSize;
    private m2.AdListener adListener;
    private boolean destroyed;

    public AdViewBase(Context context) {
        super(context);
    }

    public AdViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(m2.AdSize adSize) {
        this.adSize = adSize;
    }

    public m2.AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(m2.AdListener listener) {
        this.adListener = listener;
    }

    public m2.AdListener getAdListener() {
        return adListener;
    }

    /** No ad is served: the current listener hears a no-fill failure on the main looper. */
    public void loadAd(m2.AdRequest request) {
        if (destroyed) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                m2.AdListener listener = adListener;
                if (!destroyed && listener != null) {
                    listener.b(m2.LoadAdError.noFill());
                }
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
        removeAllViews();
    }
}
