/*
 * Shows a swipeable pager of quote images taken from the shared MainActivity.imageQuotes list,
 * opening at the position passed in the launching intent, with buttons to favourite, download,
 * share, reload or step between quotes. Clicks all go through onClick, which plays a bounce
 * animation and then routes by view id to toggleFavourite, loadImage, reloadImage, the pager or
 * the popup menu, logging an analytics event for most actions. Favourites are kept in the
 * MultiHolder store, and the heart icon's tag mirrors whether the current quote is saved. Banner
 * ads, delayed QuoteImageTask work and the AdView's pause, resume and destroy calls follow the
 * activity lifecycle.
 */
package com.galnonia.englishstories.activities;

import app.listeners.ImageDownloadCallback;
import app.listeners.MenuItemClickHandler;
import app.listeners.QuoteImagePagerAdapter;
import app.listeners.QuoteImageTask;
import app.listeners.QuotePageListener;
import app.listeners.QuoteImageLoadListener;

import app.ads.AppUtils;
import app.ads.AdsManager;
import app.ads.ElasticInterpolator;
import app.ads.MultiHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.models.QuoteImage;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.gms.ads.AdView;

public class DetailQuoteImageActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Index into MainActivity.imageQuotes read from the "STORY_POS" extra, 0 if absent; the
     * favourite, download and reload actions look up their quote by this index.
     */
    public int storyPosition;
    /**
     * Read from the "KEY_SWIPE_QUOTE_TOAST" preference in onCreate, and false until that read
     * happens.
     */
    public boolean swipeToastShown = false;
    public boolean isImageShown = false;
    public FirebaseAnalytics analytics;
    /**
     * Self reference passed wherever helpers and Glide need an activity context.
     */
    public DetailQuoteImageActivity mActivity = null;
    /**
     * Created only when AdsManager.bannerEnabled is set and null otherwise, which the lifecycle
     * callbacks check before pausing, resuming or destroying it.
     */
    public AdView adManager = null;
    public FrameLayout adViewContainer;
    /**
     * Loading dialog shown by loadImage and reloadImage; the catch blocks close it through
     * AppUtils.dismissSafely.
     */
    public Dialog progressDialog = null;
    /**
     * Shared MultiHolder instance: its primary field is read as SharedPreferences, and it also
     * loads and saves the favourite image list.
     */
    public MultiHolder favouritesStore = null;
    public LinearLayout snackbarContainer = null;
    public ViewPager viewPager = null;
    public String imagePath = "";
    public String serverUrl = "";
    public boolean isFromNotification = false;
    /**
     * Evaluates to "DetailQuoteImageActivity" and is sent as the screen name with each analytics
     * event.
     */
    public final String screenName = getClass().getSimpleName();
    public AppCompatImageView btnBack;
    public AppCompatImageView btnMenu;
    public AppCompatImageView btnFinish;
    /**
     * Its tag holds the drawable id currently shown, which toggleFavourite reads to choose between
     * adding and removing.
     */
    public AppCompatImageView imgFavouriteQuote;
    public RelativeLayout rootLayout;
    public LinearLayout llFavourite;
    public LinearLayout llDownload;
    public LinearLayout llShare;
    public LinearLayout llLeft;
    public LinearLayout llRight;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_quote_image);

        // Errors in this block are logged and the dialog dismissed, but the view wiring in the
        // next block still runs.
        try {
            mActivity = this;
            progressDialog = AppUtils.createLoadingDialog(mActivity);
            AppUtils.isNetworkAvailable(mActivity);
            analytics = FirebaseAnalytics.getInstance(mActivity);
            try { // banner
                adViewContainer = findViewById(R.id.banner_container);

                // With bannerEnabled, the AdView is built now and the banner work is posted
                // to the container so it runs after the view is laid out; otherwise the
                // leaderboard banner is loaded at once.
                if (AdsManager.bannerEnabled) {
                    adManager = new AdView(this);
                    adViewContainer.post(new QuoteImageTask(this, 2));
                } else {
                    loadBanner(adViewContainer);
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }

            Intent iStart = getIntent();
            storyPosition = iStart.getIntExtra("STORY_POS", 0);
            // Defaults to false both when the extra is missing and when it is present without a
            // boolean value.
            isFromNotification = iStart.hasExtra("IS_FROM_NOTIFICATION") ? iStart.getBooleanExtra("IS_FROM_NOTIFICATION", false) : false;
            serverUrl = iStart.hasExtra("SERVE_URL") ? iStart.getStringExtra("SERVE_URL") : "";

            favouritesStore = MultiHolder.getInstance(getApplicationContext());
            // The flag persists across launches through the primary SharedPreferences and reads
            // false if it was never written.
            swipeToastShown = ((SharedPreferences) favouritesStore.primary).getBoolean("KEY_SWIPE_QUOTE_TOAST", false);

        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(progressDialog);
        }
        // Any exception in this block shows a "something went wrong" snackbar as well as being
        // logged.
        try {
            rootLayout = findViewById(R.id.rl_quote_image_activity_root);
            snackbarContainer = findViewById(R.id.snackbar_container);
            btnBack = findViewById(R.id.btn_qic_back);
            btnMenu = findViewById(R.id.btn_qic_menu);
            btnFinish = findViewById(R.id.btn_qic_finish);
            imgFavouriteQuote = findViewById(R.id.qic_favourite_heart);

            llFavourite = findViewById(R.id.ll_favourite);
            llDownload = findViewById(R.id.ll_download);
            llShare = findViewById(R.id.ll_share);
            llLeft = findViewById(R.id.ll_left);
            llRight = findViewById(R.id.ll_right);

            llFavourite.setOnClickListener(this);
            llDownload.setOnClickListener(this);
            llShare.setOnClickListener(this);
            llLeft.setOnClickListener(this);
            llRight.setOnClickListener(this);
            btnBack.setOnClickListener(this);
            btnMenu.setOnClickListener(this);
            btnFinish.setOnClickListener(this);

            // Runs after storyPosition has been read from the intent, because setupViewPager opens
            // the pager at that index.
            setupViewPager();

            // The heart starts filled or bordered according to whether the quote at storyPosition
            // is already a favourite, and the same drawable id goes into the tag; a storyPosition
            // past the end of the list throws into the catch below.
            if (MainActivity.imageQuotes != null && MainActivity.imageQuotes.size() > 0) {
                QuoteImage quoteImage = (QuoteImage) MainActivity.imageQuotes.get(storyPosition);
                boolean isAdded = favouritesStore.containsFavourite(quoteImage);
                int resource = isAdded ? R.drawable.qic_heart_fill : R.drawable.qic_heart_border;
                imgFavouriteQuote.setImageResource(resource);
                imgFavouriteQuote.setTag(resource);
            }

            // QuoteImageTask with code 0 runs on the main thread after AppUtils.postDelayMillis;
            // onResume posts code 1 the same way and the banner path posts code 2.
            new Handler().postDelayed(new QuoteImageTask(this, 0), AppUtils.postDelayMillis);
            AdsManager.showInterstitialOrFinish(mActivity, false);

        } catch (Exception e) {
            AppUtils.showSnackbar(-1, rootLayout, snackbarContainer, getString(R.string.something_went_wrong));
            AppUtils.logException(e);
            AppUtils.dismissSafely(progressDialog);
        }

    }

    /**
     * Shared by download and share: fetches the current quote's image as a bitmap through Glide,
     * and ImageDownloadCallback takes over from there.
     */
    public final void loadImage() {
        try {
            // A null or empty list returns before the dialog is shown or downloadCount is
            // incremented.
            if (MainActivity.imageQuotes == null || MainActivity.imageQuotes.size() == 0) {
                return;
            }

            progressDialog.show();
            // Counted each time a download or share request starts, before the image has been
            // fetched.
            AdsManager.downloadCount++;

            QuoteImage quoteImage = (QuoteImage) MainActivity.imageQuotes.get(storyPosition);

            // The stored path becomes a full URL through AppUtils.buildUrl, while reloadImage uses
            // AppUtils.resolveUrl instead.
            String url = AppUtils.buildUrl(quoteImage.getImagePath());
            RequestBuilder request =
                    Glide.with(mActivity).asBitmap().load(url);

            // The dialog stays visible after this call; this method dismisses it only when an
            // exception is caught.
            request.into(new ImageDownloadCallback(this));

        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(progressDialog);
        }
    }

    /**
     * Reloads the quote image into the page the pager currently shows, showing the loading dialog
     * while Glide fetches it and passing load results to QuoteImageLoadListener.
     */
    public final void reloadImage() {
        try {
            int position = viewPager.getCurrentItem();
            // Pages are found by the tag "View" plus their index, e.g. "View3" for item 3; if no
            // attached view has that tag, the null result throws and the catch logs it.
            View currentView = viewPager.findViewWithTag("View" + viewPager.getCurrentItem());
            AppCompatImageView imgQuoteimage = currentView.findViewById(R.id.imv_image_quote);

            // Only a null list or a null entry returns early; an index past the end throws into
            // the catch instead.
            if (MainActivity.imageQuotes == null || MainActivity.imageQuotes.get(storyPosition) == null) {
                return;
            }

            progressDialog.show();

            final QuoteImage quoteImage = (QuoteImage) MainActivity.imageQuotes.get(storyPosition);
            // When randomServerEnabled is set, the path resolves against an alternative base picked from
            // cdnUrl; otherwise against an empty base.
            String url = AppUtils.resolveUrl(quoteImage.getImagePath(), AdsManager.randomServerEnabled ? AppUtils.pickOtherBaseUrl(AdsManager.cdnUrl) : "");
            // Waits at most 15000 ms, shows the placeholder while loading and the error drawable
            // on failure, and swaps the image in without a fade.
            Glide.with(this)
                    .load(url).
                    timeout(15000)
                    .error(R.drawable.ic_loader_error)
                    .placeholder(R.drawable.ic_loader_placeholder)
                    .dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .listener(new QuoteImageLoadListener(this))
                    .into(imgQuoteimage);

        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(progressDialog);
        }
    }

    /**
     * Clears the container, sets its width to wrap content and its height to AdsManager.heightDp,
     * then asks AdsManager for a leaderboard banner; nothing happens when the container or
     * AdsManager.bannerJson is null.
     */
    public final void loadBanner(FrameLayout adContainer) {
        try {
            if (adContainer != null && AdsManager.bannerJson != null) {
                adContainer.removeAllViews();
                adContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AdsManager.heightDp));
                AdsManager.showLeaderboardBanner(this, adContainer, analytics);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Adds the current quote to the stored favourites or removes it, depending on the heart tag,
     * then updates the heart, shows a snackbar and logs the change.
     */
    public final void toggleFavourite() {
        try {
            QuoteImage quoteImage;
            if (MainActivity.imageQuotes != null && MainActivity.imageQuotes.size() != 0) {
                quoteImage = (QuoteImage) MainActivity.imageQuotes.get(storyPosition);
            } else {
                return;
            }
            String isFavourite = "0";
            // the heart icon's tag holds the drawable currently shown
            int iconCode = imgFavouriteQuote != null && imgFavouriteQuote.getTag() != null ? (int) imgFavouriteQuote.getTag() : 0;

            if (iconCode == R.drawable.qic_heart_fill) {
                isFavourite = "0";
                try {
                    ArrayList<QuoteImage> favourites = favouritesStore.loadFavourites();
                    if (favourites != null) {
                        // ArrayList.remove(Object) drops the first element equal to quoteImage, so
                        // removal depends on how QuoteImage defines equality; the list is saved
                        // again even if nothing matched.
                        favourites.remove(quoteImage);
                        favouritesStore.saveFavouriteImages(favourites);
                    }
                } catch (Exception e) {
                    // Storage errors are only logged, and the icon and snackbar below still switch
                    // as though the change had been stored.
                    AppUtils.logException(e);
                }
                AppUtils.logAnalyticsEvent(analytics, screenName, "DETAIL_IMAGE_QUOTE", "REMOVED_FAV");
            } else {
                isFavourite = "1";

                try {
                    ArrayList<QuoteImage> favourites = favouritesStore.loadFavourites();
                    if (favourites == null) {
                        favourites = new ArrayList<>();
                    }
                    // Marked "1" on the object held in MainActivity.imageQuotes before it is
                    // stored.
                    quoteImage.setFavourite("1");
                    // The quote is appended without checking whether the list already holds it.
                    favourites.add(quoteImage);
                    favouritesStore.saveFavouriteImages(favourites);
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                AppUtils.logAnalyticsEvent(analytics, screenName, "DETAIL_IMAGE_QUOTE", "ADDED_FAV");
            }

            String message = isFavourite.equals("1") ? getString(R.string.msg_added_to_favourite) : getString(R.string.msg_removed_from_favourite);
            AppUtils.showSnackbar(-1, rootLayout, snackbarContainer, message);

            if (isFavourite.equals("1")) {
                imgFavouriteQuote.setImageResource(R.drawable.qic_heart_fill);
                imgFavouriteQuote.setTag(R.drawable.qic_heart_fill);
                // The rating prompt is considered only after an add, not after a removal.
                AppUtils.showRatingDialogIfNeeded(this, favouritesStore, progressDialog, analytics);
            } else {
                imgFavouriteQuote.setImageResource(R.drawable.qic_heart_border);
                imgFavouriteQuote.setTag(R.drawable.qic_heart_border);
            }

        } catch (Exception e) {
            AppUtils.showSnackbar(-1, rootLayout, snackbarContainer, getString(R.string.something_went_wrong));
            AppUtils.logException(e);
            AppUtils.dismissSafely(progressDialog);
        }
    }

    /**
     * Attaches a QuoteImagePagerAdapter to the pager, opens it at storyPosition and registers a
     * QuotePageListener for page changes.
     */
    public final void setupViewPager() {
        try {
            viewPager = findViewById(R.id.quote_images_vp);
            QuoteImagePagerAdapter quotesAdapter = new QuoteImagePagerAdapter(this);

            viewPager.setAdapter(quotesAdapter);
            viewPager.setCurrentItem(storyPosition);

            QuotePageListener mPageListener = new QuotePageListener(this);
            viewPager.addOnPageChangeListener(mPageListener);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public void onClick(View view) {
        // Vibration and the bounce run before any action; if either throws, a snackbar shows and
        // the click is dropped.
        try {
            AppUtils.vibrateShort(this);
            if (view != null) {
                Animation animBounce = AnimationUtils.loadAnimation(this, R.anim.elastic_effect);
                ElasticInterpolator interpolator = new ElasticInterpolator();

                // decay 0.01 and frequency 5.0 are set on the ElasticInterpolator before it is
                // attached to the elastic_effect animation.
                interpolator.decay = 0.01;
                interpolator.frequency = 5.0;
                animBounce.setInterpolator(interpolator);

                view.startAnimation(animBounce);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.showSnackbar(-1, rootLayout, snackbarContainer, getString(R.string.something_went_wrong));
            return;
        }

        try {
            String analyticsMessage = "";
            // A null view skips the animation above but throws here, which ends in the catch's
            // snackbar.
            int id = view.getId();

            if (id == R.id.ll_favourite) {
                // Favourite, download and share each count an ad impression before doing their
                // work.
                AdsManager.incrementImpressions();
                toggleFavourite();
                analyticsMessage = "PIC_FAVOURITE";
            } else if (id == R.id.ll_download) {
                AdsManager.incrementImpressions();
                loadImage();
                analyticsMessage = "PIC_DOWNLOAD";
            } else if (id == R.id.ll_share) {
                AdsManager.incrementImpressions();
                loadImage();
                analyticsMessage = "PIC_SHARE";
            } else if (id == R.id.ll_left) {
                int currentPos = viewPager.getCurrentItem() - 1;
                // wrap around to the last quote
                currentPos = MainActivity.imageQuotes != null && currentPos < 0 ? MainActivity.imageQuotes.size() - 1 : currentPos;
                viewPager.setCurrentItem(currentPos);
                analyticsMessage = "LEFT_BUTTON";
            } else if (id == R.id.ll_right) {
                int currentPos = viewPager.getCurrentItem() + 1;
                // wrap around to the first quote
                currentPos = MainActivity.imageQuotes != null && currentPos > MainActivity.imageQuotes.size() - 1 ? 0 : currentPos;
                viewPager.setCurrentItem(currentPos);
                analyticsMessage = "RIGHT_BUTTON";
            } else if (id == R.id.btn_qic_back) {
                onBackPressed();
            } else if (id == R.id.btn_qic_finish) {
                reloadImage();
                AppUtils.logAnalyticsEvent(analytics, screenName, "DETAIL_IMAGE_QUOTE", "RELOAD IMAGE");
            } else if (id == R.id.btn_qic_menu) {
                showPopupMenu(view);
            }
            if (!analyticsMessage.isEmpty()) {
                AppUtils.logAnalyticsEvent(analytics, screenName, "DETAIL_IMAGE_QUOTE", analyticsMessage);
            }

        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.showSnackbar(-1, rootLayout, snackbarContainer, getString(R.string.something_went_wrong));
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // With admobEnabled, the ad manager either shows an interstitial or finishes the
            // activity; otherwise the activity finishes at once.
            if (AdsManager.admobEnabled) {
                AdsManager.showInterstitialOrFinish(this, true);
                // The impression is counted only on the admob path, after the interstitial call.
                AdsManager.incrementImpressions();
            } else {
                finish();
            }

        } catch (Exception e) {
            // A failure in the ad path still finishes the activity before the error is logged.
            finish();
            AppUtils.logException(e);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adManager != null) {
            adManager.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (adManager != null) {
            adManager.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (adManager != null) {
            adManager.resume();
        }

        // Runs on every resume, before task 1 is posted.
        MultiHolder.decodeStoredKey();
        // Posted again on each resume, so each return to the activity schedules a fresh task.
        new Handler().postDelayed(new QuoteImageTask(this, 1), AppUtils.postDelayMillis);
    }

    /**
     * Opens quote_image_menu anchored to the tapped view and sends item clicks to
     * MenuItemClickHandler with code 0.
     */
    public void showPopupMenu(View view) {
        try {
            PopupMenu popup = new PopupMenu(this, view);
            popup.inflate(R.menu.quote_image_menu);
            popup.setOnMenuItemClickListener(new MenuItemClickHandler(this, 0));
            popup.show();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
