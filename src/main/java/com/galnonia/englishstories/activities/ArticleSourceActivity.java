/*
 * Shows an article's source page in a WebView, driven by intent extras: SOURCE_URL is loaded,
 * SOURCE_TITLE becomes the action-bar title, and SHOW_SOURCE decides whether the source button
 * appears. That button's listener is built with the same URL.
 */
package com.galnonia.englishstories.activities;

import app.listeners.NavigationClickListener;
import app.listeners.MultiActionClickListener;
import listeners.WebViewClientListener;

import app.ads.AppUtils;
import app.ads.AdsManager;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.galnonia.englishstories.R;

import androidx.appcompat.app.AppCompatActivity;

public class ArticleSourceActivity extends AppCompatActivity {

    public ArticleSourceActivity activity = null;
    public Dialog loadingDialog = null;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_source);
        // Created before the try so the catch can dismiss it even when a later setup step throws.
        loadingDialog = AppUtils.createLoadingDialog(this);
        try {
            activity = ArticleSourceActivity.this;
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(1, this));
            String sourceUrl = getIntent().getStringExtra("SOURCE_URL");
            String sourceTitle = getIntent().getStringExtra("SOURCE_TITLE");
            // Defaults to false, so the source button stays hidden unless the caller passes true.
            boolean isShowSource = getIntent().getBooleanExtra("SHOW_SOURCE", false);
            // setSupportActionBar runs just above, so the action bar exists here; a missing title
            // extra gives a null title.
            getSupportActionBar().setTitle(sourceTitle);
            WebView webView = findViewById(R.id.webView);
            // JavaScript is switched on before the URL is loaded, so pages that need it can run
            // their scripts.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClientListener(0, activity));
            webView.loadUrl(sourceUrl);
            AppCompatImageView btnArticleSource = findViewById(R.id.btnArticleSource);
            btnArticleSource.setOnClickListener(new MultiActionClickListener(activity, 0, sourceUrl));
            // GONE rather than INVISIBLE, so the hidden button takes up no space.
            btnArticleSource.setVisibility(isShowSource ? View.VISIBLE : View.GONE);
            AdsManager.showInterstitialOrFinish(activity, false);
        } catch (final Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
        }
    }
}
