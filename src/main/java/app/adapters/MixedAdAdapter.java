/*
 * Shows Article rows mixed with native ad rows, and decides batch by batch whether to request one
 * native ad. The constructor reads the AdsManager flags once into adsEnabled and adInterval. It
 * then passes its list to loadAds, which first appends the batch to items and only then checks
 * those values. Binding picks the layout from each entry's runtime type. MixedAdViewHolder reads
 * items and itemClickListener back to handle clicks. destroyAds walks nativeAds once and then sets
 * it to null.
 */
package app.adapters;

import com.google.android.gms.ads.AdLoader;
import android.app.Activity;
import android.content.Context;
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
import com.google.android.gms.internal.ads.R5_2;
import com.google.android.gms.internal.ads.Wb;
import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.k6;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import adclient.AdRequestParcels;
import com.google.android.gms.ads.AdRequest;

public final class MixedAdAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * The same Activity as activity. It is used as the Glide context for article images.
     */
    public final Activity contextActivity;
    public final ArrayList items;
    /**
     * The constructor replaces this with an empty list, and destroyAds sets it back to null.
     */
    public ArrayList nativeAds = null;
    public AdLoader adLoader = null;
    public int adCount = 0;
    public ItemClickListener itemClickListener;
    public boolean adsEnabled = false;
    /**
     * Copied from AdsManager.nativeAdsPercentage. A value of 0 turns off every ad request from
     * loadAds.
     */
    public long adInterval = 0;
    public MixedAdAdapter(Activity activity, ArrayList items) {
        this.items = new ArrayList();
        this.activity = activity;
        this.contextActivity = activity;
        adCount = 0;
        nativeAds = new ArrayList();
        // These values are read only once, so later changes to the AdsManager flags don't reach
        // this adapter.
        adsEnabled = AdsManager.admobEnabled && AdsManager.adsConsent;
        adInterval = AdsManager.nativeAdsPercentage;
        // The constructor's list takes the same path as any later batch.
        loadAds(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any type other than 1 is bound as an Article, matching the choice made in
        // onCreateViewHolder.
        int viewType = getItemViewType(position);

        // the object we will work with
        var obj = items.get(position);

        if (viewType == 1) {
            // adview logic here
            var item = (z2.NativeAd) obj;
            var adView = ((NativeAdViewHolder) holder).adView;

            try {
                ((TextView) adView.getHeadlineView()).setText(item.e());
                ((TextView) adView.getBodyView()).setText(item.c());
                ((Button) adView.getCallToActionView()).setText(item.d());

                // This cast requires ad entries to be K9. A null field c hides the icon; otherwise
                // c.secondary becomes the icon Drawable.
                var wrapper = ((K9) item).c;
                if (wrapper == null)
                    adView.getIconView().setVisibility(View.GONE);
                else {
                    ((ImageView) adView.getIconView()).setImageDrawable((Drawable) wrapper.secondary);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                // Price, store, rating and advertiser are GONE when null and VISIBLE with the
                // value otherwise, so recycled rows don't keep another ad's fields.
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
                // A failure is logged, and the rest of this row's setup is skipped.
                AppUtils.logException(ex);
            }
        } else {
            // Non-ad entries must be non-null Articles, because a null entry throws on getTitle.
            final var item = (Article) obj;
            var mixedViewHolder = (MixedAdViewHolder) holder;
            mixedViewHolder.titleView.setText(item.getTitle());

            // The HTML content is converted and then flattened by toString, so only plain text
            // reaches the subtitle.
            var subtitle = AppUtils.htmlToSpanned(item.getContent()).toString();
            mixedViewHolder.subtitleView.setText(subtitle);

            var iconUrl = AppUtils.buildUrl(item.getImgPath());

            // The emoji drawable stands in while the image loads and when loading fails.
            Glide.with(contextActivity)
                    .load(iconUrl)
                    .error(R.drawable.emoji)
                    .placeholder(R.drawable.emoji)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                    .into(mixedViewHolder.imageView);

        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof z2.NativeAd)
            return 1;
        else return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var idx = R.layout.cardview_item;
        if (viewType == 1)
            idx = R.layout.native_ad_row;

        var view = LayoutInflater.from(parent.getContext()).inflate(idx, parent, false);
        // MixedAdViewHolder receives this adapter so its click handler can read items and
        // itemClickListener.
        return viewType == 1 ? new NativeAdViewHolder(view) : new MixedAdViewHolder(this, view);
    }


    /**
     * Appends a batch to items and, when allowed, requests a native ad for that batch. The
     * argument is cast to ArrayList, so any other List type throws before anything is added. This
     * method calls no notify method on the adapter.
     */
    public void loadAds(List withException) {
        for (var item : (ArrayList) withException) {
            items.add(item);
        }

        // tcount counts only this batch, not the rows already in items.
        var tcount = ((ArrayList) withException).size();
        // With a threshold of 4, a batch needs at least 4 * 2 + 2 = 10 entries. A batch of 9
        // requests nothing, even if items already holds 50 rows.
        var minimum_ads_threshold = 4;
        // The request is also skipped when ads are off, when adInterval is 0, or when adCount is 5
        // or more.
        if (!adsEnabled || adInterval == 0 || tcount < (minimum_ads_threshold * 2 + 2) || adCount >= 5)
            return;

        try {
            var builder = new AdLoader.Builder(activity, activity.getString(R.string.native_advanced_ad_unit_id));

            // Created with code 2 and this adapter; ArticleListAdapter passes 3 here instead.
            builder.forNativeAd(new DispatchWrapper(2, this));

            builder.withAdListener(new ErrorReporter(2));

            try {
                // On a RemoteException, the error goes to cc.h and the loader is built without
                // these options.
                builder.delegate.setNativeAdOptions(new K6(4, false, -1, false, 1, null, false, 0, 0, false));
            } catch (final RemoteException e) {
                cc.h("Failed to specify native ad options", e);
            }

            adLoader = builder.build();

            var requestConfig = new AdRequest.Builder();
            requestConfig.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            var adRequest = new AdRequest(requestConfig);

            var loader = adLoader;
            // The loader's context is used both for R5_2.a and for the request parcel below.
            final Context context = loader.context;
            R5_2.a(context);
            // When both boolean flags are true, an adtasks.AdLoadRunnable is passed to
            // Wb.b.execute. Otherwise loadAd runs on this thread and asks for a single ad, not a
            // count.
            if (((Boolean) k6.c.s()).booleanValue() && ((Boolean) s2.AdClient.d.c.get(R5_2.K8)).booleanValue()) {
                Wb.b.execute(new adtasks.AdLoadRunnable(3, loader, adRequest, false));
            } else {
                try {
                    loader.delegate.loadAd(AdRequestParcels.create(context, adRequest));
                } catch (final RemoteException e) {
                    cc.e("Failed to load ad.", e);
                }
            }

        } catch (final Exception ex) {
            // Any failure while building or loading is logged. The batch is already in items by
            // this point.
            AppUtils.logException(ex);
        }
    }

    /**
     * Calls a() on each non-null entry in nativeAds, then sets the list to null, so repeated calls
     * do nothing.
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
