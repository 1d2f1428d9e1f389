/*
 * Glide target that receives a loaded image and acts by mode. Modes 0 and 1 put the bitmap into an
 * image view, size the surrounding card to AdsManager.moreAppsTileHeight dp, reveal the promo or
 * banner layout and log the key. Mode 2 passes the bitmap and NotificationHelper.serveUrl to an
 * app.ads.ImageLoadCallback and logs a pass bundle. On failure modes 0 and 1 advance a counter and
 * log, while mode 2 logs a fail bundle and starts a BackgroundTask. The context is cast to
 * DetailArticleActivity for mode 0 and to MainActivity for mode 1, so a mismatched context throws
 * ClassCastException.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.ads.AdsManager;
import app.ads.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import app.notification.NotificationHelper;
import com.bumptech.glide.request.target.CustomTarget;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.DetailArticleActivity;
import com.galnonia.englishstories.activities.MainActivity;

import java.util.concurrent.Executors;

/**
 * Image target for several uses; modes 0 and 1 fill a promo banner on the detail and main screens,
 * and mode 2, set only by the second constructor, hands the bitmap to an app.ads.ImageLoadCallback.
 */
public final class ImageLoadCallback extends CustomTarget {
    public final int mode;
    public final Context context;
    /**
     * Holds the image view in modes 0 and 1 and the app.ads listener in mode 2; each callback
     * casts it by mode.
     */
    public final Object owner;
    /**
     * Appended to the analytics label in modes 0 and 1, and passed to BackgroundTask when a mode 2
     * load fails.
     */
    public final String imageKey;

    /**
     * Only modes 0 and 1 treat owner as an image view; any other mode would make the callbacks
     * cast the image view to the listener type.
     */
    public ImageLoadCallback(AppCompatActivity context, final @NonNull AppCompatImageView imageView, String imageKey, final int mode){
        super();
        this.mode =mode;
        this.context =context;
        this.owner = imageView;
        this.imageKey =imageKey;
    }
    /**
     * Fixes mode 2, so this listener is always reached through the default branches.
     */
    public ImageLoadCallback(final @NonNull app.ads.ImageLoadCallback listener, Context context, String imageKey){
        super();
        this.mode =2;
        this.owner = listener;
        this.context =context;
        this.imageKey =imageKey;
    }
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder){
        // No mode does any work when Glide clears the load.
        switch (mode){
            case 2:
                break;
            default:
                break;
        }
    }
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable){

        Context context;
        switch (mode){
            case 0:
                AppUtils.advanceCounter();
                context = this.context;
                // Mode 0 requires the context to be a DetailArticleActivity; mode 1 below requires
                // a MainActivity.
                DetailArticleActivity detailArticleActivity = (DetailArticleActivity)context;
                AppUtils.logAnalyticsEvent(detailArticleActivity.analytics,detailArticleActivity.simpleName,"MORE_APPS_TILE_BANNER", "DETAIL_IMAGE_FAILED");
                break;
            case 1:
                AppUtils.advanceCounter();
                context = this.context;
                MainActivity mainActivity = (MainActivity)context;
                AppUtils.logAnalyticsEvent(mainActivity.analytics,mainActivity.screenName,"MORE_APPS_TILE_BANNER","FAILED");
                break;
            default:
                Bundle bundle = new Bundle();
                // Both labels carry a _GLIDE_FAIL suffix; the server part comes from
                // AppUtils.extractServerCode on the current serve URL.
                bundle.putString("IMAGE_LOAD", NotificationHelper.notificationId +"_GLIDE_FAIL");
                bundle.putString("SERVE_NAME", AppUtils.extractServerCode(NotificationHelper.serveUrl)+"_GLIDE_FAIL");
                context = this.context;
                NotificationHelper.logAnalytics(context,bundle);
                // The follow-up work runs off the calling thread on a newly created single-thread
                // executor, as BackgroundTask mode 1 with the same key and listener.
                Executors.newSingleThreadExecutor().execute(new BackgroundTask(context,imageKey,(app.ads.ImageLoadCallback)owner, 1));
                break;
        }
    }

    @Override
    public void onResourceReady(@NonNull Object bitmap, @Nullable com.bumptech.glide.request.transition.Transition transition){
        switch (mode){
            case 0:
                DetailArticleActivity context = (DetailArticleActivity)this.context;
                // Any exception while setting the image or resizing the card is caught and logged,
                // so the callback never throws.
                try {
                    ((AppCompatImageView)owner).setImageBitmap((Bitmap)bitmap);
                    CardView cv = context.findViewById(R.id.quote_view);
                    // The cast assumes the card sits inside a LinearLayout; other parent params
                    // throw and end up in the catch below.
                    LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams)cv.getLayoutParams();
                    // The card height is AdsManager.moreAppsTileHeight taken as dp and converted to
                    // pixels; for example 120 at density 2.0 gives 240 px.
                    int cardHigh = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AdsManager.moreAppsTileHeight,context.getResources().getDisplayMetrics()));
                    // The height is written into the same params object as parms, then the width
                    // is set to match the parent, and setLayoutParams applies both.
                    cv.getLayoutParams().height = cardHigh;
                    parms.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    cv.requestLayout();
                    cv.setLayoutParams(parms);
                    // The promo section becomes visible only after an image has arrived.
                    context.promoLayout.setVisibility(View.VISIBLE);
                    AppUtils.logAnalyticsEvent(context.analytics,context.simpleName,"MORE_APPS_TILE_BANNER", "DETAIL_"+imageKey);

                }catch (Exception ex){
                    AppUtils.logException(ex);
                }
                break;
            case 1:
                MainActivity mainActivity = (MainActivity)this.context;
                try {
                    ((AppCompatImageView)this.owner).setImageBitmap((Bitmap)bitmap);
                    CardView cv = mainActivity.findViewById(R.id.banner_view);
                    LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams)cv.getLayoutParams();
                    // Same dp-to-pixel conversion as mode 0, used for the main screen's banner
                    // card.
                    int cardHigh = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AdsManager.moreAppsTileHeight,mainActivity.getResources().getDisplayMetrics()));
                    cv.getLayoutParams().height = cardHigh;
                    parms.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    cv.requestLayout();
                    cv.setLayoutParams(parms);
                    mainActivity.bannerLayout.setVisibility(View.VISIBLE);
                    AppUtils.logAnalyticsEvent(mainActivity.analytics,mainActivity.screenName,"MORE_APPS_TILE_BANNER", imageKey);

                }catch (Exception ex){
                    AppUtils.logException(ex);
                }
                break;
            default:
                Context appContext = this.context;
                ((app.ads.ImageLoadCallback)owner).onImageLoaded((Bitmap)bitmap, NotificationHelper.serveUrl);
                Bundle bundle = new Bundle();
                // The pass bundle mirrors the fail bundle, with a _GLIDE_PASS suffix on both
                // labels.
                bundle.putString("IMAGE_LOAD", NotificationHelper.notificationId +"_GLIDE_PASS");
                bundle.putString("SERVE_NAME", AppUtils.extractServerCode(NotificationHelper.serveUrl)+"_GLIDE_PASS");
                NotificationHelper.logAnalytics(appContext,bundle);
        }
    }
}
