/*
 * Handles Task completion for two jobs selected by kind. Kind 0 applies a freshly fetched remote
 * configuration, and every other kind drops a finished TaskCompletionSource from the collection
 * that tracked it. On success, kind 0 copies remote values into static AdsManager and MainActivity
 * fields and into preferences, and tears ads down or sets them up to match the AdMob flag. It then
 * picks asset URLs, starts a background DashboardTask and parses three JSON blobs: the leaderboard
 * banner, the More Apps tile and the exit promotion. Each blob has its own try block, so a
 * malformed one is logged without stopping the others.
 */
package app.listeners;

import app.ads.AdsManager;
import app.ads.AppUtils;
import service.ListenerRegistry;

import com.google.android.gms.internal.ads.Xs;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.galnonia.englishstories.activities.MainActivity;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteConfigCallback implements OnCompleteListener {
    // 0: remote config fetched; 1 to 3: forget a finished completion source
    public final int kind;
    /**
     * target and holder swap roles by kind. For kind 0, target is the MainActivity and holder is
     * the remote config. For kind 1, target owns the map and holder is the source. For kind 2 and
     * the default branch, target is the source and holder is its owner.
     */
    public final Object target;
    public final Object holder;

    /**
     * Takes kind between target and holder; the overload below takes holder, source and kind, and
     * both fill the same fields.
     */
    public RemoteConfigCallback(Object target, int kind, Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    private final void removePendingSource(Task task) {
        // Only valid when holder is a ListenerRegistry and target is a TaskCompletionSource, as
        // with kind 2.
        ListenerRegistry owner = (ListenerRegistry) this.holder;
        TaskCompletionSource source = (TaskCompletionSource) this.target;
        // Removal runs under owner.lock, so it must match whatever code guards pendingTasks
        // elsewhere.
        synchronized (owner.lock) {
            owner.pendingTasks.remove(source);
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;

                // A failed or cancelled fetch makes no changes, so every static setting from
                // before stays in place.
                if (task.isSuccessful()) {
                    ((Boolean) task.getResult()).booleanValue();

                    remoteconfig.RemoteConfig remoteConfigObj = (remoteconfig.RemoteConfig) this.holder;

                    boolean admobEnabled = remoteConfigObj.getBoolean("ADMOB_ENABLED");
                    boolean bannerEnabled = remoteConfigObj.getBoolean("BANNER_ADS_ENABLED");
                    boolean interstitialEnabled = remoteConfigObj.getBoolean("INTERSTITIAL_ADS_ENABLED");
                    remoteConfigObj.getBoolean("REWARDED_ADS_ENABLED");
                    boolean nativeEnabled = remoteConfigObj.getBoolean("NATIVE_ARTICLES_ADS_ENABLED");
                    long nativeAdFrequency = remoteConfigObj.getLong("NATIVE_ADS_PERCENTAGE");

                    boolean nativeHome = remoteConfigObj.getBoolean("NATIVE_ADS_DASHBOARD");

                    boolean nativeDetail = remoteConfigObj.getBoolean("NATIVE_ADS_DETAIL_ARTICLE");

                    long interstitialCount = remoteConfigObj.getLong("INTERSTITIAL_ADS_COUNT");

                    boolean moreAppsAlertEnabled = remoteConfigObj.getBoolean("MORE_APPS_ALERT_ENABLED");
                    mainActivity.moreAppsAlertEnabled = moreAppsAlertEnabled;

                    mainActivity.ratingBannerEnabled = remoteConfigObj.getBoolean("DASHBOARD_RATING_LAYOUT_SHOW");

                    remoteConfigObj.getLong("VIDEO_COUNT");

                    remoteConfigObj.getString("PUBLISHER_NAME");

                    remoteConfigObj.getLong("REWARDED_ADS_COUNT");

                    remoteConfigObj.getString("PIC_ARRAY_NEW");

                    String instagramPage = remoteConfigObj.getString("INSTA_PAGE");

                    String pendingImageTime = remoteConfigObj.getString("PENDING_IMAGE_NOT_TIME");
                    String pendingArticleTime = remoteConfigObj.getString("PENDING_ARTICLE_NOT_TIME");
                    String pendingTextTime = remoteConfigObj.getString("PENDING_TEXT_NOT_TIME");

                    remoteConfigObj.getBoolean("UNSPLASH");
                    remoteConfigObj.getBoolean("PIXABAY");
                    String bgId = remoteConfigObj.getString("TODAY_QUOTE_BG_ID");
                    String imgId = remoteConfigObj.getString("TODAY_IMAGE_QUOTE_BG_ID");

                    String leaderboardJson = remoteConfigObj.getString("LEADERBOARD_BANNER");

                    long dashboardLimit = remoteConfigObj.getLong("ARTICLES_LOAD_LIMIT");

                    remoteConfigObj.getLong("DASHBOARD_IMAGE_QUOTES_LOAD_LIMIT");

                    String allowedTagsRaw = remoteConfigObj.getString("ARTICLES_TAGS");

                    boolean notificationMandatory = remoteConfigObj.getBoolean("NOTIFICATION_FORCE_AD_ENABLED");

                    String moreAppsJson = remoteConfigObj.getString("MORE_APPS_TILE_INFO");
                    String exitDialogJson = remoteConfigObj.getString("EXIT_DIALOG_APPS_INFO");

                    String allowedCategoriesRaw = remoteConfigObj.getString("CATEGORY_TAGS");

                    String dashboardBoundsRaw = remoteConfigObj.getString("ARTICLE_DASHBOARD_IN_OUT_BOUNDS");

                    MainActivity.lastSource = remoteConfigObj.getString("SHOW_HEADER_ICONS_ANIMATION_IDS");

                    // These static flags take effect at once for any code that reads AdsManager,
                    // before the ad setup further down.
                    AdsManager.inAppReviewEnabled = remoteConfigObj.getBoolean("INAPP_REVIEW_ENABLED");

                    long maxContentRating = remoteConfigObj.getLong("CONTENT_RATING");

                    AdsManager.randomServerEnabled = remoteConfigObj.getBoolean("RANDOM_SERVER_ENABLED");
                    AdsManager.randomNotificationServerEnabled = remoteConfigObj.getBoolean("RANDOM_NOT_SERVER_ENABLED");
                    AdsManager.cdnEnabled = remoteConfigObj.getBoolean("CDN_ENABLED");

                    boolean storyBgStatus = remoteConfigObj.getBoolean("STORY_BG_ENABLED");

                    AdsManager.bgEnabled = storyBgStatus;

                    AdsManager.admobEnabled = admobEnabled;
                    AdsManager.interstitialEnabled = interstitialEnabled;
                    AdsManager.bannerEnabled = bannerEnabled;

                    AdsManager.nativeArticlesEnabled = nativeEnabled;
                    AdsManager.nativeDashboardEnabled = nativeHome;

                    AdsManager.nativeDetailEnabled = nativeDetail;
                    // nativeAdsPercentage and impressionThreshold are copied as longs with no
                    // range check.
                    AdsManager.nativeAdsPercentage = nativeAdFrequency;

                    AdsManager.impressionThreshold = interstitialCount;
                    AdsManager.notificationForceAdEnabled = notificationMandatory;
                    AdsManager.dashboardBounds = dashboardBoundsRaw;
                    // Zero or negative limits keep the existing articlesLoadLimit instead of overwriting
                    // it.
                    if (dashboardLimit > 0)
                        AdsManager.articlesLoadLimit = (int) dashboardLimit;

                    // An empty value keeps the existing instagramPage.
                    if (!instagramPage.isEmpty())
                        AdsManager.instagramPage = instagramPage;

                    // Unlike the pending times below, both background ids are saved even when
                    // empty, which overwrites any stored value.
                    mainActivity.preferences.saveString("KEY_TODAY_QUOTE_BG_ID", bgId);
                    mainActivity.preferences.saveString("KEY_TODAY_IMAGE_QUOTE_BG_ID", imgId);
                    // Tags are split on bare commas without trimming, so "a, b" yields "a" and "
                    // b". An empty value keeps the previous keywordArray.
                    if (!allowedTagsRaw.isEmpty())
                        MainActivity.keywordArray = allowedTagsRaw.split(",");

                    if (!allowedCategoriesRaw.isEmpty()) {
                        allowedCategoriesRaw.trim().split("\\s*,\\s*");
                    }

                    // Each pending time is saved only when non-empty, so a blank remote value
                    // keeps what preferences already hold.
                    if (!pendingImageTime.isEmpty()) {
                        mainActivity.preferences.saveString("KEY_PENDING_IMAGE_NOT_TIME", pendingImageTime);
                    }

                    if (!pendingArticleTime.isEmpty()) {
                        mainActivity.preferences.saveString("KEY_PENDING_ARTICLE_NOT_TIME", pendingArticleTime);
                    }

                    if (!pendingTextTime.isEmpty()) {
                        mainActivity.preferences.saveString("KEY_PENDING_TEXT_NOT_TIME", pendingTextTime);
                    }

                    // Only positive values replace maxContentRating; this must run before the JSON
                    // filters below, which compare contentRating against it.
                    if (maxContentRating > 0) {
                        // The long-to-int cast truncates any value above Integer.MAX_VALUE.
                        AdsManager.maxContentRating = (int) maxContentRating;
                    }

                    // With AdMob off, the native ad view is hidden and destroyed, and the ad
                    // container is emptied and set to null, so later code has to null-check
                    // adContainer.
                    if (!admobEnabled) {
                        if (mainActivity.nativeAdLoader != null) {
                            mainActivity.nativeAdLoader.setVisibility(android.view.View.GONE);
                            mainActivity.nativeAdLoader.destroy();
                        }
                        if (mainActivity.adContainer != null) {
                            mainActivity.adContainer.removeAllViews();
                            mainActivity.adContainer = null;
                        }
                    }

                    // adEnabled guards setupAds, so a repeat fetch with AdMob still on does not
                    // set ads up a second time.
                    if (admobEnabled && !mainActivity.adEnabled) {
                        mainActivity.adEnabled = true;
                        mainActivity.setupAds();
                    }

                    // These flags are written to preferences on every successful fetch, whether or
                    // not they changed.
                    mainActivity.preferences.saveBoolean("KEY_AD_ENABLED", admobEnabled);
                    mainActivity.preferences.saveBoolean("KEY_RANDOM_NOT_SERVER_ENABLED", AdsManager.randomNotificationServerEnabled);
                    mainActivity.preferences.saveBoolean("KEY_CDN_ENABLED", AdsManager.cdnEnabled);

                    // Inside this branch cdnEnabled is true, so pathPrefix is always "cdn." here.
                    if (AdsManager.cdnEnabled) {
                        AdsManager.pathPrefix = AdsManager.cdnEnabled ? "cdn." : "";
                        AdsManager.baseUrl = "https://assets.sfo2." + AdsManager.pathPrefix
                                + "storage.example/";
                        // baseUrl and cdnUrl get the same host here, and the random-server branch
                        // below may then replace cdnUrl alone.
                        AdsManager.cdnUrl = "https://assets.sfo2." + AdsManager.pathPrefix
                                + "storage.example/";
                    }

                    // pickOtherBaseUrl replaces cdnUrl after the CDN block, so this choice wins
                    // when both flags are on.
                    if (AdsManager.randomServerEnabled) {
                        AdsManager.cdnUrl = AppUtils.pickOtherBaseUrl("");
                        // Only the analytics event is guarded. If extracting the server code
                        // fails, the failure is logged and cdnUrl keeps the value just picked.
                        try {
                            String host = AppUtils.extractServerCode(AdsManager.cdnUrl);
                            AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName,
                                    "SERVE_CENTER", host);
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }

                    // A new single-thread executor is created on every successful fetch and is
                    // shut down once its one task is done.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    // The DashboardTask receives this callback and runs on the executor's thread,
                    // so it may run while the JSON below is still being parsed.
                    executor.execute(new DashboardTask(5, this));
                    executor.shutdown();

                    try {
                        // An empty string, a missing or false "enabled", or a missing or empty
                        // "apps" array leaves bannerJson from earlier fetches untouched.
                        if (!leaderboardJson.isEmpty()) {
                            JSONObject leaderboardObj = new JSONObject(leaderboardJson);
                            if (leaderboardObj.has("enabled") && leaderboardObj.getBoolean("enabled")) {

                                // Update height
                                if (leaderboardObj.has("dpHeight")) {
                                    int dpHeight = leaderboardObj.getInt("dpHeight");
                                    // densityDpi / 160 gives the pixel scale, so a dpHeight of 50
                                    // at 480 dpi becomes 50 × 3.0 = 150, and heightDp holds that
                                    // pixel value.
                                    float density = mainActivity.getResources().getDisplayMetrics().densityDpi / 160f;
                                    AdsManager.heightDp = (int) (dpHeight * density);
                                }

                                // Filter apps
                                if (leaderboardObj.has("apps")) {
                                    JSONArray apps = leaderboardObj.getJSONArray("apps");
                                    if (apps != null && apps.length() > 0) {
                                        JSONArray filteredApps = new JSONArray();
                                        for (int i = 0; i < apps.length(); i++) {
                                            // getJSONObject, getString and getInt throw
                                            // JSONException for a non-object element or for an
                                            // entry lacking "package" or "contentRating". That
                                            // escapes the loop to the outer catch, so one bad
                                            // entry leaves bannerJson unchanged.
                                            JSONObject appObj = apps.getJSONObject(i);
                                            String packageName = appObj.getString("package");
                                            int contentRating = appObj.getInt("contentRating");
                                            boolean passes = true;
                                            try {
                                                // This app's own package and any entry rated above
                                                // maxContentRating are dropped; with maxContentRating 3, a
                                                // rating of 4 is excluded.
                                                if ("com.galnonia.englishstories".equals(packageName)
                                                        || contentRating > AdsManager.maxContentRating)
                                                    passes = false;
                                            } catch (Exception e) {
                                                AppUtils.logException(e);
                                            }
                                            if (passes) {
                                                filteredApps.put(appObj);
                                            }
                                        }
                                        // The filtered array replaces bannerJson even when every
                                        // app was removed, in which case it is left empty.
                                        AdsManager.bannerJson = filteredApps;

                                        // A true "show" turns bannerEnabled off even if
                                        // BANNER_ADS_ENABLED was true.
                                        if (leaderboardObj.has("show") && leaderboardObj.getBoolean("show")) {
                                            AdsManager.bannerEnabled = false;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                    // More Apps Tile config
                    try {
                        if (!moreAppsJson.isEmpty()) {
                            JSONObject tileObj = new JSONObject(moreAppsJson);
                            // Unlike the leaderboard, showBanner is set whenever the tile is
                            // enabled, even when no apps list is present.
                            if (tileObj.has("enabled") && tileObj.getBoolean("enabled")) {

                                // Height
                                if (tileObj.has("height")) {
                                    // The height is stored as given, without the density
                                    // conversion applied to dpHeight.
                                    AdsManager.moreAppsTileHeight = tileObj.getInt("height");
                                }

                                // Title
                                if (tileObj.has("title")) {
                                    MainActivity.moreAppsTitle = tileObj.getString("title");
                                }

                                // Filter apps
                                if (tileObj.has("apps")) {
                                    JSONArray apps = tileObj.getJSONArray("apps");
                                    if (apps != null && apps.length() > 0) {
                                        JSONArray filteredApps = new JSONArray();
                                        // Uses the same filter as the leaderboard: this app's own
                                        // package and anything rated above maxContentRating are
                                        // dropped, and a malformed entry aborts the loop, so
                                        // remoteItems keeps its old value.
                                        for (int i = 0; i < apps.length(); i++) {
                                            JSONObject appObj = apps.getJSONObject(i);
                                            String packageName = appObj.getString("package");
                                            int contentRating = appObj.getInt("contentRating");
                                            boolean passes = true;
                                            try {
                                                if ("com.galnonia.englishstories".equals(packageName)
                                                        || contentRating > AdsManager.maxContentRating)
                                                    passes = false;
                                            } catch (Exception e) {
                                                AppUtils.logException(e);
                                            }
                                            if (passes) {
                                                filteredApps.put(appObj);
                                            }
                                        }
                                        AdsManager.remoteItems = filteredApps;
                                    }
                                }

                                MainActivity.showBanner = true;
                            }
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                    // ──────────────────────────────────────────────────
                    // Exit dialog apps config
                    // ──────────────────────────────────────────────────
                    try {
                        if (!exitDialogJson.isEmpty()) {
                            JSONObject cfg = new JSONObject(exitDialogJson);

                            // A missing "enabled" or "show" key counts as false.
                            boolean enabled = cfg.has("enabled") ? cfg.getBoolean("enabled") : false;
                            boolean showOnAppExit = cfg.has("show") ? cfg.getBoolean("show") : false;

                            if (cfg.has("height")) {
                                cfg.getInt("height");
                            }

                            if (cfg.has("title")) {
                                // The exit title is stored even when enabled is false, whereas the
                                // tile's title requires the tile to be enabled.
                                MainActivity.bannerTitle = cfg.getString("title");
                            }

                            if (cfg.has("apps")) {
                                JSONArray apps = cfg.getJSONArray("apps");
                                if (apps != null && apps.length() > 0) {
                                    JSONArray filteredApps = new JSONArray();
                                    for (int i = 0; i < apps.length(); i++) {
                                        JSONObject appObj = apps.getJSONObject(i);
                                        String packageName = appObj.getString("package");
                                        int contentRating = appObj.getInt("contentRating");
                                        boolean passes = true;
                                        try {
                                            if ("com.galnonia.englishstories".equals(packageName)
                                                    || contentRating > AdsManager.maxContentRating)
                                                passes = false;
                                        } catch (Exception e) {
                                            AppUtils.logException(e);
                                        }

                                        if (passes) {
                                            filteredApps.put(appObj);
                                        }
                                    }
                                    // One app is chosen at random from the survivors; with three
                                    // left, nextInt(3) picks index 0, 1 or 2. If none survive,
                                    // promoAppJson is not cleared.
                                    if (filteredApps.length() > 0) {
                                        JSONObject app = filteredApps.getJSONObject(new Random().nextInt(filteredApps.length()));
                                        AdsManager.promoAppJson = app.toString();
                                    }
                                }
                            }

                            // promoAppJson is static, so a value from an earlier fetch still counts
                            // here when this fetch filtered every app out.
                            if (!AdsManager.promoAppJson.isEmpty() && showOnAppExit && enabled) {
                                // There are three outcomes. With a promo app, enabled and show,
                                // the exit banner is preloaded for app exit. With a promo app and
                                // enabled but not show, dialogShown is set and the banner loads
                                // now. Otherwise the banner still loads if AdMob is on, and
                                // nothing happens when it is off.
                                AdsManager.showPromoOnExit = true;
                                MainActivity.preloadExitBanner(mainActivity);

                            } else if (!AdsManager.promoAppJson.isEmpty() && enabled) {
                                AdsManager.dialogShown = true;
                                try {
                                    AdsManager.loadBanner(mainActivity,
                                            new ArticleClickListener(mainActivity));

                                } catch (Exception e) {
                                    AppUtils.logException(e);
                                }
                            } else if (admobEnabled) {
                                try {
                                    AdsManager.loadBanner(mainActivity,
                                            new ArticleClickListener(mainActivity));

                                } catch (Exception e) {
                                    AppUtils.logException(e);
                                }
                            }

                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                }
                return;
            case 1:
                ((Map) ((I1_2) this.target).secondary).remove((TaskCompletionSource) this.holder);
                return;
            case 2:
                removePendingSource(task);
                return;
            default:
                // Every kind other than 0, 1 and 2 lands here and removes the source from owner.e
                // while holding owner.f.
                Xs owner = (Xs) this.holder;
                TaskCompletionSource source = (TaskCompletionSource) this.target;
                synchronized (owner.f) {
                    owner.e.remove(source);
                }
                return;
        }
    }

    /**
     * Fills the same fields as the first constructor. The TaskCompletionSource parameter type
     * tells the two overloads apart when the three arguments come in this order.
     */
    public RemoteConfigCallback(Object holder, TaskCompletionSource source, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.target = source;
    }

}
