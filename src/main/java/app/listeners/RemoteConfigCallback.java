package app.listeners;

import app.ads.AdsManager;
import app.ads.AppUtils;

import com.google.android.gms.internal.ads.Xs;
import com.google.android.gms.internal.measurement.I1_2;
import com.galnonia.englishstories.activities.MainActivity;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One callback type for four jobs selected by kind; holder and target change type per kind, so
 * kind must match what the constructor received.
 */
public final class RemoteConfigCallback implements k3.c_2 {
    // 0: remote config fetched; 1 to 3: forget a finished completion source
    public final int kind;
    public final Object target;
    public final Object holder;

    public RemoteConfigCallback(Object target, int kind, Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    private final void removePendingSource(k3.h task) {
        P3.j_2 owner = (P3.j_2) this.holder;
        k3.i_2 source = (k3.i_2) this.target;
        // Removal runs under the owner's lock on f, so it must match whatever code guards e
        // elsewhere.
        synchronized (owner.f) {
            owner.e.remove(source);
        }
    }

    @Override
    public final void a(k3.h task) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;

                // Every setting below is applied only when the task succeeded; a failed fetch
                // leaves all previous static values untouched.
                if (task.p()) {
                    ((Boolean) task.l()).booleanValue();

                    f5.b_2 remoteConfigObj = (f5.b_2) this.holder;

                    boolean admobEnabled = remoteConfigObj.b("ADMOB_ENABLED");
                    boolean bannerEnabled = remoteConfigObj.b("BANNER_ADS_ENABLED");
                    boolean interstitialEnabled = remoteConfigObj.b("INTERSTITIAL_ADS_ENABLED");
                    remoteConfigObj.b("REWARDED_ADS_ENABLED");
                    boolean nativeEnabled = remoteConfigObj.b("NATIVE_ARTICLES_ADS_ENABLED");
                    long nativeAdFrequency = remoteConfigObj.c("NATIVE_ADS_PERCENTAGE");

                    boolean nativeHome = remoteConfigObj.b("NATIVE_ADS_DASHBOARD");

                    boolean nativeDetail = remoteConfigObj.b("NATIVE_ADS_DETAIL_ARTICLE");

                    long interstitialCount = remoteConfigObj.c("INTERSTITIAL_ADS_COUNT");

                    boolean moreAppsAlertEnabled = remoteConfigObj.b("MORE_APPS_ALERT_ENABLED");
                    mainActivity.moreAppsAlertEnabled = moreAppsAlertEnabled;

                    mainActivity.showRatingLayout = remoteConfigObj.b("DASHBOARD_RATING_LAYOUT_SHOW");

                    remoteConfigObj.c("VIDEO_COUNT");

                    remoteConfigObj.d("PUBLISHER_NAME");

                    remoteConfigObj.c("REWARDED_ADS_COUNT");

                    remoteConfigObj.d("PIC_ARRAY_NEW");

                    String instagramPage = remoteConfigObj.d("INSTA_PAGE");

                    String pendingImageTime = remoteConfigObj.d("PENDING_IMAGE_NOT_TIME");
                    String pendingArticleTime = remoteConfigObj.d("PENDING_ARTICLE_NOT_TIME");
                    String pendingTextTime = remoteConfigObj.d("PENDING_TEXT_NOT_TIME");

                    remoteConfigObj.b("UNSPLASH");
                    remoteConfigObj.b("PIXABAY");
                    String bgId = remoteConfigObj.d("TODAY_QUOTE_BG_ID");
                    String imgId = remoteConfigObj.d("TODAY_IMAGE_QUOTE_BG_ID");

                    String leaderboardJson = remoteConfigObj.d("LEADERBOARD_BANNER");

                    long dashboardLimit = remoteConfigObj.c("ARTICLES_LOAD_LIMIT");

                    remoteConfigObj.c("DASHBOARD_IMAGE_QUOTES_LOAD_LIMIT");
                    mainActivity.getClass();

                    String allowedTagsRaw = remoteConfigObj.d("ARTICLES_TAGS");

                    boolean notificationMandatory = remoteConfigObj.b("NOTIFICATION_FORCE_AD_ENABLED");

                    String moreAppsJson = remoteConfigObj.d("MORE_APPS_TILE_INFO");
                    String exitDialogJson = remoteConfigObj.d("EXIT_DIALOG_APPS_INFO");

                    String allowedCategoriesRaw = remoteConfigObj.d("CATEGORY_TAGS");

                    String dashboardBoundsRaw = remoteConfigObj.d("ARTICLE_DASHBOARD_IN_OUT_BOUNDS");

                    MainActivity.defaultNotificationHour = remoteConfigObj.d("SHOW_HEADER_ICONS_ANIMATION_IDS");

                    AdsManager.inAppReviewEnabled = remoteConfigObj.b("INAPP_REVIEW_ENABLED");

                    long shouldShowAdjustBid = remoteConfigObj.c("CONTENT_RATING");

                    AdsManager.isOnlyWorkOnServer = remoteConfigObj.b("RANDOM_SERVER_ENABLED");
                    AdsManager.randomNotServerEnabled = remoteConfigObj.b("RANDOM_NOT_SERVER_ENABLED");
                    AdsManager.cdnSource = remoteConfigObj.b("CDN_ENABLED");

                    boolean storyBgStatus = remoteConfigObj.b("STORY_BG_ENABLED");

                    AdsManager.bgEnabled = storyBgStatus;

                    AdsManager.bannerAllowed = admobEnabled;
                    AdsManager.interstitialAllowed = interstitialEnabled;
                    AdsManager.loaderAllowed = bannerEnabled;

                    AdsManager.rewardLoaded = nativeEnabled;
                    AdsManager.nativeLoaded = nativeHome;

                    AdsManager.bannerLoaded = nativeDetail;
                    AdsManager.lastShownTime = nativeAdFrequency;

                    AdsManager.impressionThreshold = interstitialCount;
                    AdsManager.rateShown = notificationMandatory;
                    AdsManager.dashboardBounds = dashboardBoundsRaw;
                    // Zero or negative limits keep the existing maxStories instead of overwriting
                    // it.
                    if (dashboardLimit > 0)
                        AdsManager.maxStories = (int) dashboardLimit;

                    // An empty value keeps the existing appPackage.
                    if (!instagramPage.isEmpty())
                        AdsManager.appPackage = instagramPage;

                    mainActivity.preferences.putString("KEY_TODAY_QUOTE_BG_ID", bgId);
                    mainActivity.preferences.putString("KEY_TODAY_IMAGE_QUOTE_BG_ID", imgId);
                    // Split on bare commas, so surrounding whitespace stays in each keyword; "a,
                    // b" yields "a" and " b".
                    if (!allowedTagsRaw.isEmpty())
                        MainActivity.keywords = allowedTagsRaw.split(",");

                    if (!allowedCategoriesRaw.isEmpty()) {
                        allowedCategoriesRaw.trim().split("\\s*,\\s*");
                    }

                    if (!pendingImageTime.isEmpty()) {
                        mainActivity.preferences.putString("KEY_PENDING_IMAGE_NOT_TIME", pendingImageTime);
                    }

                    if (!pendingArticleTime.isEmpty()) {
                        mainActivity.preferences.putString("KEY_PENDING_ARTICLE_NOT_TIME", pendingArticleTime);
                    }

                    if (!pendingTextTime.isEmpty()) {
                        mainActivity.preferences.putString("KEY_PENDING_TEXT_NOT_TIME", pendingTextTime);
                    }

                    // Only positive values replace intervalHours; this must run before the JSON
                    // filters below, which compare contentRating against it.
                    if (shouldShowAdjustBid > 0) {
                        AdsManager.intervalHours = (int) shouldShowAdjustBid;
                    }

                    // Disabling ads hides and releases the native loader and drops the container
                    // reference, so later code must null-check adContainer.
                    if (!admobEnabled) {
                        if (mainActivity.nativeAdLoader != null) {
                            mainActivity.nativeAdLoader.setVisibility(android.view.View.GONE);
                            mainActivity.nativeAdLoader.a();
                        }
                        if (mainActivity.adContainer != null) {
                            mainActivity.adContainer.removeAllViews();
                            mainActivity.adContainer = null;
                        }
                    }

                    // adEnabled guards setupAds so a repeated fetch does not set ads up twice.
                    if (admobEnabled && !mainActivity.adEnabled) {
                        mainActivity.adEnabled = true;
                        mainActivity.setupAds();
                    }

                    mainActivity.preferences.putBoolean("KEY_AD_ENABLED", admobEnabled);
                    mainActivity.preferences.putBoolean("KEY_RANDOM_NOT_SERVER_ENABLED", AdsManager.randomNotServerEnabled);
                    mainActivity.preferences.putBoolean("KEY_CDN_ENABLED", AdsManager.cdnSource);

                    // Inside this branch cdnSource is true, so subDomain is always "cdn." here.
                    if (AdsManager.cdnSource) {
                        AdsManager.subDomain = AdsManager.cdnSource ? "cdn." : "";
                        AdsManager.baseUrl = "https://assets.sfo2." + AdsManager.subDomain
                                + "storage.example/";
                        AdsManager.baseUrl2 = "https://assets.sfo2." + AdsManager.subDomain
                                + "storage.example/";
                    }

                    // pickOtherBaseUrl replaces baseUrl2 after the CDN block, so this choice wins
                    // when both flags are on.
                    if (AdsManager.isOnlyWorkOnServer) {
                        AdsManager.baseUrl2 = AppUtils.pickOtherBaseUrl("");
                        try {
                            String host = AppUtils.extractServerCode(AdsManager.baseUrl2);
                            AppUtils.logAnalyticsEvent(mainActivity.mAnalytics, mainActivity.TAG,
                                    "SERVE_CENTER", host);
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }

                    // A new single-thread executor is created on every successful fetch and is
                    // never shut down here.
                    Executors.newSingleThreadExecutor()
                            .execute(new DashboardTask(5, this));

                    // Any malformed JSON is logged and skips the rest of this block only; the tile
                    // and exit-dialog blocks still run.
                    try {
                        if (!leaderboardJson.isEmpty()) {
                            JSONObject leaderboardObj = new JSONObject(leaderboardJson);
                            if (leaderboardObj.has("enabled") && leaderboardObj.getBoolean("enabled")) {

                                // Update height
                                if (leaderboardObj.has("dpHeight")) {
                                    int dpHeight = leaderboardObj.getInt("dpHeight");
                                    // densityDpi / 160 scales dp to pixels; 50 dp at 480 dpi gives
                                    // 50 * 3.0 = 150.
                                    float density = mainActivity.getResources().getDisplayMetrics().densityDpi / 160f;
                                    AdsManager.heightDp = (int) (dpHeight * density);
                                }

                                // Filter apps
                                if (leaderboardObj.has("apps")) {
                                    JSONArray apps = leaderboardObj.getJSONArray("apps");
                                    if (apps != null && apps.length() > 0) {
                                        JSONArray filteredApps = new JSONArray();
                                        for (int i = 0; i < apps.length(); i++) {
                                            JSONObject appObj = apps.getJSONObject(i);
                                            String packageName = appObj.getString("package");
                                            // getInt throws when the key is missing, which aborts
                                            // the whole loop through the outer catch, not just
                                            // this entry.
                                            int contentRating = appObj.getInt("contentRating");
                                            boolean passes = true;
                                            try {
                                                // This app's own package and any entry rated above
                                                // intervalHours are dropped; with intervalHours 3, a
                                                // rating of 4 is excluded.
                                                if ("com.galnonia.englishstories".equals(packageName)
                                                        || contentRating > AdsManager.intervalHours)
                                                    passes = false;
                                            } catch (Exception e) {
                                                AppUtils.logException(e);
                                            }
                                            if (passes) {
                                                filteredApps.put(appObj);
                                                appObj.toString();
                                            }
                                        }
                                        AdsManager.bannerJson = filteredApps;

                                        // A true "show" turns loaderAllowed off even if
                                        // BANNER_ADS_ENABLED was true.
                                        if (leaderboardObj.has("show") && leaderboardObj.getBoolean("show")) {
                                            AdsManager.loaderAllowed = false;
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
                            if (tileObj.has("enabled") && tileObj.getBoolean("enabled")) {

                                // Height
                                if (tileObj.has("height")) {
                                    AdsManager.refreshSeconds = tileObj.getInt("height");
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
                                        for (int i = 0; i < apps.length(); i++) {
                                            JSONObject appObj = apps.getJSONObject(i);
                                            String packageName = appObj.getString("package");
                                            int contentRating = appObj.getInt("contentRating");
                                            boolean passes = true;
                                            try {
                                                if ("com.galnonia.englishstories".equals(packageName)
                                                        || contentRating > AdsManager.intervalHours)
                                                    passes = false;
                                            } catch (Exception e) {
                                                AppUtils.logException(e);
                                            }
                                            if (passes) {
                                                filteredApps.put(appObj);
                                                appObj.toString();
                                            }
                                        }
                                        AdsManager.remoteItems = filteredApps;
                                    }
                                }

                                // showBanner becomes true whenever the tile config is enabled,
                                // even if no apps survive filtering.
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

                            // Missing "enabled" or "show" count as false.
                            boolean enabled = cfg.has("enabled") ? cfg.getBoolean("enabled") : false;
                            boolean showOnAppExit = cfg.has("show") ? cfg.getBoolean("show") : false;

                            if (cfg.has("height")) {
                                cfg.getInt("height");
                            }

                            if (cfg.has("title")) {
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
                                                    || contentRating > AdsManager.intervalHours)
                                                passes = false;
                                        } catch (Exception e) {
                                            AppUtils.logException(e);
                                        }

                                        if (passes) {
                                            filteredApps.put(appObj);
                                        }
                                    }
                                    if (filteredApps.length() > 0) {
                                        // Picks one surviving app uniformly at random; with 3
                                        // entries the index is 0, 1 or 2.
                                        JSONObject app = filteredApps.getJSONObject(new Random().nextInt(filteredApps.length()));
                                        AdsManager.pendingUrl = app.toString();
                                        app.toString();
                                    }
                                }
                            }

                            // pendingUrl is static, so a value from an earlier fetch still counts
                            // here when this fetch filtered every app out.
                            if (!AdsManager.pendingUrl.isEmpty() && showOnAppExit && enabled) {
                                AdsManager.premiumLoaded = true;
                                MainActivity.loadBannerImage(mainActivity);

                            } else if (!AdsManager.pendingUrl.isEmpty() && enabled) {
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

                    boolean shouldShowRatingPrompt = MainActivity.shouldShowRatingPrompt;
                }
                return;
            case 1:
                ((Map) ((I1_2) this.target).r).remove((k3.i_2) this.holder);
                return;
            case 2:
                removePendingSource(task);
                return;
            default:
                // Same removal as removePendingSource, on a differently typed owner.
                Xs owner = (Xs) this.holder;
                k3.i_2 source = (k3.i_2) this.target;
                synchronized (owner.f) {
                    owner.e.remove(source);
                }
                return;
        }
    }

    /**
     * Same fields as the other constructor with the parameter order changed; kind still selects
     * how target and holder are cast.
     */
    public RemoteConfigCallback(Object holder, k3.i_2 source, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.target = source;
    }

}
