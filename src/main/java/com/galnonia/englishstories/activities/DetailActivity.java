/*
 * Shows stories one per page in a swipeable pager, starting at the story chosen on the previous
 * screen. It also offers reader settings for font, theme and text size, text-to-speech, copy,
 * share, favourite toggling and ads. onCreate reads the chosen story from intent extras and the
 * saved reader settings, then builds a rotated story list from MainActivity.storyList. It then
 * binds views, the pager adapter, the speech engine, the read timer and the two settings lists.
 * Fields such as stories, currentPos, fontSize, lineHeight, currentTypeface and the theme colour
 * resources are shared with the adapter and listener objects that receive this activity, and after
 * changing them the code calls notifyDataSetChanged on the pager adapter. Favourite changes go
 * both to a database task and into MainActivity.storyList, and the speech engine is rebuilt on
 * every resume and shut down on destroy.
 */
package com.galnonia.englishstories.activities;

import app.core2.DelayedAction2;

import app.listeners.NavigationClickListener;
import app.listeners.DetailTask;
import app.listeners.PageChangeDispatcher;
import app.listeners.StoryAdapter;
import app.listeners.StoryTimer;
import app.listeners.TtsInitListener;

import app.adapters.FontAdapter;
import app.adapters.ColorAdapter;

import app.db.UpdateStoryTask;
import app.db.DbRunnable;
import app.db.DbExecutor;

import app.ads.AdsManager;
import app.ads.AppUtils;
import app.ads.ElasticInterpolator;
import app.ads.MultiHolder;

import com.google.common.base.Splitter;

import com.google.common.base.Preconditions;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.models.ImageInfo;
import com.galnonia.englishstories.models.Story;

import app.ui.dispatch.DataRepository;

import androidx.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.android.gms.ads.AdView;

import app.clouddb.CloudDatabase;

public class DetailActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in the constructor to the runtime class's simple name and passed as the category of
     * every analytics event logged here.
     */
    public final String tag;
    /**
     * Text colour resource chosen by applyTheme together with themeColorRes; both stay 0 until
     * applyTheme runs.
     */
    public int accentColorRes;
    public DetailActivity activityContext;
    public DetailActivity self;
    public FrameLayout bannerLayout;
    public AdView bannerAdView;
    public FirebaseAnalytics firebaseAnalytics;
    public RelativeLayout readerSettingsLayout;
    public RelativeLayout rootLayout;
    public Toolbar toolbar;
    public Dialog loadingDialog;
    public String storyId;
    public int storyPos;
    /**
     * Copy of MainActivity.storyList rotated so that index 0 is the story opened, or a single
     * story built from intent extras; currentPos indexes into it.
     */
    public ArrayList stories;
    public StoryTimer storyTimer;
    public TextToSpeech tts;
    public AppCompatImageView ttsButton;
    public AppCompatImageView readerSettingsButton;
    public TextView fontSmallButton;
    public TextView fontLargeButton;
    public TextView fontSizeText;
    public ViewPager2 viewPager;
    public RecyclerView themeRecycler;
    public RecyclerView fontRecycler;
    public ColorAdapter themeAdapter;
    public FontAdapter fontAdapter;
    public DataRepository repository;
    public MultiHolder holder;
    /**
     * Index into stories of the page in view; it starts at 0, which loadStoryList makes the opened
     * story.
     */
    public int currentPos;
    public String storyDescription;
    public String storyTitle;
    public String categoryName;
    /**
     * Asset file names under fonts/; a font id such as readerFont is an index into this array, and
     * setupFontList builds its typefaces in the same order.
     */
    public final String[] fontFiles;
    public boolean swipeQuoteToast;
    public boolean networkAvailable;
    /**
     * Theme position 0 to 7, matching the cases in applyTheme and the names in setupThemeList; 5
     * by default, replaced by the saved value in onCreate.
     */
    public int readerTheme;
    public int readerFont;
    /**
     * Timer length handed to StoryTimer; startReadTimer replaces the 10000 default with its
     * estimate before a timer is started.
     */
    public int readTimeMillis;
    public int currentStoryId;
    public StoryAdapter pagerAdapter;
    /**
     * Read and favourite flags are kept as the strings "0" and "1"; storyFavourite starts from the
     * intent and is toggled by the favourite menu item.
     */
    public String storyRead, storyFavourite;
    public SharedPreferences sharedPrefs;
    public Typeface currentTypeface;
    public boolean ttsEnabled;
    /**
     * Text size kept between 15 and 35 by the size buttons in onClick; onCreate and the larger
     * button set lineHeight to fontSize + 4, and the smaller button lowers both by one, which
     * keeps that gap.
     */
    public int fontSize;
    public int lineHeight;
    public ImageInfo imageInfo;
    public int themeColorRes;
    public CloudDatabase cloudDatabase;

    /**
     * Sets defaults that onCreate overwrites from the intent and saved preferences; readerTheme 5,
     * readerFont 0 and fontSize 18 match the fallback values used when reading preferences.
     */
    public DetailActivity() {
        self = null;
        toolbar = null;
        loadingDialog = null;
        fontSmallButton = null;
        fontLargeButton = null;
        fontSizeText = null;
        themeAdapter = null;
        fontAdapter = null;
        repository = null;
        holder = null;
        currentPos = 0;
        storyDescription = "";
        storyTitle = "";
        categoryName = "";
        fontFiles = new String[]{"limerock.ttf", "bebas.otf", "bpreplay.otf", "comfortaa.ttf", "graduate.ttf", "helvetica.ttf", "oswald.ttf", "platnomor.ttf", "alegreya_bi.otf"};
        swipeQuoteToast = false;
        networkAvailable = false;
        readerTheme = 5;
        readerFont = 0;
        readTimeMillis = 10000;
        currentStoryId = -1;
        pagerAdapter = null;
        sharedPrefs = null;
        activityContext = null;
        currentTypeface = null;
        ttsEnabled = false;
        fontSize = 18;
        lineHeight = 22;
        imageInfo = null;
        cloudDatabase = null;
        tag = getClass().getSimpleName();
    }

    /**
     * Fills stories by rotating the shared list so the chosen story comes first and the stories
     * before it wrap to the end. With five stories and storyPos 2 the order is 2, 3, 4, 0, 1, so
     * currentPos 0 shows the chosen story and swiping forward reaches every other one.
     */
    public final void loadStoryList() {
        try {
            if (MainActivity.storyList != null && MainActivity.storyList.size() > 0) {
                int storiesSize = MainActivity.storyList.size();
                // subList throws when storyPos is greater than the size; the catch below logs it
                // and stories is left empty, because the throw comes before either addAll.
                List<Story> rightList = MainActivity.storyList.subList(this.storyPos, storiesSize);
                List<Story> leftList = MainActivity.storyList.subList(0, this.storyPos);
                this.stories.addAll(rightList);
                this.stories.addAll(leftList);
            } else {
                // Without a shared list, one story is rebuilt from the intent extras; a
                // non-numeric storyId makes parseInt throw, so nothing is added.
                if (this.storyDescription != null) {
                    Story story = new Story();
                    story.setAuthor("");
                    story.setTitle(this.storyTitle);
                    story.setDescription(this.storyDescription);
                    story.setRead(this.storyRead);
                    story.setFavourite(this.storyFavourite);
                    story.setId(Integer.parseInt(this.storyId));
                    this.stories.add(story);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Copies the favourite flag of the page at currentPos into storyFavourite, which the favourite
     * menu item toggles; with no stories the field keeps the value from the intent.
     */
    public final void refreshFavourite() {
        try {
            Story story = null;
            if (this.stories != null && this.stories.size() > 0) {
                story = (Story) this.stories.get(this.currentPos);
            }
            if (story != null) {
                this.storyFavourite = story.favourite;
            }
        } catch (Exception e) {
            AppUtils.dismissSafely(this.loadingDialog);
            AppUtils.logException(e);
        }

    }

    /**
     * Starts a countdown sized to the current story's length only for a story whose read flag is
     * exactly "0" and that has a description; otherwise any running timer is cancelled and none is
     * started.
     */
    public final void startReadTimer() {
        try {
            if (this.stories == null || this.stories.size() == 0) {
                return;
            }

            Story story = (Story) this.stories.get(this.currentPos);
            if (story == null) {
                return;
            }

            String storyRead = story.getRead();
            if (storyRead == null || !storyRead.equals("0") || story.getDescription() == null) {
                if (this.storyTimer != null) {
                    this.storyTimer.cancel();
                    this.storyTimer = null;
                }
                return;
            }

            String storyDescription = story.getDescription();
            // This 15 second fallback stays when the description is empty.
            int readTimeSeconds = 15;

            // Estimated reading time: 300 words per minute, 5 words per second for the rest
            try {
                if (storyDescription != null && !storyDescription.isEmpty()) {
                    int totalWords = 0;
                    try {
                        String[] words;
                        if (!storyDescription.isEmpty()) {
                            words = storyDescription.split("\\s+");
                            totalWords = words.length;
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                    // Integer division gives the whole minutes, and the remainder gives the
                    // leftover words. For 700 words: minutes = 2, the remaining 100 words give 20
                    // seconds, plus 120 makes 140 seconds, so readTimeMillis becomes 140000.
                    int minutes = Math.round(totalWords / 300);
                    readTimeSeconds = Math.round(totalWords % 300 / 5);
                    readTimeSeconds += minutes * 60;
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }

            this.readTimeMillis = readTimeSeconds * 1000;
            // Cancelling first keeps only one StoryTimer live, because startTimer replaces the
            // field without cancelling the old one.
            if (this.storyTimer != null) {
                this.storyTimer.cancel();
                this.storyTimer = null;
            }

            this.startTimer();
        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }

    /**
     * Scans MainActivity.storyList in order for the id held in the storyId field. On a match the
     * index is stored in the story's typeId so the caller can update that exact list entry.
     * Returns null when the list is null, no id matches or storyId is not numeric.
     */
    public final Story findStoryById() {
        try {
            int storyId = Integer.parseInt(this.storyId);
            int size;
            if (MainActivity.storyList != null) {
                size = MainActivity.storyList.size();
                for (int i = 0; i < size; ++i) {
                    Story story = (Story) MainActivity.storyList.get(i);
                    if (story.getId() == storyId) {
                        story.typeId = i;
                        return story;
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        return null;
    }

    public final void initTts() {
        try {
            // The engine is not usable until TtsInitListener is called back; speaking before that
            // callback may be dropped.
            // An engine made before is released first.
            if (this.tts != null) {
                this.tts.shutdown();
            }
            this.tts = new TextToSpeech(this, new TtsInitListener(this, 0));
        } catch (Exception e) {
            AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, this.rootLayout, this.bannerLayout, this.getResources().getString(R.string.tts_init_error));
            AppUtils.logException(e);
        }

    }

    /**
     * Stores the three settings under the same keys onCreate reads back; lineHeight is not stored
     * because onCreate derives it as fontSize + 4.
     */
    public final void saveReaderSettings() {
        try {
            this.holder.saveInt("KEY_READER_FONT_SIZE", this.fontSize);
            this.holder.saveInt("KEY_READER_THEME", this.readerTheme);
            this.holder.saveInt("KEY_READER_FONT", this.readerFont);
        } catch (Exception e) {
            AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, this.rootLayout, this.bannerLayout, this.getResources().getString(R.string.tts_init_error));
            AppUtils.logException(e);
        }

    }

    /**
     * Does nothing unless both the container and AdsManager.bannerJson are non-null. Earlier child
     * views are removed before the banner is shown, and the container is pinned to the parent's
     * bottom with height AdsManager.heightDp.
     */
    public final void loadBannerAd(FrameLayout bannerLayout) {
        try {
            if (bannerLayout != null && AdsManager.bannerJson != null) {
                bannerLayout.removeAllViews();

                RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, AdsManager.heightDp);
                adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bannerLayout.setLayoutParams(adViewLayoutParams);
                AdsManager.showLeaderboardBanner(this, bannerLayout, this.firebaseAnalytics);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }

    /**
     * Loads every font in fontFiles from the fonts/ asset folder and hands them to a horizontal
     * list with readerFont selected. If any file fails to load, the exception skips the remaining
     * steps, so no adapter is attached.
     */
    public final void setupFontList() {
        String[] fontsNameList = this.fontFiles;

        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            this.fontRecycler.setHasFixedSize(true);
            this.fontRecycler.setLayoutManager(layoutManager);
            Typeface[] fonts = new Typeface[fontsNameList.length];

            for (int index = 0; index < fontsNameList.length; ++index) {
                fonts[index] = Typeface.createFromAsset(this.getAssets(), "fonts/" + fontsNameList[index]);
            }
            this.fontAdapter = new FontAdapter();
            this.fontAdapter.selectedPosition = this.readerFont;
            this.fontAdapter.typefaces = fonts;
            this.fontAdapter.context = this;
            this.fontRecycler.setAdapter(this.fontAdapter);
            this.fontAdapter.onItemClickListener = new DelayedAction2(3, this);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }

    /**
     * Builds the horizontal theme picker from eight names whose positions line up with cases 0 to
     * 7 in applyTheme, selecting the saved readerTheme.
     */
    public final void setupThemeList() {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            this.themeRecycler.setHasFixedSize(true);
            this.themeRecycler.setLayoutManager(layoutManager);
            String[] themesNameList = new String[]{"Theme_color1", "Theme_color2", "Theme_color3", "Theme_color4", "Theme_color5", "Theme_color6", "Theme_color7", "Theme_color8"};

            this.themeAdapter = new ColorAdapter();
            this.themeAdapter.selectedPosition = this.readerTheme;
            this.themeAdapter.names = themesNameList;
            this.themeAdapter.listener = new DataRepository(4, this);
            this.themeRecycler.setAdapter(this.themeAdapter);

        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }

    /**
     * Creates the typeface for a font id, which is an index into fontFiles. An id outside 0 to 8
     * throws and is logged, leaving currentTypeface unchanged. With modify true the pager pages
     * are rebound so the new font shows.
     */
    public final void applyFont(int id, boolean modify) {
        try {
            this.currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/" + this.fontFiles[id]);
            if (modify) {
                this.pagerAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }

    /**
     * Maps a theme position to a background colour in themeColorRes and a text colour in
     * accentColorRes. An id outside 0 to 7 matches no case and keeps the previous colours, though
     * modify still rebinds the pages.
     */
    public final void applyTheme(int id, boolean modify) {
        try {
            switch (id) {
                case 0:
                    this.themeColorRes = R.color.reader_bg_white;
                    this.accentColorRes = R.color.reader_dark;
                    break;
                case 1:
                    this.themeColorRes = R.color.reader_bg_cream;
                    this.accentColorRes = R.color.reader_dark;
                    break;
                case 2:
                    this.themeColorRes = R.color.reader_bg_mint;
                    this.accentColorRes = R.color.reader_dark;
                    break;
                case 3:
                    this.themeColorRes = R.color.reader_bg_sky;
                    this.accentColorRes = R.color.reader_dark;
                    break;
                case 4:
                    this.themeColorRes = R.color.reader_bg_sepia;
                    this.accentColorRes = R.color.reader_text_sepia;
                    break;
                case 5:
                    this.themeColorRes = R.color.reader_bg_paper;
                    this.accentColorRes = R.color.reader_text_black;
                    break;
                case 6:
                    this.themeColorRes = R.color.reader_bg_night;
                    this.accentColorRes = R.color.reader_text_night;
                    break;
                case 7:
                    this.themeColorRes = R.color.reader_dark;
                    this.accentColorRes = R.color.reader_text_light;
            }

            if (modify) {
                this.pagerAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }

    /**
     * Passes readTimeMillis as both StoryTimer constructor values. Any existing timer has to be
     * cancelled first, as startReadTimer does, because this overwrites storyTimer.
     */
    public final void startTimer() {
        try {
            this.storyTimer = new StoryTimer(this, this.readTimeMillis, this.readTimeMillis);
            this.storyTimer.start();
        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }

    /**
     * Speaks the current story's title, a run of dots and then the description, with literal
     * backslash-n sequences turned into the platform line separator. The text is cut into
     * fixed-length parts and queued in order with QUEUE_ADD.
     */
    public final void speakStory() {
        try {
            if (this.tts != null && this.tts.isSpeaking()) {
                this.tts.stop();
            }
            String storyTitle = null;
            if (this.stories != null) {
                String storyContent = ((Story) this.stories.get(this.currentPos)).getDescription();
                storyTitle = ((Story) this.stories.get(this.currentPos)).getTitle() + "..... " + storyContent.replace("\\n", System.getProperty("line.separator"));
            }

            if (this.tts != null && this.tts.isSpeaking()) {
                this.tts.stop();
            }

            if (storyTitle != null) {
                // Split the text into parts no longer than the TTS engine accepts
                int maxLength = TextToSpeech.getMaxSpeechInputLength() - 1;
                Preconditions.checkArgument(maxLength > 0, "The length may not be less than 1");
                Iterable parts = (Splitter.fixedLength(maxLength)).split(storyTitle);
                Iterator iterator = parts.iterator();

                while (iterator.hasNext()) {
                    CharSequence partText = (CharSequence) iterator.next();
                    this.tts.speak(partText.toString(), TextToSpeech.QUEUE_ADD, null, null);
                }
            } else {
                AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, this.rootLayout, this.bannerLayout, this.getResources().getString(R.string.tts_init_error));
                AppUtils.logAnalyticsEvent(this.firebaseAnalytics, this.tag, "DETAIL_TEXT_QUOTE", "TTS_ERROR");
            }
        } catch (Exception e) {
            AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, this.rootLayout, this.bannerLayout, this.getResources().getString(R.string.tts_init_error));
            AppUtils.logException(e);
        }

    }

    /**
     * Handles the four reader buttons registered in onCreate. Each click first plays a left-right
     * shake with an elastic interpolator and hides the keyboard; any other id returns without
     * logging.
     */
    @Override
    public void onClick(View view) {
        String eventName = null;
        if (view != null) {
            Animation elementAnimation = AnimationUtils.loadAnimation(this, R.anim.left_right);
            ElasticInterpolator interpolator = new ElasticInterpolator();
            interpolator.decay = 0.01D;
            interpolator.frequency = 5.0D;
            elementAnimation.setInterpolator(interpolator);
            view.startAnimation(elementAnimation);
        }

        AppUtils.hideKeyboard(this);
        int id = view.getId();
        String eventCategory = this.tag;

        if (id == R.id.reader_tts) {
            // Turning speech on speaks the whole story from the start, and turning it off stops
            // current speech; onResume resets ttsEnabled to off every time.
            if (this.ttsEnabled) {
                this.ttsEnabled = false;
                if (this.tts != null && this.tts.isSpeaking()) {
                    this.tts.stop();
                }
                this.ttsButton.setImageResource(R.mipmap.ic_speaker);
                eventName = "TTS_OFF";
            } else {
                this.ttsEnabled = true;
                this.speakStory();

                this.ttsButton.setImageResource(R.mipmap.ic_speaker_on);
                eventName = "TTS_ON";
            }
            AppUtils.logAnalyticsEvent(this.firebaseAnalytics, eventCategory, "DETAIL_TEXT_QUOTE", eventName);
            AdsManager.incrementImpressions();
        } else {
            if (id == R.id.reader_settings) {
                // Hiding a visible panel saves the settings and returns early, so no analytics
                // event is logged when the panel closes.
                if (this.readerSettingsLayout.getVisibility() != View.INVISIBLE && this.readerSettingsLayout.getVisibility() != View.GONE) {
                    this.readerSettingsLayout.setVisibility(View.GONE);
                    this.readerSettingsLayout.clearFocus();
                    this.saveReaderSettings();
                    return;
                }

                this.readerSettingsLayout.setVisibility(View.VISIBLE);
                this.fontSizeText.setText(this.fontSize + "");
                eventName = "SHOW_READER_VIEW";
            } else if (id == R.id.font_size_small) {
                // The floor is 15. At size 18 with lineHeight 22, one click gives 17 and 21; at 15
                // nothing changes but the click is still logged.
                if (this.fontSize > 15) {
                    --this.fontSize;
                    --this.lineHeight;
                    this.fontSizeText.setText(this.fontSize + "");
                    this.pagerAdapter.notifyDataSetChanged();
                }

                eventName = "FONT_SMALL";
            } else {
                if (id != R.id.font_size_large) {
                    return;
                }

                // The ceiling is 35; lineHeight is set to fontSize + 4 rather than incremented, so
                // at 34 a click gives 35 and 39.
                if (this.fontSize < 35) {
                    ++this.fontSize;
                    this.lineHeight = this.fontSize + 4;
                    this.fontSizeText.setText(this.fontSize + "");
                    this.pagerAdapter.notifyDataSetChanged();
                }

                eventName = "FONT_LARGE";
            }
            AppUtils.logAnalyticsEvent(this.firebaseAnalytics, eventCategory, "READER_SETTINGS", eventName);
        }

    }

    /**
     * Order matters: intent extras and saved settings are read before loadStoryList, and stories
     * exists before the pager adapter is created in the second block. The two try blocks are
     * separate, so a failure in the first still lets the views be bound.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_detail);
        this.activityContext = this;

        try {
            this.self = this;
            this.loadingDialog = AppUtils.createLoadingDialog(this);
            this.networkAvailable = AppUtils.isNetworkAvailable(this);
            this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            cloudDatabase = CloudDatabase.getInstance();
            try {
                this.bannerLayout = this.findViewById(R.id.banner_container);
                // When bannerEnabled is set, loading the banner is deferred to a post on the
                // layout so it runs after the view is measured.
                if (AdsManager.bannerEnabled) {
                    this.bannerAdView = new AdView(this);
                    this.bannerLayout.post(new DetailTask(this, 0));
                } else {
                    loadBannerAd(bannerLayout);
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }

            Intent intent = this.getIntent();
            // STORY_POS is an index into MainActivity.storyList and drives the rotation in
            // loadStoryList; when the extra is missing it is 0.
            this.storyPos = intent.getIntExtra("STORY_POS", 0);
            this.storyId = intent.getStringExtra("STORY_ID");
            this.storyDescription = intent.getStringExtra("STORY_DESCRIPTION");
            this.categoryName = intent.getStringExtra("STORY_CATEGORY_NAME");
            this.storyTitle = intent.getStringExtra("STORY_TITLE");
            this.storyRead = intent.getStringExtra("STORY_READ");
            this.storyFavourite = intent.getStringExtra("STORY_FAVOURITE");
            this.repository = new DataRepository(this);
            this.holder = MultiHolder.getInstance(this.getApplicationContext());
            // Saved reader settings fall back to theme 5, font 0 and size 18, the same values the
            // constructor sets.
            this.swipeQuoteToast = ((SharedPreferences) this.holder.primary).getBoolean("KEY_SWIPE_QUOTE_TOAST", false);
            this.readerTheme = ((SharedPreferences) this.holder.primary).getInt("KEY_READER_THEME", 5);
            this.readerFont = ((SharedPreferences) this.holder.primary).getInt("KEY_READER_FONT", 0);
            this.fontSize = ((SharedPreferences) this.holder.primary).getInt("KEY_READER_FONT_SIZE", 18);
            this.lineHeight = this.fontSize;
            this.lineHeight += 4;
            // Created here, before loadStoryList, because that method only appends to it.
            this.stories = new ArrayList();
            this.imageInfo = new ImageInfo();
            this.imageInfo.setImgUrl("");
            this.imageInfo.setImgAuthor("Image by ");
            this.imageInfo.setId(1);
            this.sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
            this.loadStoryList();
        } catch (Exception e) {
            AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, this.rootLayout, this.bannerLayout, this.getResources().getString(R.string.tts_init_error));
            AppUtils.logException(e);
            AppUtils.dismissSafely(this.loadingDialog);
        }

        try {
            this.toolbar = this.findViewById(R.id.toolbar);
            this.toolbar.setTitle("");
            this.setSupportActionBar(this.toolbar);
            this.toolbar.setNavigationOnClickListener(new NavigationClickListener(4, this));

            // A missing or empty category name falls back to the app name.
            if (this.categoryName == null || this.categoryName.isEmpty()) {
                this.categoryName = this.getResources().getString(R.string.app_name);
            }

            this.rootLayout = this.findViewById(R.id.root_layout);
            this.readerSettingsLayout = this.findViewById(R.id.reader_settings_layout);
            this.ttsButton = this.findViewById(R.id.reader_tts);
            this.readerSettingsButton = this.findViewById(R.id.reader_settings);
            this.fontSmallButton = this.findViewById(R.id.font_size_small);
            this.fontLargeButton = this.findViewById(R.id.font_size_large);
            this.fontSizeText = this.findViewById(R.id.font_size_text);
            this.themeRecycler = this.findViewById(R.id.theme_recycler_view);
            this.fontRecycler = this.findViewById(R.id.font_recycler_view);
            this.fontSmallButton.setOnClickListener(this);
            this.fontLargeButton.setOnClickListener(this);
            this.ttsButton.setOnClickListener(this);
            this.readerSettingsButton.setOnClickListener(this);

            try {
                this.viewPager = this.findViewById(R.id.pager);
                this.pagerAdapter = new StoryAdapter(this, this);
                this.viewPager.setAdapter(this.pagerAdapter);
                this.viewPager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 0));
            } catch (Exception e) {
                AppUtils.logException(e);
            }

            // These run after the pager is set up. startReadTimer and refreshFavourite work on
            // currentPos 0, the opened story, and the two settings lists are built after
            // readerTheme and readerFont are loaded, so their selection matches the saved values.
            this.initTts();
            this.startReadTimer();
            this.refreshFavourite();
            this.setupThemeList();
            this.setupFontList();
            (new Handler()).postDelayed(new DetailTask(this, 1), AppUtils.postDelayMillis);
            AdsManager.showInterstitialOrFinish(this, false);
        } catch (Exception e) {
            AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, this.rootLayout, this.bannerLayout, this.getResources().getString(R.string.tts_init_error));
            AppUtils.logException(e);
            AppUtils.dismissSafely(this.loadingDialog);
        }

    }

    /**
     * Handles the copy, share, favourite and speech-settings menu items; every branch ends by
     * returning the superclass result.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        String eventMsg = null;
        AppUtils.vibrateShort(this);
        int id = item.getItemId();
        String eventCategory = this.tag;

        if (id == R.id.copy) {
            try {
                String copyContent = "";
                AppUtils.vibrateShort(this);
                AdsManager.incrementImpressions();
                // The copied text is the title, a blank line and then the description after
                // AppUtils.replaceBrTags, with literal backslash-n sequences turned into line
                // separators; with no story at currentPos an empty string is copied.
                if (this.stories != null && this.stories.get(this.currentPos) != null) {
                    Story story = (Story) this.stories.get(this.currentPos);
                    String content = story.getDescription();
                    if (content != null) {
                        content = AppUtils.replaceBrTags(content);
                        content = content.replace("\\n", System.getProperty("line.separator"));
                    }

                    String title = story.getTitle();
                    copyContent = title + ":\n\n" + content;
                }

                copyContent = copyContent.substring(0, copyContent.length());
                ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("", copyContent);
                clipboardManager.setPrimaryClip(clipData);
                AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, this.rootLayout, this.bannerLayout, this.getResources().getString(R.string.content_copied));
                // The interstitial is only attempted when a speech engine exists and is not
                // speaking.
                if (this.tts != null && !this.tts.isSpeaking()) {
                    AdsManager.showInterstitialOrFinish(this, false);
                }
                AppUtils.logAnalyticsEvent(this.firebaseAnalytics, eventCategory, "DETAIL_TEXT_QUOTE", "COPY_CONTENT");
            } catch (Exception e) {
                AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, this.rootLayout, this.bannerLayout, this.getResources().getString(R.string.tts_init_error));
                AppUtils.logException(e);
            }
        } else if (id == R.id.share) {
            try {
                AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, this.rootLayout, this.bannerLayout, this.getResources().getString(R.string.prepare_share_msg));
                String shareContent = "";
                if (this.stories != null && this.stories.get(this.currentPos) != null) {
                    Story story = (Story) this.stories.get(this.currentPos);
                    String description = story.getDescription();
                    if (description != null) {
                        description = AppUtils.replaceBrTags(description);
                        description = description.replace("\\n", System.getProperty("line.separator"));
                    }

                    String content = story.getTitle();
                    // The shared text has the same shape as the copied text, followed by the
                    // AppUtils install message.
                    shareContent = content + ":\n\n" + description + ":\n\n" + AppUtils.buildInstallMessage(this.activityContext);
                }

                shareContent = shareContent.substring(0, shareContent.length());
                // ACTION_SEND with plain text, wrapped in a chooser titled with the share string.
                Intent i = new Intent("android.intent.action.SEND");
                i.setType("text/plain");
                i.putExtra("android.intent.extra.TEXT", shareContent);
                this.startActivity(Intent.createChooser(i, this.getResources().getString(R.string.share)));
                AppUtils.logAnalyticsEvent(this.firebaseAnalytics, eventCategory, "DETAIL_TEXT_QUOTE", "SHARE_CONTENT");
            } catch (Exception e) {
                AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, this.rootLayout, this.bannerLayout, this.getResources().getString(R.string.tts_init_error));
                AppUtils.logException(e);
            }
        } else if (id == R.id.add_favourite) {
            try {
                // Toggle: "0" becomes "1" and any other value becomes "0"; a null storyFavourite
                // throws here and reaches the catch before anything is written.
                String updatedFavourite = "0";
                if (this.storyFavourite.equals("0")) {
                    updatedFavourite = "1";
                }
                this.storyFavourite = updatedFavourite;

                if (this.stories != null && this.stories.get(this.currentPos) != null) {
                    Story storyResult = (Story) this.stories.get(this.currentPos);
                    String bookId = String.valueOf(storyResult.getId());
                    UpdateStoryTask bookmark = new UpdateStoryTask("BOOKMARK", updatedFavourite, bookId);
                    DelayedAction2 dao = (DelayedAction2) this.repository.target;
                    // The database write is queued on DbExecutor with the target taken from
                    // repository, while the in-memory story is updated at once.
                    DbExecutor.execute(new DbRunnable(dao, bookmark, 1));
                    ((Story) this.stories.get(this.currentPos)).setFavourite(this.storyFavourite);
                    // MainActivity.storyList is updated too, at the index findStoryById recorded
                    // in typeId; that lookup searches by the storyId field.
                    storyResult = this.findStoryById();
                    if (storyResult != null) {
                        int storyTypeId = storyResult.getTypeId();
                        if (MainActivity.storyList.get(storyTypeId) != null) {
                            ((Story) MainActivity.storyList.get(storyTypeId)).setFavourite(this.storyFavourite);
                        }
                    }
                }

                if (updatedFavourite.equals("1")) {
                    eventMsg = this.getString(R.string.marked_as_favourite);
                } else {
                    eventMsg = this.getString(R.string.unmarked_from_favourite);
                }
                AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, this.rootLayout, this.bannerLayout, eventMsg);
                if (this.tts != null && !this.tts.isSpeaking()) {
                    AdsManager.showInterstitialOrFinish(this, false);
                }
                AppUtils.logAnalyticsEvent(this.firebaseAnalytics, eventCategory, "DETAIL_TEXT_QUOTE", "MARK_FAV");
            } catch (Exception e) {
                AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, this.rootLayout, this.bannerLayout, this.getResources().getString(R.string.tts_init_error));
                AppUtils.dismissSafely(this.loadingDialog);
                AppUtils.logException(e);
            }
        } else if (id == R.id.tts_settings) {
            Intent intent = new Intent();
            // Opens the system text-to-speech settings screen through its action string, in a new
            // task.
            intent.setAction("com.android.settings.TTS_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
            AppUtils.logAnalyticsEvent(this.firebaseAnalytics, eventCategory, "DETAIL_TEXT_QUOTE", "CHANGE_SPEAKER");
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * super.onBackPressed runs first. With AdMob disabled the activity finishes directly;
     * otherwise AdsManager is called with true as its second argument and an impression is
     * counted. Any exception falls back to finish.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        try {
            if (!AdsManager.admobEnabled) {
                this.finish();
            } else {
                AdsManager.showInterstitialOrFinish(this, true);
                AdsManager.incrementImpressions();
            }
        } catch (Exception e) {
            this.finish();
            AppUtils.logException(e);
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_story, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Releases resources in turn: destroys the banner ad, empties and drops the banner container,
     * cancels the read timer and closes the repository. It then stops and shuts down the speech
     * engine. Each step is null-checked, so teardown still runs after a partial onCreate.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.bannerAdView != null) {
            this.bannerAdView.destroy();
        }

        if (this.bannerLayout != null) {
            this.bannerLayout.removeAllViews();
            this.bannerLayout = null;
        }

        if (this.storyTimer != null) {
            this.storyTimer.cancel();
            this.storyTimer = null;
        }

        if (this.repository != null) {
            this.repository.close();
            this.repository = null;
        }

        if (this.tts != null && this.tts.isSpeaking()) {
            this.tts.stop();
        }

        if (this.tts != null) {
            this.tts.stop();
            this.tts.shutdown();
        }
    }

    /**
     * Pauses the banner and stops any speech while the activity is not in front.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (this.bannerAdView != null) {
            this.bannerAdView.pause();
        }

        if (this.tts != null && this.tts.isSpeaking()) {
            this.tts.stop();
        }
    }

    /**
     * initTts shuts down the previous engine and builds a new one, so every resume, including the
     * first one after onCreate, replaces the engine. Speech is then marked off and the button icon
     * is reset to match.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.bannerAdView != null) {
            this.bannerAdView.resume();
        }

        this.initTts();
        this.ttsEnabled = false;
        this.ttsButton.setImageResource(R.mipmap.ic_speaker);
        MultiHolder.decodeStoredKey();
    }

}
