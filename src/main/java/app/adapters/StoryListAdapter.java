/*
 * Shows stories as rows with a trimmed description, a title and a favourite icon, and can also
 * request native ads shown as a second row type. The constructor copies the stories and, when ads
 * and consent are on, works out how many ads to request and starts loadNativeAds. Any item that is
 * a NativeAdHolder gets view type 1. That type makes onCreateViewHolder inflate the native ad
 * layout and onBindViewHolder fill its headline, body, button and optional assets. Exceptions in
 * ad loading and ad binding are logged and do not stop the list.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import adclient.AdRequestParcels;
import app.ads.AdsManager;
import app.ads.AppUtils;
import app.core2.DelayedAction2;
import app.listeners.ErrorReporter;
import app.ui.dispatch.DispatchWrapper;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.K6;
import com.google.android.gms.internal.ads.K9;
import com.google.android.gms.internal.ads.cc;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.TextQuotesListActivity;
import com.galnonia.englishstories.models.Story;

import java.util.ArrayList;

import nativead.NativeAdHolder;
import androidx.recyclerview.widget.RecyclerView;

public final class StoryListAdapter extends RecyclerView.Adapter {

    /**
     * Number of native ads requested in one load. It stays 0, and nothing is loaded, when banners
     * or consent are off, when nativeAdsPercentage is 0, or when the computed share rounds down to
     * nothing.
     */
    public int adCount = 0;

    /**
     * Rows in display order. Stories are copied in at construction, and any entry of type
     * NativeAdHolder is shown as an ad.
     */
    public final ArrayList items = new ArrayList();
    public final Activity activity;
    public ItemClickListener onItemClickListener;

    public AdLoader nativeAdLoader = null;
    public final ArrayList nativeAds = new ArrayList();

    public StoryListAdapter(TextQuotesListActivity activity, ArrayList stories) {
        this.activity = activity;
        for (Object story : stories) {
            this.items.add(story);
        }
        if (AdsManager.admobEnabled && AdsManager.adsConsent) {
            long h = AdsManager.nativeAdsPercentage;
            if (h != 0 && h != 0) {
                try {
                    // Integer share of the story count: 23 stories at 20 percent give 460 / 100 =
                    // 4 ads, and 50 stories at 20 percent give 10, which is cut to 5 below.
                    this.adCount = Math.round(stories.size() * h / 100L);
                    // At most five native ads per list
                    if (this.adCount > 5) {
                        this.adCount = 5;
                    }
                    if (this.adCount > 0) {
                        loadNativeAds();
                    }
                } catch (Exception ex) {
                    AppUtils.logException(ex);
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Ad rows are recognised by item class, not by position, so an ad may sit anywhere in the
        // list.
        if (this.items.get(position) instanceof NativeAdHolder) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Type 0 rows are stories bound into MenuViewHolder, and type 1 rows are ads.
        int itemViewType = getItemViewType(position);
        Object obj = this.items.get(position);
        if (itemViewType != 1) {
            Story story = (Story) obj;
            // A null story leaves the recycled row as it was.
            if (story != null) {
                MenuViewHolder holder = (MenuViewHolder) viewHolder;
                // The row background comes from the story's background id and is set through
                // AdsManager, which also receives the banner flag.
                AdsManager.setBackground(this.activity, holder.arrowView, story.getBackgroundId(), AdsManager.admobEnabled);
                // A favourite value of exactly "1" gives the filled heart; null or any other value
                // gives the outline.
                int drawable = !(story.getFavourite() == null || !story.getFavourite().equals("1")) ? R.drawable.ic_fav_fill_red_24 : R.drawable.ic_fav_red_24;
                String description = story.getDescription() != null ? story.getDescription() : "";
                // Each literal backslash followed by n in the text becomes a real line break, and
                // then each run of three newlines shrinks to one.
                String desc = description.trim().replace("\\n", System.getProperty("line.separator")).replaceAll("\n\n\n", "\n");

                // Long descriptions are cut short with a hint to open the full text
                final int MAX_DESC_LENGTH = 280;
                // A 300-character description keeps its first 280 characters, followed by the
                // read-more hint.
                if (desc != null && desc.length() > MAX_DESC_LENGTH) {
                    desc = desc.substring(0, MAX_DESC_LENGTH) + "...\n\nTAP/CLICK HERE TO READ MORE";
                }

                String title = story.getTitle() != null ? story.getTitle() : "";
                // The description goes into titleView and the title into subtitleView.
                holder.titleView.setText(desc);
                holder.subtitleView.setText(title);
                holder.iconView.setImageResource(drawable);
                holder.titleView.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.anim_slide_side));
            }
        } else {
            NativeAdHolder nativeAd = (NativeAdHolder) obj;
            NativeAdView nativeAdView = ((NativeAdViewHolder) viewHolder).adView;
            try {
                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());

                DispatchWrapper dispatchWrapper = ((K9) nativeAd).c;
                if (dispatchWrapper == null) {
                    // Each optional asset is hidden when the
                    // ad has no value for it, so a recycled ad row does not show the previous ad's
                    // data.
                    nativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable((Drawable) dispatchWrapper.secondary);
                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
                }

                // Price, store, rating and advertiser follow the same show-or-hide rule as the
                // icon, each view being visible only when the ad has that value.
                if (nativeAd.getPrice() == null) {
                    nativeAdView.getPriceView().setVisibility(View.GONE);
                } else {
                    nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null) {
                    nativeAdView.getStoreView().setVisibility(View.GONE);
                } else {
                    nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
                }

                if (nativeAd.getStarRating() == null) {
                    nativeAdView.getStarRatingView().setVisibility(View.GONE);
                } else {
                    ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                    nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getAdvertiser() == null) {
                    nativeAdView.getAdvertiserView().setVisibility(View.GONE);
                } else {
                    ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                // Called last, once every asset view holds this ad's data.
                nativeAdView.setNativeAd(nativeAd);
            } catch (Exception ex) {
                AppUtils.logException(ex);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any type other than 1 gets the story row layout.
        if (viewType != 1) {
            return new MenuViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_dashboard, viewGroup, false));
        }
        return new NativeAdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_native, viewGroup, false));
    }

    /**
     * Builds an ad loader for the ad unit id in the ad_native string resource, sets its native ad
     * options and asks it for adCount ads in one request. Each step that can throw RemoteException
     * reports it and continues. Any other exception is logged by the outer catch.
     */
    public final void loadNativeAds() {
        try {
            Context context = this.activity;
            AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.ad_native));
            builder.forNativeAd(new DelayedAction2(8, this));
            builder.withAdListener(new ErrorReporter(4));
            try {
                builder.delegate.setNativeAdOptions(new K6(4, false, -1, false, 1, null, false, 0, 0, false));
            } catch (RemoteException ex) {
                cc.h("Failed to specify native ad options", ex);
            }
            AdLoader build = builder.build();
            // The built loader is kept on the adapter.
            this.nativeAdLoader = build;
            AdRequest.Builder config = new AdRequest.Builder();
            config.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequest request = new AdRequest(config);
            // Requests the count fixed in the constructor, which is at most five.
            int count = this.adCount;
            try {
                build.delegate.loadAds(AdRequestParcels.create(build.context, request), count);
            } catch (RemoteException ex) {
                cc.e("Failed to load ads.", ex);
            }
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }
}
