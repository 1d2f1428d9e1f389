/*
 * Runs a first-launch onboarding of four slides in a ViewPager2, with a row of dot indicators and
 * a button that reads "Next" and then "Start" on the last slide. onCreate goes straight to
 * SplashScreenActivity when the "KEY_APP_ONBOARDING" flag is set, when the stored launch count
 * exceeds 10, or when setup throws. Page changes go through PageChangeDispatcher and button taps
 * through ActionClickListener, both given this activity. finishOnboarding stores the flag and
 * moves on to the splash screen, and every permission result ends onboarding that way.
 */
package com.galnonia.englishstories.activities;

import app.listeners.ActionClickListener;
import app.listeners.PageChangeDispatcher;

import app.adapters.SlideAdapter;

import androidx.core.content.ContextCompat;

import app.ads.AppUtils;
import app.ads.MultiHolder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.models.OnboardingSlide;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class IntroActivity extends AppCompatActivity {

    /**
     * Index of the slide marked active when the indicators are first drawn.
     */
    public static final int START_PAGE = 0;
    public final String screenName = getClass().getSimpleName();
    public SlideAdapter slidesAdapter;
    public FirebaseAnalytics analytics;
    public MultiHolder prefsStore = null;
    public ViewPager2 viewPager = null;
    public LinearLayout indicatorLayout = null;
    public MaterialButton nextButton = null;
    /**
     * Loaded from "KEY_APP_ONBOARDING"; once finishOnboarding saves true, later launches skip the
     * slides.
     */
    public boolean onboardingDone = false;

    /**
     * Saves the flag before leaving, so the slides are not shown again, then starts the splash
     * screen, finishes and applies a slide-left transition.
     */
    public final void finishOnboarding() {
        try {
            prefsStore.saveBoolean("KEY_APP_ONBOARDING", true);

            startActivity(new Intent(this, SplashScreenActivity.class));
            this.finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    // update indicators
    public final void updateIndicators(int currentPos) {
        try {
            // Relies on buildIndicators having added one ImageView per slide; any other child type
            // would fail the cast and be logged.
            int count = indicatorLayout.getChildCount();

            for (int i = 0; i < count; i++) {
                ImageView indicator = (ImageView) indicatorLayout.getChildAt(i);

                if (i == currentPos) {
                    indicator.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sky_indicator_active));
                } else {
                    indicator.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sky_indicator_inactive));
                }
            }

            // display "Start" button at last slide
            if (currentPos == slidesAdapter.items.size() - 1) {
                nextButton.setText("Start");
            } else {
                nextButton.setText("Next");
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    // build Indicators
    public final void buildIndicators() {
        try {
            // One dot per slide, each inactive until updateIndicators marks one active; the single
            // params object gives every dot 8-pixel left and right margins.
            int size = slidesAdapter.items.size();
            ImageView[] indicators = new ImageView[size];
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(8, 0, 8, 0);

            for (int i = 0; i < size; i++) {
                indicators[i] = new ImageView(getApplicationContext());
                indicators[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sky_indicator_inactive));
                indicators[i].setLayoutParams(params);
                indicatorLayout.addView(indicators[i]);
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    // build Slides
    public final void buildSlides() {
        try {
            ArrayList<OnboardingSlide> slides = new ArrayList<>();
            Resources resource = getResources();

            // Slide text and images come from string and drawable resources; slide 4 sets its
            // image before its description, with the same result.
            OnboardingSlide slide1 = new OnboardingSlide();
            slide1.setTitle(resource.getString(R.string.title_intro_1));
            slide1.setDescription(resource.getString(R.string.desc_intro_1));
            slide1.setImage(R.drawable.sky_slide_1);

            OnboardingSlide slide2 = new OnboardingSlide();
            slide2.setTitle(resource.getString(R.string.title_intro_2));
            slide2.setDescription(resource.getString(R.string.desc_intro_2));
            slide2.setImage(R.drawable.sky_slide_2);

            OnboardingSlide slide3 = new OnboardingSlide();
            slide3.setTitle(resource.getString(R.string.title_intro_3));
            slide3.setDescription(resource.getString(R.string.desc_intro_3));
            slide3.setImage(R.drawable.sky_slide_3);

            OnboardingSlide slide4 = new OnboardingSlide();
            slide4.setTitle(resource.getString(R.string.title_intro_4));
            slide4.setImage(R.drawable.sky_slide_4);
            slide4.setDescription(resource.getString(R.string.desc_intro_4));

            slides.add(slide1);
            slides.add(slide2);
            slides.add(slide3);
            slides.add(slide4);

            // slidesAdapter stays null if an exception is caught before this assignment.
            slidesAdapter = new SlideAdapter(slides);

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // installSplashScreen is called before super.onCreate, as the androidx splash screen
        // library requires.
        androidx.core.splashscreen.SplashScreen.installSplashScreen(this); // Impl31 on API 31+, else Impl

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_view);

        // Hides the status bar for the whole intro.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            prefsStore = MultiHolder.getInstance(this);
            onboardingDone = ((SharedPreferences) prefsStore.primary).getBoolean("KEY_APP_ONBOARDING", false);
            int launchCount = ((SharedPreferences) prefsStore.primary).getInt("KEY_APP_LAUNCH_COUNT", 0);

            // A stored count of 11 skips the slides even if onboarding was never finished, while a
            // count of 10 still shows them.
            if (launchCount > 10 || onboardingDone) {
                startActivity(new Intent(this, SplashScreenActivity.class));
                finish();
            } else {
                buildSlides();

                // init views
                viewPager = findViewById(R.id.view_pager);
                viewPager.setAdapter(slidesAdapter);
                indicatorLayout = findViewById(R.id.indicator_layout);
                nextButton = findViewById(R.id.button_next);

                // build Indicators and update by default
                buildIndicators();
                // START_PAGE marks the first dot active and sets the button text before any page
                // change fires.
                updateIndicators(START_PAGE);

                // listen for page changes and next button clicks
                viewPager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 1));
                nextButton.setOnClickListener(new ActionClickListener(0, this));

                // analytics is set only on this path, after the listeners have been registered.
                analytics = FirebaseAnalytics.getInstance(this);
            }
        } catch (Exception e) {
            // On failure the splash screen is opened and this activity is finished.
            startActivity(new Intent(this, SplashScreenActivity.class));
            finish();
            AppUtils.logException(e);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Onboarding ends for every request code, before the result is logged.
        finishOnboarding();
        switch (requestCode) {
            case 111: {
                // Only the first result is checked, and an empty grantResults array, as for an
                // interrupted request, is logged as "NOT ALLOWED".
                AppUtils.logAnalyticsEvent(analytics, screenName, "INTRO_SCREEN_PERMISSION", grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ? "ALLOWED" : "NOT ALLOWED");
            }
            break;
        }
    }
}
