/*
 * Feeds a RecyclerView with a list of Article entries and native ad entries, and picks each row's
 * layout from the runtime type of the entry. The constructor copies the caller's data into items.
 * When the AdsManager flags and the adsEnabled argument all allow it, the constructor also sizes a
 * single native ad request and starts it through loadAds. Binding reads only from items.
 * ArticleViewHolder reads items and itemClickListener back through its adapter field. destroyAds
 * walks nativeAds once and then sets it to null.
 */
package app.adapters;

import com.google.android.gms.ads.AdLoader;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.ads.AdsManager;
import app.ads.AppUtils;
import app.listeners.ErrorReporter;
import app.ui.dispatch.DispatchWrapper;

import com.bumptech.glide.Glide;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.models.Article;
import com.google.android.gms.internal.ads.K6;
import com.google.android.gms.internal.ads.K9;
import com.google.android.gms.internal.ads.cc;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import adclient.AdRequestParcels;
import com.google.android.gms.ads.AdRequest;

public final class ArticleListAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * The adapter's own copy of the constructor data. getItemViewType decides each row from the
     * runtime type of the entry stored here.
     */
    public final ArrayList items;
    public ArrayList nativeAds = new ArrayList();
    /**
     * Built by loadAds. It stays null when the constructor skips ad loading.
     */
    public AdLoader adLoader = null;
    /**
     * Number of ads asked for in the single loadAds request. It stays 0 when no request is made.
     */
    public int adCount = 0;
    /**
     * Read by ArticleViewHolder on each click. While this is null, taps do nothing.
     */
    public ItemClickListener itemClickListener;
    public boolean adsEnabled = false;

    public ArticleListAdapter(Activity activity,
            List data,
            boolean adsEnabled) {
        this.items = new ArrayList();
        this.activity = activity;
        this.adsEnabled = adsEnabled;

        // Entries are copied one by one, so later changes to the caller's list don't change the
        // rows.
        for (final Object obj : data) {
            items.add(obj);
        }

        // Without braces, this if guards the whole try statement. All four flags must be true or
        // no ad work happens.
        if (AdsManager.admobEnabled && AdsManager.nativeArticlesEnabled && this.adsEnabled && AdsManager.adsConsent)
        try {
            // This return leaves the constructor early, after items is already filled, so every
            // article is still shown.
            if (AdsManager.nativeAdsPercentage == 0) return;

            // data.size() / 4 is integer division done before the rounding. So 3 items give 0, 10
            // give 2 and 30 give 7.
            adCount = Math.round(data.size() / 4);
            // The cap keeps one request at 5 ads or fewer; 30 items end at 5 here.
            if (adCount > 5) adCount = 5;

            if (adCount > 0)
                loadAds();
        } catch (final Exception ex) {
            // A failure during ad setup is logged and swallowed, so it doesn't stop construction.
            AppUtils.logException(ex);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This value decides the casts below. onCreateViewHolder built the matching holder type
        // from the same value.
        var viewType = getItemViewType(position);

        if (viewType == 0) {
            // the object we will work with
            final var currentItem = (Article) items.get(position);

            // A null entry leaves the holder's views as they were.
            if (currentItem != null) {
                var articleHolder = (ArticleViewHolder) holder;
                articleHolder.titleView.setText(currentItem.getTitle());

                // The content is converted from HTML and then flattened by toString, so the
                // subtitle shows plain text.
                var desc = AppUtils.htmlToSpanned(currentItem.getContent()).toString();
                articleHolder.subtitleView.setText(desc);

                var iconUrl = AppUtils.buildUrl(currentItem.getImgPath());

                // The emoji drawable shows while the image loads and again if it fails. With
                // AUTOMATIC, Glide chooses what to keep on disk.
                Glide.with(activity)
                        .load(iconUrl)
                        .error(R.drawable.emoji)
                        .placeholder(R.drawable.emoji)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                        .into(articleHolder.imageView);
            }
        } else if (viewType == 1) {
            // ad view logic here
            var item = (z2.NativeAd) items.get(position);
            var adView = ((NativeAdViewHolder) holder).adView;

            try {
                ((TextView) adView.getHeadlineView()).setText(item.e());
                ((TextView) adView.getBodyView()).setText(item.c());
                ((Button) adView.getCallToActionView()).setText(item.d());

                // This cast requires every ad entry to be a K9. When its field c is null, the icon
                // view is hidden; otherwise c.secondary is shown as the icon Drawable.
                var wrapper = ((K9) item).c;
                if (wrapper == null)
                    adView.getIconView().setVisibility(View.GONE);
                else {
                    ((ImageView) adView.getIconView()).setImageDrawable((Drawable) wrapper.secondary);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                // Price, store, rating and advertiser all follow one rule: GONE when the value is
                // null, VISIBLE with the value otherwise. This way a recycled row doesn't keep a
                // field from another ad.
                if (item.f() == null)
                    adView.getPriceView().setVisibility(View.GONE);
                else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(item.f());
                }

                if (item.h() == null)
                    adView.getStoreView().setVisibility(View.GONE);
                else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(item.h());
                }

                if (item.g() == null)
                    adView.getStarRatingView().setVisibility(View.GONE);
                else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(item.g().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (item.b() == null)
                    adView.getAdvertiserView().setVisibility(View.GONE);
                else {
                    ((TextView) adView.getAdvertiserView()).setText(item.b());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // This runs last, after every asset view holds this ad's values.
                adView.setNativeAd(item);

            } catch (final Exception ex) {
                // A failure at any step is logged, and the rest of this row's setup is skipped.
                AppUtils.logException(ex);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a z2.NativeAd entry. Every other entry, null included, is type 0 and is
        // bound as an Article.
        if (items.get(position) instanceof z2.NativeAd)
            return 1;
        else return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder looks up ids from its own layout, so the layout and the holder class chosen
        // below must stay paired.
        var idx = R.layout.cardview_item;
        if (viewType == 1)
            idx = R.layout.native_ad_row;

        var view = LayoutInflater.from(parent.getContext()).inflate(idx, parent, false);

        // ArticleViewHolder receives this adapter so its click handler can read items and
        // itemClickListener.
        return viewType == 1 ? new NativeAdViewHolder(view) : new ArticleViewHolder(this, view);
    }

    public void loadAds() {
        try {
            var builder = new AdLoader.Builder(activity, activity.getString(R.string.native_advanced_ad_unit_id));

            // DispatchWrapper is created with code 3 and this adapter, and is registered as the
            // handler for loaded native ads.
            builder.forNativeAd(new DispatchWrapper(3, this));

            builder.withAdListener(new ErrorReporter(3));

            try {
                // On a RemoteException, the error is passed to cc.h and the loader is still built,
                // just without these options.
                builder.delegate.setNativeAdOptions(new K6(4, false, -1, false, 1, null, false, 0, 0, false));
            } catch (final RemoteException e) {
                cc.h("Failed to specify native ad options", e);
            }

            // build() has to come after every builder setting above.
            adLoader = builder.build();

            var requestConfig = new AdRequest.Builder();
            requestConfig.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            var adRequest = new AdRequest(requestConfig);

            var loader = adLoader;
            try {
                // A single call asks for adCount ads at once. A RemoteException is passed to cc.e.
                loader.delegate.loadAds(AdRequestParcels.create(loader.context, adRequest), adCount);
            } catch (final RemoteException e) {
                cc.e("Failed to load ads.", e);
            }

        } catch (final Exception ex) {
            // Any other failure is logged. The adapter keeps working with the rows already in
            // items.
            AppUtils.logException(ex);
        }
    }

    /**
     * Calls a() on each non-null entry in nativeAds, then sets the list to null, so a second call
     * does nothing. items is left unchanged.
     */
    public void destroyAds() {
        try {
            if (nativeAds != null) {
                nativeAds.size();
                var tmp = (ArrayList<z2.NativeAd>) nativeAds;

                for (var nativeAd : tmp) {
                    if (nativeAd != null)
                        nativeAd.a();
                }

                nativeAds = null;
            }
        } catch (final Exception ex) {
            AppUtils.logException(ex);
        }
    }
}
