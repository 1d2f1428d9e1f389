/*
 * Displays the article held in MainActivity.selectedArticle, with its ads, text-to-speech and
 * related list. onCreate binds the views, reads the saved text-size level and the notification
 * extras, starts ad setup and a background DashboardTask, and then calls loadArticle. loadArticle
 * fills the title, metadata, image and WebView body from that shared field. It also sets titleText
 * and contentText, which speakArticle reads aloud, so speech reflects whichever article was loaded
 * last. onItemClick replaces selectedArticle from the articles list and runs loadArticle again,
 * while the lifecycle methods pause, resume and release the AdView, native ad, adapter ads and
 * TextToSpeech engine.
 */
package com.galnonia.englishstories.activities;

import app.core2.DelayedAction;

import app.listeners.NavigationClickListener;
import app.listeners.DashboardTask;
import app.listeners.DetailArticleClickListener;
import app.listeners.DetailArticleTask;
import app.listeners.ErrorReporter;
import app.listeners.ImageLoadCallback;
import app.listeners.MoreAppsClickListener;
import app.listeners.TtsInitListener;

import app.adapters.CustomRequestBuilder;
import app.adapters.CustomRequestManager;
import app.adapters.ItemClickListener;
import app.adapters.ArticleListAdapter;

import androidx.core.content.ContextCompat;

import app.ads.AdsManager;
import app.ads.AppUtils;

import com.google.common.base.Preconditions;

import com.google.common.base.Splitter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.speech.tts.TextToSpeech;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.ads.K6;
import com.google.android.gms.internal.ads.O5_2;
import com.google.android.gms.internal.ads.R5_2;
import com.google.android.gms.internal.ads.Wb;
import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.k6;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.models.Article;

import androidx.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdLoader;
import ads.VideoSettings;

import org.json.JSONArray;
import org.json.JSONObject;

import adclient.AdClientHolder;
import adclient.AdRequestData;
import adclient.AdRequestDraft;
import adclient.AdRequestParcels;
import adclient.VideoSettingsParcel;

import app.worker.SequentialExecutorWorker;

import nativeads.NativeAdHolder;

/**
 * Shows one article from MainActivity.selectedArticle: HTML body in a WebView, optional
 * text-to-speech, banner, native and cross-promo ads. Tapping a related item swaps
 * selectedArticle and reloads this same activity in place.
 */
public class DetailArticleActivity extends AppCompatActivity implements ItemClickListener
{
    /**
     * Fallback text-size level used when no level has been saved; onCreate passes the level, saved
     * or default, to AppUtils.roundToStep.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * Passed as the source tag in every analytics event this activity logs.
     */
    public final String simpleName = getClass().getSimpleName();
    // Views
    public AppCompatImageView sourceButton, speakButton, imageFrame, articleImage;
    public TextView tagView, authorView, imageCreditView, sourceLink, titleView, disclaimerButton;
    public LinearLayout promoLayout, relatedLayout;
    /**
     * onItemClick casts the entries it looks up here to Article, so only Article objects should be
     * stored in this raw list.
     */
    public ArrayList articles = new ArrayList<>();
    public RelativeLayout rootLayout = null, errorLayout = null;
    public Dialog loadingDialog = null;
    public SharedPreferences prefs = null;
    public WebView contentWebView = null;
    /**
     * Set to this in onCreate and null until then; passed to showInterstitialOrFinish and to the
     * context check and Glide call in loadPromoBanner.
     */
    public DetailArticleActivity activity = null;
    public NestedScrollView scrollView = null;
    public RecyclerView relatedList;
    /**
     * Cleared on every onResume. onItemClick checks it to decide whether to restart speech for the
     * newly loaded article.
     */
    public boolean speechOn = false;
    public NativeAdHolder nativeAd;
    public TextToSpeech tts;
    public ArticleListAdapter listAdapter;
    public FirebaseAnalytics analytics;
    public AdView adView;
    public FrameLayout adContainer;
    /**
     * returnedFromTtsSettings is set when the system TTS settings screen is opened, so onResume
     * rebuilds the engine once and then clears it. ttsSupported is cleared if creating the engine
     * throws, and it gates speaking, stopping and shutdown.
     */
    public boolean returnedFromTtsSettings = false, ttsSupported = true;
    /**
     * contentText holds the plain-text body and titleText the title, both used for speech.
     * serveUrl comes from the SERVE_URL extra, and while it stays empty the notification image
     * path is skipped.
     */
    public String contentText = "", titleText = "", serveUrl = "";
    // Article content as received, before conversion to plain text
    public String rawContent;
    /**
     * Size in sp. onCreate replaces it with the rounded saved level, and the title is drawn 4 sp
     * larger than the body.
     */
    public float textSize = 17.0F;
    /**
     * Cleared after its first use in loadArticle, so any later in-place reload builds the image
     * URL the ordinary way.
     */
    public boolean fromNotification = false;

    /**
     * Shuts down any existing engine before creating a new one, so repeated calls from onResume
     * bind only one engine at a time. The outcome of engine start-up goes to TtsInitListener. If
     * construction throws, ttsSupported is turned off, which makes speakArticle show the
     * not-supported message from then on.
     */
    public final void initTextToSpeech()
    {
        try
        {
            if (tts != null)
                tts.shutdown();
            tts = new TextToSpeech(this, new TtsInitListener(this, 1));
        }
        catch (Exception e)
        {
            ttsSupported = false;
            AppUtils.showSnackbar(-1, rootLayout, adContainer,
                    getResources().getString(R.string.error));
            AppUtils.logAnalyticsEvent(analytics, simpleName, "DETAIL_ARTICLE",
                    "TTS_ERROR");
            AppUtils.logException(e);
        }
    }

    /**
     * Also called from onItemClick for in-place reloads, so every view it touches is set or reset
     * on each call. Any exception shows the error layout and closes the loading dialog rather than
     * letting the activity fail.
     */
    public final void loadArticle()
    {
        try
        {
            // Without a selected article there is nothing to show, so the dialog is closed and the
            // error layout takes its place.
            if (MainActivity.selectedArticle == null)
            {
                AppUtils.dismissSafely(loadingDialog);
                errorLayout.setVisibility(View.VISIBLE);
                AppUtils.showSnackbar(-1, rootLayout,
                        adContainer, getString(R.string.error));
            }
            else
            {
                AdsManager.showInterstitialOrFinish(activity, false);
                contentText = MainActivity.selectedArticle.getContent();
                titleText = MainActivity.selectedArticle.getTitle();
                // The assignment inside the argument stores the HTML in rawContent before the call
                // converts it. contentText then becomes the Spanned text with its markup dropped.
                contentText = AppUtils.htmlToSpanned
                        (rawContent = contentText).toString();
                // Masking with 0xFFFFFF drops the alpha byte so the value fits a CSS colour, for
                // example 0xFF1A2B3C becomes 0x1A2B3C and gives "#1a2b3c".
                String bgColor = "#" +
                        Integer.toHexString(ContextCompat.getColor(this,
                                R.color.colorAccentDark) & 0xFFFFFF);
                String textColor = "#" +
                        Integer.toHexString(ContextCompat.getColor(this,
                                R.color.textColorSecondary) & 0xFFFFFF);
                String htmlContent = AppUtils.wrapHtmlWithStyle(rawContent,
                        textSize, bgColor, textColor);
                // Using the asset folder as base URL lets relative references inside the article
                // HTML resolve against the app's bundled assets.
                contentWebView.loadDataWithBaseURL("file:///android_asset/", htmlContent,
                        "text/html; charset=UTF-8", null, null);
                titleView.setText(titleText);
                // Keeps the title 4 sp above the body, for example 17 becomes 21 sp.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize + 4);
                // Author, image credit and source button are hidden or cleared when the value is
                // null or empty, so an in-place reload shows none of the previous article's values.
                if (MainActivity.selectedArticle.getAuthor() != null &&
                        !MainActivity.selectedArticle.getAuthor().isEmpty())
                {
                    authorView.setText("By " + MainActivity.selectedArticle.getAuthor().trim());
                    authorView.setVisibility(View.VISIBLE);
                }
                else
                    authorView.setVisibility(View.GONE);
                if (MainActivity.selectedArticle.getImgSrc() != null &&
                        !MainActivity.selectedArticle.getImgSrc().trim().isEmpty())
                {
                    imageCreditView.setText("Image by " +
                            MainActivity.selectedArticle.getImgSrc().trim());
                }
                else
                    imageCreditView.setText("");
                if(MainActivity.selectedArticle.getSrc() != null &&
                        !MainActivity.selectedArticle.getSrc().isEmpty())
                {
                    // LinkMovementMethod makes link spans in this text respond to taps; the click
                    // listener attached in onCreate also stays on the view.
                    sourceLink.setText(AppUtils.htmlToSpanned("<u><i> View Source </i></u>"));
                    sourceLink.setMovementMethod(LinkMovementMethod.getInstance());
                    sourceLink.setTextColor(getResources()
                            .getColor(R.color.colorPrimary));
                    sourceButton.setVisibility(View.VISIBLE);
                }
                else
                    sourceButton.setVisibility(View.GONE);
                tagView.setVisibility(View.GONE);
                imageFrame.setBackgroundResource(R.drawable.bg_article_card);
                String imageUrl = MainActivity.selectedArticle.getImgPath();
                // Notification launches resolve the image against the server URL from the intent
                // and log the code extracted from that URL. The flag is then cleared so a later
                // reload takes the buildUrl branch.
                if (fromNotification && !serveUrl.isEmpty())
                {
                    imageUrl = AppUtils.resolveUrl(imageUrl, serveUrl);
                    fromNotification = false;
                    String code = AppUtils.extractServerCode(serveUrl);
                    AppUtils.logAnalyticsEvent(analytics,
                            simpleName, "DETAIL_ARTICLE", code);
                }
                else
                {
                    imageUrl = AppUtils.buildUrl(imageUrl);
                }
                // The same drawable serves as placeholder and error image, so a failed load leaves
                // the frame looking as it did while loading.
                Glide.with(this)
                        .load(imageUrl)
                        .error(R.drawable.bg_rounded_corners_blur_transparent)
                        .placeholder(R.drawable.bg_rounded_corners_blur_transparent)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(articleImage);
                // Handler() binds to the calling thread's looper, the UI thread here, so the
                // deferred DetailArticleTask step runs there after AppUtils.postDelayMillis, once
                // the views above have been filled.
                new Handler().postDelayed(new DetailArticleTask(this, 0),
                        AppUtils.postDelayMillis);
                AdsManager.showInterstitialOrFinish(activity, false);
            }
        }
        catch (Exception e)
        {
            errorLayout.setVisibility(View.VISIBLE);
            AppUtils.showSnackbar(-1, rootLayout,
                    adContainer, getString(R.string.error));
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
        }
    }

    /**
     * Does nothing unless AdsManager.nativeDetailEnabled is set. Failures at any stage are only
     * logged, so a missing native ad never blocks the article.
     */
    public final void loadNativeAd()
    {
        if (AdsManager.nativeDetailEnabled)
        {
            try
            {
                AdLoader.Builder builder = new AdLoader.Builder(this,
                        getString(R.string.article_native_ad_unit_id));
                // The loaded native ad is delivered to this DelayedAction, built with index 4 and
                // this activity.
                builder.forNativeAd(new DelayedAction(4, this));
                com.google.android.gms.internal.ads.A_2 optionsBuilder =
                        new com.google.android.gms.internal.ads.A_2(5);
                optionsBuilder.r = true;
                VideoSettings adOptions = new VideoSettings(optionsBuilder);
                try
                {
                    // Native ad options are set through the builder's delegate. A RemoteException
                    // here is logged and loading continues without these options.
                    builder.delegate.setNativeAdOptions(new K6(4, false, -1, false,
                            1, new VideoSettingsParcel(adOptions), false, 0, 0, false));
                }
                catch (RemoteException e)
                {
                    cc.h("Failed to specify native ad options", e);
                }
                builder.withAdListener(new ErrorReporter(0));
                AdLoader adLoader = builder.build();
                AdRequestDraft adRequestBuilder = new AdRequestDraft();
                // Registers one fixed device id as a test device for this request.
                adRequestBuilder.testDeviceIds
                        .add("B3EEABB8EE11C2BE770B684D95219ECB");
                AdRequestData adRequest = new AdRequestData(adRequestBuilder);
                // Start loading the ad.
                Context context = adLoader.context;
                R5_2.a(context);
                // When both boolean flags read true, the load is handed to Wb.b.execute through a
                // SequentialExecutorWorker and the method returns early. Otherwise the request
                // goes straight to the loader's delegate below.
                if (((Boolean) k6.c.s()).booleanValue())
                {
                    O5_2 flag = R5_2.K8;
                    if (((Boolean) AdClientHolder.INSTANCE.flags.get(flag)).booleanValue())
                    {
                        Wb.b.execute(new SequentialExecutorWorker(3, adLoader, adRequest, false));
                        return;
                    }
                }
                try
                {
                    // A RemoteException from the direct load is logged; the outer catch logs
                    // anything else.
                    adLoader.delegate.loadAd(AdRequestParcels.create(context, adRequest));
                }
                catch (RemoteException e)
                {
                    cc.e("Failed to load ad.", e);
                }
            }
            catch (Exception e)
            {
                AppUtils.logException(e);
            }
        }
    }

    /**
     * Runs first among onCreate's setup steps and looks up adContainer itself. The native ad load
     * depends only on AdsManager.admobEnabled, independent of which banner branch was taken.
     */
    public final void setupAds()
    {
        try
        {
            adContainer = findViewById(R.id.detailAdContainer);
            // With the loader allowed, an AdView is created and the rest of the setup is
            // posted to the container. Posting defers it until the container has been laid out.
            // Otherwise a leaderboard banner is placed right away.
            if (AdsManager.bannerEnabled)
            {
                adView = new AdView(this);
                adContainer.post(new DetailArticleTask(this, 2));
            }
            else
            {
                showBannerAd(adContainer);
            }
            if (AdsManager.admobEnabled)
                loadNativeAd();
        }
        catch (Exception e)
        {
            AppUtils.logException(e);
        }
    }

    /**
     * Leaves the container untouched when it is null or when AdsManager.bannerJson is null.
     * Otherwise it clears any earlier banner before placing the leaderboard.
     */
    public final void showBannerAd(FrameLayout container)
    {
        try
        {
            if (container != null)
            {
                if (AdsManager.bannerJson != null)
                {
                    container.removeAllViews();
                    // AdsManager.heightDp goes straight into LayoutParams, which reads its size
                    // arguments as pixels.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            AdsManager.heightDp);
                    // The bottom-alignment rule takes effect only when the container's parent is a
                    // RelativeLayout.
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    container.setLayoutParams(params);
                    AdsManager.showLeaderboardBanner(this, container, analytics);
                }
            }
        }
        catch (Exception e)
        {
            AppUtils.logException(e);
        }
    }

    /**
     * Shows a cross-promo for one entry from AdsManager.remoteItems, picked at random. It needs
     * MainActivity.showBanner, a non-empty array and promoLayout; otherwise nothing changes.
     */
    public final void loadPromoBanner()
    {
        try
        {
            if (MainActivity.showBanner &&
                    AdsManager.remoteItems != null &&
                    promoLayout != null)
            {
                JSONArray remoteItems = AdsManager.remoteItems;
                int size = remoteItems.length();
                if (size > 0)
                {
                    Random random = new Random();
                    int selection = random.nextInt(size);
                    JSONObject object =  remoteItems.getJSONObject(selection);
                    // An entry is used only if it has both "package" and "bannerUrl" keys and the
                    // activity context is still alive, so a bad pick simply shows no promo this
                    // time.
                    if (object != null && object.has("package")
                            && object.has("bannerUrl") && AppUtils.isContextAlive(activity))
                    {
                        String bannerUrl = object.getString("bannerUrl");
                        String packageName = object.getString("package");
                        String getUrl = AppUtils.buildUrl(bannerUrl);
                        // Takes the last dot-separated segment, for example "com.example.reader"
                        // gives "reader"; a name without dots is used whole.
                        String appName = packageName.split("\\.")[
                                packageName.split("\\.").length - 1];
                        TextView promoText = findViewById(R.id.crossPromoText);
                        AppCompatImageView promoImage = findViewById(R.id.crossPromoImage2);
                        promoText.setText(MainActivity.moreAppsTitle);
                        promoImage.setOnClickListener(new MoreAppsClickListener(this,
                                packageName, appName, 0));
                        // Image loading is caught separately, so a Glide failure leaves the text
                        // and click listener that were already set.
                        try
                        {
                            RequestBuilder target =
                                    ((CustomRequestBuilder) ((CustomRequestManager) Glide.with(activity))
                                            .asCustomBuilder().load(getUrl)).withCenterStrategy();
                            target.into(new ImageLoadCallback(
                                            this, promoImage, appName, 0));
                        }
                        catch (Exception e)
                        {
                            AppUtils.logException(e);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            AppUtils.logException(e);
        }
    }

    /**
     * Reads the title followed by the body. stop() first clears anything still queued, so a new
     * request replaces the old speech.
     */
    public final void speakArticle()
    {
        String tag = simpleName;
        try
        {
            if (ttsSupported)
            {
                String text = titleText + "..... " + contentText;
                if (tts != null)
                {
                    tts.stop();
                }
                if (text != null)
                {
                    // Each chunk is one character shorter than the engine's input limit. With a
                    // limit of 4000, a 9000-character text splits into 3999, 3999 and 1002.
                    int maxLength = TextToSpeech.getMaxSpeechInputLength() - 1;
                    Preconditions.checkArgument(maxLength > 0, "The length may not be less than 1");
                    Splitter messageSplitter = Splitter.fixedLength(
                            maxLength);
                    // Splitter.fixedLength cuts purely by character count, so chunks may break
                    // mid-word. QUEUE_ADD plays them back in order.
                    for (String chunk : (List<String>) messageSplitter.splitToList(text))
                    {
                        tts.speak(chunk,
                                TextToSpeech.QUEUE_ADD, null, null);
                    }
                }
                else
                {
                    AppUtils.showSnackbar(-1, rootLayout,
                            adContainer, getResources().getString(R.string.error));
                    AppUtils.logAnalyticsEvent(analytics, simpleName,
                            "DETAIL_ARTICLE", "TTS_ERROR");
                }
            }
            else
            {
                // Reached after initTextToSpeech failed, so the user gets the not-supported
                // message instead of an attempt to speak.
                AppUtils.showSnackbar(-1, rootLayout,
                        adContainer, getResources().getString(R.string.tts_not_supported));
                AppUtils.logAnalyticsEvent(analytics,
                        tag, "DETAIL_ARTICLE", "TTS_NOT_SUPPORTED");
            }
        }
        catch (Exception e)
        {
            AppUtils.showSnackbar(-1, rootLayout,
                    adContainer, getResources().getString(R.string.error));
            AppUtils.logAnalyticsEvent(analytics, tag,
                    "DETAIL_ARTICLE", "TTS_ERROR");
            AppUtils.logException(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The layout must be set before the try block, because every findViewById below depends on
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_detail_layout);
        try
        {
            activity = this;
            rootLayout = findViewById(R.id.articleRootLayout);
            loadingDialog = AppUtils.createLoadingDialog(this);
            analytics = FirebaseAnalytics.getInstance(this);
            // Runs before preferences are read and before most views are bound, and it looks up
            // its own container.
            setupAds();
            prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            int savedFontLevel = prefs.getInt(getString(R.string.textSizeLevelKey),
                    DEFAULT_INT);
            // The saved level is turned into the sp size that loadArticle uses for the body and
            // the title.
            textSize = AppUtils.roundToStep(savedFontLevel);
            // Intent action handling
            Intent intent = getIntent();
            // Both extras are read only when present, so ordinary launches keep fromNotification
            // false and serveUrl empty.
            if (intent.hasExtra("IS_FROM_NOTIFICATION"))
            {
                fromNotification = intent.getBooleanExtra("IS_FROM_NOTIFICATION", false);
            }
            if (intent.hasExtra("SERVE_URL"))
            {
                serveUrl = intent.getStringExtra("SERVE_URL");
            }
            Toolbar toolbar = findViewById(R.id.articleToolbar);
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener
                    (new NavigationClickListener(6, this));
            // UI
            errorLayout = findViewById(R.id.errorLayout);
            scrollView = findViewById(R.id.nestedScroll);
            speakButton = findViewById(R.id.fontSizeButton);
            sourceButton = findViewById(R.id.sourceButton);
            titleView = findViewById(R.id.articleTitle);
            articleImage = findViewById(R.id.articleImage);
            authorView = findViewById(R.id.authorName);
            imageCreditView = findViewById(R.id.imageSource);
            sourceLink = findViewById(R.id.articleLink);
            disclaimerButton = findViewById(R.id.ttsButton);
            tagView = findViewById(R.id.articleTag);
            imageFrame = findViewById(R.id.articleImageLayout);
            contentWebView = findViewById(R.id.htmlContent);
            relatedLayout = findViewById(R.id.relatedLayout);
            promoLayout = findViewById(R.id.crossPromoLayout);
            relatedList = findViewById(R.id.relatedList);
            // The four views share one listener class; the second argument, 0 to 3, tells the
            // handlers apart.
            sourceLink.setOnClickListener(new DetailArticleClickListener(this, 0));
            speakButton.setOnClickListener(new DetailArticleClickListener(this, 1));
            sourceButton.setOnClickListener(new DetailArticleClickListener(this, 2));
            disclaimerButton.setOnClickListener(new DetailArticleClickListener(this, 3));
            // DashboardTask with index 1 runs off the UI thread on its own single-thread executor,
            // created anew on each onCreate.
            Executors.newSingleThreadExecutor().execute(new DashboardTask(1,this));
        }
        catch (Exception e)
        {
            errorLayout.setVisibility(View.VISIBLE);
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
        }
        // Called outside the try block, so the load is attempted even if setup above threw;
        // loadArticle then handles its own errors.
        loadArticle();
    }

    /**
     * Looks the tapped item up by id in articles and loads the match in place. The loading dialog
     * is shown here and, if an exception occurs, dismissed in the catch.
     */
    @Override
    public final void onItemClick(int position, View view, Object item)
    {
        try
        {
            AppUtils.vibrateShort(this);
            AdsManager.incrementImpressions();
            Article selectedItem =
                    (Article) item;
            int id = selectedItem.getId();
            ArrayList list = articles;
            // The position comes from AppUtils.indexOfId, and the code then reads the list at that
            // index directly.
            int index = AppUtils.indexOfId(id, list);
            if (list != null && list.size() > 0)
            {
                if (list.get(index) != null)
                {
                    MainActivity.selectedArticle =
                            (Article) list.get(index);
                    if (MainActivity.selectedArticle != null)
                    {
                        loadingDialog.show();
                        // fling(0) stops any ongoing fling. Scrolling by minus the current offsets
                        // returns the view to 0,0 over 250 ms.
                        scrollView.fling(0);
                        scrollView.smoothScrollBy
                                (- scrollView.getScrollX(),
                                        - scrollView.getScrollY(),
                                        250); // smoothScrollTo's duration, without nested scrolling
                        errorLayout.setVisibility(View.GONE);
                        if (listAdapter != null)
                        {
                            // The adapter's ads are destroyed before the reload.
                            listAdapter.destroyAds();
                        }
                        loadArticle();
                        // If speech was on, the current speech is stopped and DetailArticleTask
                        // with index 1 runs 2.5 s later, after the new article has loaded.
                        if (speechOn)
                        {
                            if (ttsSupported)
                            {
                                if (tts != null)
                                {
                                    tts.stop();
                                }
                            }
                            new Handler().postDelayed(new DetailArticleTask(this, 1),
                                    2500L);
                        }
                        if (list.get(index) != null)
                        {
                            AppUtils.logAnalyticsEvent(analytics, simpleName, "DETAIL_ARTICLE",
                                    "Read more: " + ((Article)
                                            list.get(index)).id);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
    }

    @Override
    public final void onBackPressed()
    {
        // The rest of the method still runs after super.onBackPressed returns.
        super.onBackPressed();
        try
        {
            // With AdMob enabled, the back press counts an impression and goes through
            // showInterstitialOrFinish with true; otherwise, or on any exception, the activity
            // finishes directly.
            if(AdsManager.admobEnabled)
            {
                AdsManager.incrementImpressions();
                AdsManager.showInterstitialOrFinish(this, true);
            }
            else
            {
                finish();
            }
        }
        catch (Exception e)
        {
            finish();
            AppUtils.logException(e);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_article, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public final void onDestroy()
    {
        // Releases everything the activity holds: the banner, the native ad, the adapter's ads and
        // the speech engine. adContainer is emptied and then nulled.
        super.onDestroy();
        if(adView != null)
            adView.destroy();
        if(nativeAd != null)
            nativeAd.destroy();
        if (adContainer!= null)
        {
            adContainer.removeAllViews();
            adContainer = null;
        }
        if(listAdapter != null)
            listAdapter.destroyAds();
        // The engine is stopped before shutdown, and only when it was created without error.
        if(ttsSupported && tts != null)
        {
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem)
    {
        try
        {
            int menuItemId = menuItem.getItemId();
            AppUtils.vibrateShort(this);
            // Opens the system TTS settings screen through its action string in a new task. The
            // flag makes onResume rebuild the engine so changed settings take effect.
            if (menuItemId == R.id.item_tts_settings)
            {
                Intent intent = new Intent();
                intent.setAction("com.android.settings.TTS_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                returnedFromTtsSettings = true;
            }
            // This event is logged for every selected menu item, whichever item it was.
            AppUtils.logAnalyticsEvent(analytics,
                    simpleName, "DETAIL_ARTICLE", "TTS_SETTINGS");
        }
        catch (Exception e)
        {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
        // Returning the superclass result lets the base class handle items this method does not.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause()
    {
        // Speech stops whenever the activity is paused, which is why onResume resets the speaking
        // state.
        super.onPause();
        if(adView != null)
            adView.pause();
        if(ttsSupported && tts != null)
            tts.stop();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        if(adView != null)
            adView.resume();
        if (ttsSupported)
        {
            // The engine is rebuilt only after a trip to the TTS settings screen, and only if it
            // was created without error before.
            if (returnedFromTtsSettings)
            {
                initTextToSpeech();
                returnedFromTtsSettings = false;
            }
        }
        // Speech was stopped in onPause, so the flag and the button icon are reset to the idle
        // state.
        speechOn = false;
        speakButton.setImageResource(R.drawable.ic_grapic_eq);
    }
}
