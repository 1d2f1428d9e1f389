/*
 * Displays an HTML file from the app's assets in a WebView, choosing the file from the "LINK"
 * intent extra. Banner setup matches the quote image activity: with AdsManager.bannerEnabled an
 * AdView is built and WebviewTask code 1 is posted to the banner container, otherwise a
 * leaderboard banner is loaded at once. WebviewTask code 0 is scheduled after
 * AppUtils.postDelayMillis, back presses go through AdsManager, and the AdView is paused, resumed
 * and destroyed with the activity.
 */
package com.galnonia.englishstories.activities;

import app.listeners.WebviewTask;

import app.ads.AppUtils;
import app.ads.AdsManager;
import app.ads.MultiHolder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.englishstories.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

public class DetailWebviewActivity extends AppCompatActivity {

    public FirebaseAnalytics analytics;
    public String link = "";
    public Dialog progressDialog = null;
    public AdView adManager = null;
    public FrameLayout adViewContainer = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_shayari_detail);

        try {
            progressDialog = AppUtils.createLoadingDialog(this);
            analytics = FirebaseAnalytics.getInstance(this);

            try { // banner
                adViewContainer = findViewById(R.id.banner_container_web);

                if (AdsManager.bannerEnabled) {
                    adManager = new AdView(this);
                    adViewContainer.post(new WebviewTask(this, 1));
                } else {
                    loadBanner(adViewContainer);
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }

            // get data from intent
            Intent iStart = getIntent();
            link = iStart.getStringExtra("LINK");

            MultiHolder.getInstance(getApplicationContext());
        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(progressDialog);
        }
        // Runs even if the block above failed; if that failure came before the intent was read,
        // link is still "".
        try {
            WebView webView = findViewById(R.id.web_view);

            // configure WebView
            webView.loadUrl("file:///android_asset/" + link); // load Assets HTML file into webview
            // Zoom support is off while the built-in zoom controls are enabled, and the page opens
            // at 30 percent scale over a wide viewport.
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVerticalScrollBarEnabled(true);
            webView.setInitialScale(30);
            webView.getSettings().setUseWideViewPort(true);


            new Handler().postDelayed(new WebviewTask(this, 0), AppUtils.postDelayMillis);

            AdsManager.showInterstitialOrFinish(this, false);
        } catch (Exception e) {
            AppUtils.dismissSafely(progressDialog);
            AppUtils.logException(e);
        }
    }

    /**
     * Only a null container is checked before the banner is requested; its height comes from
     * AdsManager.heightDp.
     */
    public final void loadBanner(FrameLayout adContainer) {
        if (adContainer != null) {
            try {
                adContainer.removeAllViews();
                adContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AdsManager.heightDp));
                AdsManager.showLeaderboardBanner(this, adContainer, analytics);
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // When admob is disabled the activity finishes here, and the impression count and
            // interstitial call below still run afterwards.
            if (AdsManager.admobEnabled == false) {
                finish();
            }

            AdsManager.incrementImpressions();
            AdsManager.showInterstitialOrFinish(this, true);

        } catch (Exception e) {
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

        // After the AdView is destroyed, the container's views are removed and the field cleared.
        if (adViewContainer != null) {
            adViewContainer.removeAllViews();
            adViewContainer = null;
        }
    }

    @Override
    public final void onPause() {
        // The AdView is paused before super.onPause, while onResume resumes it after
        // super.onResume.
        if (adManager != null) {
            adManager.pause();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adManager != null) {
            adManager.resume();
        }
    }
}
