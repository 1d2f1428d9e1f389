/*
 * Turns ad load events into screen actions chosen by type: onStart is the success path and onEnd
 * receives the load error. For type 0, the preview screen's ad layout is shown on start, and on
 * end loadBannerInto is asked to fill it. For any other type, the shared AdsManager.splashLoaded
 * flag is set to match the outcome before the BooleanCallback receives true or false.
 */
package app.listeners;

import android.view.View;

import app.adevents.AdCallback;
import app.adevents.AdLoadError;
import app.ads.AdsManager;
import app.ads.BooleanCallback;
import com.galnonia.englishstories.activities.QuotePreviewActivity;

/**
 * {@code TransitionCallback} shows or hides the ad container of {@link QuotePreviewActivity},
 * or reports the load result to a {@link BooleanCallback}, depending on {@code type}.
 */

public final class TransitionCallback extends AdCallback {
    public final int type;
    public final Object target;

    public TransitionCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onStart() {
        switch (type) {
            case 0: {
                QuotePreviewActivity activity = (QuotePreviewActivity) target;
                activity.adLayout.setVisibility(View.VISIBLE);
                break;
            }

            default: {
                // The flag is set before the callback runs, so any code reached from onResult
                // already sees the new value.
                AdsManager.splashLoaded = true;
                BooleanCallback callback = (BooleanCallback) target;
                callback.onResult(true);
            }
        }
    }

    @Override
    public final void onEnd(AdLoadError transition) {
        switch (type) {
            case 0: {
                QuotePreviewActivity activity = (QuotePreviewActivity) target;
                activity.loadBannerInto(activity.adLayout);
                break;
            }

            default: {
                AdsManager.splashLoaded = false;
                BooleanCallback callback = (BooleanCallback) target;
                callback.onResult(false);
            }
        }
    }
}
