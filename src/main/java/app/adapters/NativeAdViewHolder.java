/*
 * Looks up each ad asset view in native_ad_row once and registers it with the NativeAdView. The
 * adapters' bind code later fetches these views back with getHeadlineView and the other getters,
 * then casts them.
 */
package app.adapters;

import android.view.View;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galnonia.englishstories.R;

import androidx.recyclerview.widget.RecyclerView;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final NativeAdView adView;
    public NativeAdViewHolder(View v) {
        super(v);

        // The layout must supply these ids with the types the adapters cast to: TextView for the
        // text fields, Button for the call to action, plus ImageView, RatingBar and MediaView.
        adView = v.findViewById(R.id.ad_view);
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    }
}
