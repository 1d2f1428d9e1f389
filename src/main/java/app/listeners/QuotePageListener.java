/*
 * Reacts to page changes in the quote image pager. It records the new position, sets the favourite
 * icon from the favourites store, may persist the swipe-toast flag, and then asks AdsManager for
 * an interstitial and counts an impression. The quotes come from the static
 * MainActivity.imageQuotes list.
 */
package app.listeners;

import app.ads.AdsManager;
import androidx.viewpager.widget.ViewPager;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.DetailQuoteImageActivity;
import com.galnonia.englishstories.activities.MainActivity;

public final class QuotePageListener extends ViewPager.SimpleOnPageChangeListener{
    public final DetailQuoteImageActivity activity;
    public QuotePageListener(DetailQuoteImageActivity activity){
        this.activity =activity;
    }
    @Override
    public void onPageSelected(int position) {
        activity.storyPosition = position;
        // The position is recorded before this check; with no quotes the icon update, the ad
        // request and the impression are all skipped.
        if(MainActivity.imageQuotes == null || MainActivity.imageQuotes.size()==0){
            return;
        }
        // Each list element is cast to QuoteImage for the favourites lookup.
        boolean status = activity.favouritesStore.containsFavourite((com.galnonia.englishstories.models.QuoteImage) MainActivity.imageQuotes.get(activity.storyPosition));
        int resourceId =  (status) ? R.drawable.ic_favorite_white_24px : R.drawable.ic_favorite_border_white_24px;
        activity.imgFavouriteQuote.setImageResource(resourceId);
        // The resource id is also stored as the view's tag, so the icon's current state can be
        // read back from the view.
        activity.imgFavouriteQuote.setTag(resourceId);

        // After more than three launches the flag is persisted under KEY_SWIPE_QUOTE_TOAST; the
        // in-memory swipeToastShown field is not changed here.
        if(!activity.swipeToastShown && MainActivity.appLaunchCount>3){
            activity.favouritesStore.saveBoolean("KEY_SWIPE_QUOTE_TOAST",true);
        }
        // Every page change with a non-empty list requests an interstitial and counts an
        // impression.
        AdsManager.showInterstitialOrFinish(activity.mActivity, false);
        AdsManager.incrementImpressions();
    }
}
