/*
 * Shows the about screen: the app version, a description, and three actions (share, rate,
 * feedback), each reachable from both a button and its text label. onCreate sets this activity as
 * the click listener on all six views, and onClick dispatches on the view id. Rating opens the
 * store page only when a network is available; otherwise a snackbar reports the error.
 */
package com.galnonia.englishstories.activities;

import app.listeners.NavigationClickListener;

import app.ads.AppUtils;
import app.ads.AdsManager;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.galnonia.englishstories.R;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate and used as the Context for every AppUtils call in onClick.
     */
    public AboutActivity activity = null;
    public LinearLayout adContainer = null;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        try {
            activity = AboutActivity.this;
            adContainer = findViewById(R.id.adContainer);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(getResources().getString(R.string.MENITEM_ABOUT_LABEL));
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(0, this));
            // Reads versionName from the installed package info; if this lookup throws, the catch
            // skips all the listener wiring after it, so the buttons get no click handling.
            String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            AppCompatTextView tvVersion = findViewById(R.id.tvVersion);
            AppCompatTextView tvAppDescription = findViewById(R.id.tvAppDescription);
            // For example, a versionName of 1.2 shows as "version: 1.2".
            tvVersion.setText("version: " + versionName);
            tvAppDescription.setText(getResources().getString(R.string.ABOUT_APP_DESCRIPTION));
            findViewById(R.id.btnShareApp).setOnClickListener(this);
            findViewById(R.id.btnRate).setOnClickListener(this);
            findViewById(R.id.btnFeedback).setOnClickListener(this);
            findViewById(R.id.tvShareApp).setOnClickListener(this);
            findViewById(R.id.tvRate).setOnClickListener(this);
            findViewById(R.id.tvFeedback).setOnClickListener(this);
            // Runs last, so every view is already set up when it is called.
            AdsManager.showInterstitialOrFinish(activity, false);
        } catch (final Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public void onClick(final View view) {
        // Vibration happens on every click, including ids that fall through to the default case.
        AppUtils.vibrateShort(activity);
        // Button and label ids share each case, so tapping either one gives the same action.
        switch (view.getId()) {
            case R.id.tvShareApp:
            case R.id.btnShareApp:
                AppUtils.shareApp(activity);
                break;
            case R.id.tvRate:
            case R.id.btnRate:
                // Offline the store is not opened; the snackbar call is given adContainer and the
                // tapped view.
                if (AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.openPlayStore(activity, "com.galnonia.englishstories");
                } else {
                    AppUtils.showSnackbar(-1, adContainer, view, getString(R.string.INTERNET_ERROR_MSG));
                }
                break;
            case R.id.tvFeedback:
            case R.id.btnFeedback:
                AppUtils.sendFeedbackEmail(activity);
                break;
            default:
                break;
        }
    }
}
