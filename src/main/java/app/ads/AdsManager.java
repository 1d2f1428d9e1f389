/*
 * Shared static helper for the story app's screens. It unpacks a zipped stories database into the
 * app's databases folder, gates and loads interstitial, banner and adaptive banner ads, and fills
 * native ad views. It also picks random backgrounds and shows a randomly chosen promotional banner
 * from JSON. All state lives in public static fields, so every caller reads and writes the same
 * flags and counters. Interstitials need loadInterstitial to fill interstitialAd before
 * showInterstitialOrFinish can show one, and incrementImpressions raises the counter that decides
 * when that happens.
 */
package app.ads;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import app.listeners.ArticleClickListener;
import app.listeners.ClickDispatcher;
import app.listeners.TransitionCallback;
import com.galnonia.englishstories.R;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.D_2;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.K9;
import com.google.android.gms.internal.ads.Q6;
import com.google.android.gms.internal.ads.cc;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import s2.MediaContentImpl;

public abstract class AdsManager {

    public static String baseUrl = "https://storage.example/";
    public static String cdnUrl = "https://storage.example/";
    public static final String cdnPrefix = "cdn.";
    public static String pathPrefix = "";
    public static final String articlesPath = "articles";
    public static int articlesLoadLimit = 10;
    public static boolean inAppReviewEnabled;
    public static boolean randomServerEnabled;
    public static boolean randomNotificationServerEnabled;
    public static boolean cdnEnabled;
    public static String frequencyRule = "1@300";
    public static int maxContentRating = 12;

    public static int pollCount;
    /**
     * Holds the loaded interstitial; showInterstitialOrFinish treats null as none ready and calls
     * loadInterstitial to request one.
     */
    public static v2.InterstitialAd interstitialAd;
    /**
     * Replaced with a new AdView on every loadBanner call, so it always refers to the most
     * recently requested banner.
     */
    public static AdView bannerAd;

    /**
     * Master switch: when false, loadInterstitial, loadBanner and loadAdaptiveBanner all return
     * without requesting an ad.
     */
    public static boolean admobEnabled = true;
    public static boolean interstitialEnabled = true;
    public static boolean bannerEnabled = true;

    public static boolean splashLoaded;
    public static boolean dialogShown;
    public static boolean notificationForceAdEnabled;
    public static boolean feedbackShown;
    public static boolean downloading;
    public static boolean adsInitialized;
    public static boolean consentRequested;

    /**
     * When false, the same three load methods stop early, and the two banner loaders report false
     * to their listener before returning.
     */
    public static boolean adsConsent = true;
    public static long nativeAdsPercentage;
    public static int downloadCount;
    /**
     * showInterstitialOrFinish needs impressionCount strictly above this, so with 12 the
     * thirteenth impression is the first that allows an interstitial.
     */
    public static long impressionThreshold = 12;
    /**
     * Raised by incrementImpressions and reset to 0 right before an interstitial is shown.
     */
    public static int impressionCount;
    /**
     * showInterstitialOrFinish sets this to 50 when the screen is about to finish and otherwise
     * leaves it unchanged.
     */
    public static int interstitialDelay = 2500;

    public static String promoAppJson = "";
    /**
     * Each entry holds two hex colors joined by "@"; buttonPalette and both gradient arrays use
     * the same format.
     */
    public static final String[] colorPalette = {
            "#fdcd00@#26231c", "#1c1b21@#ffffff", "#3D155F@#DF678C", "#4831D4@#CCF381",
            "#317773@#E2D1F9", "#121c37@#ffa937", "#79bbca@#39324b", "#ffadb1@#202f34",
            "#373a3c@#e3b94d", "#e38285@#fbfdea", "#eebb2c@#6c2c4e", "#170e35@#94daef",
            "#dfcbbb@#d42e37"
    };

    public static final String[] buttonPalette = {
            "#efe5b4@#083054", "#b8d7e9@#083054", "#f5dbce@#083054",
            "#f5cdde@#083054", "#fde490@#083054"
    };

    public static String instagramPage = "lifequotes.book";
    public static int heightDp = 155;
    public static String[] gradientPairs = {
            "#FEB692@#EA5455", "#90F7EC@#32CCBC", "#FF96F9@#C32BAC",
            "#FCCF31@#F55555", "#fbb034@#ffdd00", "#81FBB8@#28C76F"
    };
    public static String[] gradientPairsAlt = {
            "#4ebbc9@#4ebbc9", "#fa6059@#fa6059", "#659965@#659965",
            "#f2902e@#f2902e", "#bc6c9c@#bc6c9c", "#ffbb00@#ffbb00"
    };
    /**
     * Once this reaches 5, showInterstitialOrFinish no longer shows interstitials and only
     * finishes the activity when asked.
     */
    public static int failureCount;
    /**
     * Set by loadInterstitial before its request, so later calls return at once for as long as it
     * stays true.
     */
    public static boolean interstitialRequested;
    public static boolean nativeArticlesEnabled,nativeDashboardEnabled,nativeDetailEnabled,showPromoOnExit;
    public static int moreAppsTileHeight = 3 * 60;
    public static JSONArray remoteItems;
    /**
     * Read by showLeaderboardBanner; only entries with both a "package" and a "bannerUrl" key
     * produce a banner.
     */
    public static JSONArray bannerJson;
    // "min@max" range of dashboard article ids (Remote Config ARTICLE_DASHBOARD_IN_OUT_BOUNDS); empty
    // when not fetched.
    public static String dashboardBounds = "";
    // Story header images and their credit (Remote Config STORY_BG_ENABLED).
    public static boolean bgEnabled;
    // The settings' sound preference, read on every dashboard resume.
    public static boolean soundEnabled = true;
    // Ad unit ids, shuffled on every dashboard resume.
    public static String[] bannerAdIds = {};
    public static String[] interstitialAdIds = {};
    public static String[] nativeAdIds = {};
    public static String[] rewardedAdIds = {};

    /**
     * Returns true only when zipBytes is non-null and every read, write and close succeeded. The
     * old database is deleted first, so any failure leaves no previous database to fall back on.
     */
    public static boolean unzipDatabase(Context ctx,byte[] zipBytes) {
        if(zipBytes!=null) {
            try {
                deleteOldDatabase(ctx);
                String OUT_FOLDER = ctx.getApplicationInfo().dataDir + "/databases/";
                String DBNAME = OUT_FOLDER + "stories.db";
                // Creates the databases folder before FileOutputStream opens the target inside it;
                // when the folder already exists this returns false without error.
                new File(OUT_FOLDER).mkdirs();

                InputStream zipIS;
                BufferedInputStream bufferedInputStream;
                ZipInputStream zipInputStream;
                try {
                    zipIS = new ByteArrayInputStream(zipBytes); // read zip bytes
                    bufferedInputStream = new BufferedInputStream(zipIS); // buffer it
                    zipInputStream = new ZipInputStream(bufferedInputStream); // pass the buffer to zip stream
                } catch (Exception e) {
                    AppUtils.logException(e);
                    // Error is not an Exception, so neither catch in this method stops it; it
                    // propagates to the caller.
                    throw new Error("Failed to read bytes++++");
                }
                // Unzip every entry into the database file; a failed entry or close marks the result false
                boolean unzipped = true;
                try {
                    // A 2 KB copy buffer; read returns -1 at the end of the current entry, which
                    // ends the inner loop.
                    byte[] databuffer = new byte[2 * 1024];
                    while (zipInputStream.getNextEntry() != null) {
                        // error handling inside the loop just in case.
                        FileOutputStream fileoutputstream = new FileOutputStream(DBNAME);
                        try {
                            int count;
                            while ((count = zipInputStream.read(databuffer)) > 0) {
                                fileoutputstream.write(databuffer, 0, count);
                            }
                            zipInputStream.closeEntry();
                        } catch (Exception e) {
                            AppUtils.logException(e);
                            unzipped = false;
                        } finally {
                            // Closing in finally releases the file even when the copy failed.
                            fileoutputstream.close();
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                    unzipped = false;
                } finally {
                    try {
                        zipIS.close();
                        // Closing the ZipInputStream also closes the buffered stream beneath it.
                        zipInputStream.close();

                    } catch (Exception e) {
                        AppUtils.logException(e);
                        unzipped = false;
                    }
                }
                return unzipped;
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
        // Reached for null input, and when an exception escapes the inner blocks to the outer
        // catch.
        return false;
    }

    /**
     * Deletes stories.db only when databaseExists finds the file. Errors are logged and ignored,
     * so callers carry on as if the delete succeeded.
     */
    public static void deleteOldDatabase(Context ctx) {
        try {
            String OUT_FOLDER = ctx.getApplicationInfo().dataDir + "/databases/";
            String DBNAME = OUT_FOLDER + "stories.db";
            if ((databaseExists(ctx))) {
                ctx.deleteDatabase(DBNAME);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * The downloading flag is only checked here, never set, so two calls made before the task sets
     * it can both start a download. Each call creates a new single-thread executor, shut down once
     * its task is submitted.
     */
    public static void preloadStories(Context activity) {
        try {
            if (downloading) {
                return;
            }
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new BackgroundTask(activity, 0));
            // shutdown only refuses new submissions; the submitted BackgroundTask still runs to
            // completion on the executor's thread.
            executor.shutdown();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Checks the same dataDir/databases/stories.db path that unzipDatabase writes; any exception
     * counts as no database.
     */
    public static boolean databaseExists(Context ctx) {
        try {
            String DBNAME = ctx.getApplicationInfo().dataDir + "/databases/" + "stories.db";
            File dbfile = new File(DBNAME);
            return dbfile.exists();
        } catch (Exception e) {
            AppUtils.logException(e);
            return false;
        }
    }

    /**
     * All four flags must allow the request, in the order checked. The loaded ad or failure is
     * delivered to an InterstitialListener.
     */
    public static void loadInterstitial(Activity activity) {
        try {
            if (!admobEnabled) {
                return;
            }
            if (!interstitialEnabled) {
                return;
            }
            if (!adsConsent) {
                return;
            }
            if (interstitialRequested) {
                return;
            }
            // Set before the request starts, so a second call made while the first is pending does
            // not start another.
            interstitialRequested = true;
            AdRequest adRequest = new AdRequest(new D_2(12));
            v2.InterstitialAd.a(
                    activity,
                    activity.getResources().getString(R.string.inter_ad_id),
                    adRequest,
                    new InterstitialListener()
            );
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Reports false to the listener when AdMob or consent is off. Otherwise the result arrives
     * through the TransitionCallback attached to the new AdView. An exception here is logged, and
     * the listener is never called.
     */
    public static void loadBanner(Activity activity,ArticleClickListener listener) {
        try {
            if (!admobEnabled || !adsConsent) {
                listener.onResult(false);
                return;
            }
            bannerAd = new AdView(activity);
            bannerAd.setAdUnitId(activity.getResources().getString(R.string.banner_ad_id));
            bannerAd.setAdSize(AdSize.BANNER);
            AdRequest adRequest = new AdRequest(new D_2(12));
            bannerAd.loadAd(adRequest);
            // The listener is attached after loadAd has started the request.
            bannerAd.setAdListener(new TransitionCallback(1, listener));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Binds each asset view of nativeAdView by its id, fills it from nativeAd, then registers the
     * ad with setNativeAd. A null optional asset hides its view: INVISIBLE keeps the view's space,
     * while the icon uses GONE and frees it.
     */
    public static void populateNativeAd(K9 nativeAd, NativeAdView nativeAdView) {
        NativeAdView adView = nativeAdView;
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) (adView.getHeadlineView())).setText(nativeAd.e());


        MediaView mediaView = adView.getMediaView();
        mediaView.setMediaContent(nativeAd.i());

        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((MaterialButton) adView.getCallToActionView())
                    .setText(nativeAd.d());
        }
        // The icon is removed from the layout with GONE when nativeAd.c is null; otherwise its
        // secondary value is cast to Drawable and shown.
        if (nativeAd.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    (Drawable) nativeAd.c.secondary);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) (adView.getPriceView())).setText(nativeAd.f());
        }

        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }

        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) (adView.getAdvertiserView())).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view has been filled, so the views registered with the ad
        // already hold their content.
        adView.setNativeAd(nativeAd);

        // vc and delegate both come from the media content, and both are null when nativeAd.i()
        // returns null.
        MediaContentImpl mediaContent = nativeAd.i();
        b2.VideoController vc = mediaContent != null ? mediaContent.b : null;
        Q6 delegate = mediaContent != null ? mediaContent.a : null;
        // A RemoteException from these calls is logged through cc.e, and the method continues.
        try {
            if (delegate != null && delegate.f() != null) {
                vc.H(delegate.f());
            }
        } catch (RemoteException e) {
            cc.e("Exception occurred while getting video controller", e);
        }

        if (nativeAd.i() != null) {
            boolean hasVideo = false;
            try {
                hasVideo = nativeAd.i().a.k();
            } catch (RemoteException e) {
                cc.e("", e);
            }
            // A VideoPlayListener is attached only when nativeAd.i().a.k() returned true; an
            // exception leaves hasVideo false.
            if (hasVideo) {
                vc.w(new VideoPlayListener());
            }
        }
    }

    /**
     * Returns the background number actually used, so a caller can store it and pass it back to
     * get the same background again. Returns 1 when layout is null.
     */
    public static int setBackground(Context context, View layout, int identifier,boolean isGradient) {
        int result = 1;
        try {
            if (layout != null) {
                if(isGradient) {
                    result = setGradientBackground(context,layout,identifier);
                } else {
                    result = setImageBackground(context,layout,identifier);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return result;
    }

    /**
     * Valid numbers are 1 to 16; -1, 0 and anything above 16 are replaced by a random 1 to 16,
     * while other negative values pass through unchanged. For example, 20 might become 7 and load
     * the drawable background_gradient7, falling back to R.drawable.background on a load error.
     * layout must be an AppCompatImageView, or the cast throws and is logged.
     */
    static int setGradientBackground(Context context,View layout,int identifier) {
        try {
            Random random = new Random();
            if (identifier == -1) {
                identifier = random.nextInt(16) + 1;
            } else if (identifier == 0) {
                identifier = random.nextInt(16) + 1;
            } else if (identifier > 16) {
                identifier = random.nextInt(16) + 1;
            }
            int resId = context.getResources().getIdentifier("background_gradient" + identifier, "drawable", context.getPackageName());
            Glide.with(context).load(resId).error(R.drawable.background).into((AppCompatImageView) layout);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return identifier;
    }

    /**
     * Valid numbers are 2 to 30, since nextInt(29) gives 0 to 28 and 2 is added. -1, 0, 1 and
     * anything above 30 get a random number, so 31 might become 5 and load
     * assets/backgrounds/bg5.jpg. If the cast or load setup throws, the layout gets the background
     * drawable as a plain background resource instead.
     */
    static int setImageBackground(Context context,View layout,int identifier) {
        try {
            Random random = new Random();
            if (identifier == -1) {
                identifier = random.nextInt(29) + 2;
            } else if (identifier == 0 || identifier == 1) {
                identifier = random.nextInt(29) + 2;
            } else if (identifier > 30) {
                identifier = random.nextInt(29) + 2;
            }
            Glide.with(context)
                    .load(Uri.parse("file:///android_asset/backgrounds/" + "bg" + identifier + ".jpg")).error(R.drawable.background).into((AppCompatImageView) layout);
        } catch (Exception e) {
            layout.setBackgroundResource(R.drawable.background);
            AppUtils.logException(e);
        }
        return identifier;
    }

    /**
     * The outer condition reduces to SDK 33 or later, because POST_NOTIFICATIONS equals the string
     * it is compared with; below that the method returns false. Every inner branch makes the same
     * call, so the result is whether the system says a rationale should be shown for
     * POST_NOTIFICATIONS.
     */
    public static boolean hasNotificationPermission(Activity activity) {
        String permission = Manifest.permission.POST_NOTIFICATIONS;
        if (Build.VERSION.SDK_INT >= 33
            || !TextUtils.equals(permission, "android.permission.POST_NOTIFICATIONS")) {
            if (Build.VERSION.SDK_INT >= 32) {
                return androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS);
            }
            if (Build.VERSION.SDK_INT == 31) {
                return androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS);
            }
            return androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS);
        }

        return false;
    }
    
    /**
     * Uses LEADERBOARD on screens with a diagonal of 7 inches or more, and otherwise an anchored
     * adaptive size from getAdSize. The listener hears false only when ads, banners or consent are
     * off. With no network, a null view or container, or a null size, the method returns silently.
     * Later results go through AdListenerWrapper.
     */
    public static void loadAdaptiveBanner(Activity activity,
                                             FrameLayout adContainer,
                                             AdView adView, BooleanCallback adListener) {
        try {
            if(!admobEnabled || !bannerEnabled || !adsConsent) {
                adListener.onResult(false);
                return;
            }
            if(!AppUtils.isNetworkAvailable(activity)) {
                return;
            }
            if (adView == null || adContainer == null) {
                return;
            }
            // A unit id or size already set on adView is kept; only missing ones are filled in.
            if (adView.getAdUnitId() == null) {
                adView.setAdUnitId(activity.getString(R.string.loader_banner_ad_id));
            }
            D_2 builder = new D_2(12);
            AdRequest adRequest = new AdRequest(builder);
            AdSize adSize;
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.xdpi;
            // The diagonal in inches comes from pixel size divided by physical dpi on each axis.
            // For example, 1080 by 1920 pixels at 420 dpi gives about 2.57 by 4.57 inches, a
            // diagonal near 5.24, so a phone; 1600 by 2560 pixels at 320 dpi gives 5 by 8 inches,
            // about 9.43, so LEADERBOARD.
            float widthInches = widthPixels / density;
            float heightPixels = outMetrics.heightPixels;
            density = outMetrics.ydpi;
            float heightInches = heightPixels / density;
            double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
            boolean isTablet = diagonalInches >= 7.0;
            if(isTablet) {
                adSize = AdSize.LEADERBOARD;
            } else {
                adSize = getAdSize(activity, adContainer);
            }
            if(adSize!=null) {
                if (adView.getAdSize() == null) {
                    adView.setAdSize(adSize);
                }
                adView.loadAd(adRequest);
                adView.setAdListener(new AdListenerWrapper(adContainer,adView,adListener));
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Adds a randomly chosen promotional image from bannerJson to container and makes the
     * container visible. Nothing happens when the array is null or empty, when the item lacks
     * "package" or "bannerUrl", or when the activity is not alive. Each call adds a new image view
     * alongside any already in container.
     */
    public static void showLeaderboardBanner(Activity activity,FrameLayout container,FirebaseAnalytics firebaseAnalytics) {
        Objects.toString(bannerJson);
        try {
            if(bannerJson != null && container!=null) {
                if(bannerJson!=null && bannerJson.length()>0) {
                    int index = new Random().nextInt(bannerJson.length());
                    JSONObject item = bannerJson.getJSONObject(index);
                    if (item == null) {return;}
                    if(item.has("package")&&item.has("bannerUrl")) {
                        if(AppUtils.isContextAlive(activity)) {
                            String bannerUrl = item.getString("bannerUrl");
                            String packageName = item.getString("package");
                            String link =  AppUtils.buildUrl(bannerUrl);
                            String[] packageNameArray = packageName.split("\\.");
                            // The banner name is the last dot-separated part of the package, so
                            // a.b.promo gives promo; it labels both the click handler and the
                            // analytics event.
                            String bannerName = packageNameArray[packageNameArray.length-1];

                            AppCompatImageView imageView = new AppCompatImageView(activity,null);
                            // DiskCacheStrategy.DATA caches the downloaded image data, so later
                            // loads of the same link can skip the network.
                            Glide.with(activity).load(link).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(imageView);
                            // -2 is WRAP_CONTENT for both width and height.
                            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(-2,-2);
                            container.setBackgroundColor(Color.WHITE);
                            container.addView(imageView,frameLayoutParams);
                            container.setVisibility(View.VISIBLE);
                            imageView.setOnClickListener(new ClickDispatcher(activity,packageName,firebaseAnalytics,bannerName));
                            AppUtils.logAnalyticsEvent(firebaseAnalytics,"AdsManager","LEADERBOARD_BANNER",bannerName);
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
    
    /**
     * Converts the container width to dp and asks for an anchored adaptive size for the current
     * orientation. A container not yet laid out reports width 0, so the full screen width is used
     * instead: 1080 pixels at density 2.625 gives 411 dp. Returns null on an exception, which
     * makes loadAdaptiveBanner skip the load.
     */
    private static AdSize getAdSize(Activity activity, FrameLayout adContainer) {
        try {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = adContainer.getWidth();
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }
            int adWidth = (int) (adWidthPixels / density);
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return null;
    }

    /**
     * Shows the loaded interstitial when impressions exceed impressionThreshold, failures are
     * below 5 and the network is up; otherwise it finishes the activity if shouldFinish is set.
     * With the default threshold of 12, impressionCount 13 shows a ready ad and resets the count
     * to 0, while impressionCount 12 only finishes.
     */
    public static void showInterstitialOrFinish(Activity activity, boolean shouldFinish) {
        try {
            boolean interCondition = false;
            try {
                interCondition = interstitialEnabled && impressionCount > impressionThreshold;
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            if (!interCondition || failureCount >= 5 || !interstitialEnabled) {
                if (shouldFinish) {
                    activity.finish();
                }
                return;
            }
            if (interCondition && AppUtils.isNetworkAvailable(activity)) {
                if (interstitialAd != null) {
                    try {
                        if(!interstitialEnabled) {
                            if (shouldFinish) {
                                activity.finish();
                            }
                            return;
                        }
                        interstitialDelay = shouldFinish ? 50 : interstitialDelay;
                        if(activity!=null) {
                            // Reset before showing, so the next interstitial needs a full
                            // threshold's worth of new impressions.
                            impressionCount = 0;
                            interstitialAd.b(activity);
                        } else if (shouldFinish) {
                            activity.finish();
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    // After a show attempt the method returns without finishing the activity, even
                    // when shouldFinish is set.
                    return;
                }
                // No interstitial ready yet: request one for the next time
                loadInterstitial(activity);
            }
            // Reached when the network is down or no interstitial was ready.
            if (shouldFinish) {
                activity.finish();
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Each call counts one impression toward the threshold checked in showInterstitialOrFinish.
     */
    public static void incrementImpressions() {
        AdsManager.impressionCount++;
    }
}
