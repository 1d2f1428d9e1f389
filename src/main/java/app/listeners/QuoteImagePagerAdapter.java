/*
 * Supplies ViewPager pages for the quote picture screen from the static MainActivity.imageQuotes
 * list, one page per quote, with Glide loading each image. Pages are plain views added to and
 * removed from the container, and each view is its own page key.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.DetailQuoteImageActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.models.QuoteImage;

import app.ads.AppUtils;

public final class QuoteImagePagerAdapter extends PagerAdapter {

    public final DetailQuoteImageActivity activity;
    public final LayoutInflater inflater;
    /**
     * Holds the image view of the most recently created page, which need not be the visible one
     * because the pager builds neighbouring pages ahead.
     */
    public AppCompatImageView imageView;

    public QuoteImagePagerAdapter(DetailQuoteImageActivity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // With no list the count is 1, so the pager still shows one page, and instantiateItem
        // leaves its image unloaded.
        return MainActivity.imageQuotes != null ? MainActivity.imageQuotes.size() : 1;
    }

    /**
     * Inflates one picture page, tags it "View" plus its position (the activity finds the visible
     * page by that tag) and loads the quote's image from the content server.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_image_quote_page, container, false);
        imageView = view.findViewById(R.id.imv_image_quote);
        try {
            // The bounds check covers the single page counted when the list is null, so that page
            // is built without loading an image.
            if (MainActivity.imageQuotes != null && position < MainActivity.imageQuotes.size()) {
                QuoteImage quoteImage = (QuoteImage) MainActivity.imageQuotes.get(position);
                // The error and placeholder drawables cover failed and in-flight loads, and
                // AUTOMATIC lets Glide decide what to keep in its disk cache.
                Glide.with(activity)
                        .load(AppUtils.buildUrl(quoteImage.getImagePath()))
                        .error(R.drawable.ic_loader_error)
                        .placeholder(R.drawable.ic_loader_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(imageView);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        view.setTag("View" + position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the match test.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
