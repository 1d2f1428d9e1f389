/*
 * Renders the CREDITS string resource, written as HTML, as styled text with tappable links under a
 * toolbar titled from MENUITEM_CREDITS_LABEL, then calls showInterstitialOrFinish with false.
 */
package com.galnonia.englishstories.activities;

import app.listeners.NavigationClickListener;

import app.ads.AppUtils;
import app.ads.AdsManager;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galnonia.englishstories.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Displays credits and attributions for resources used in the app.
 */
public class CreditsActivity extends AppCompatActivity {

  /**
   * Set in onCreate and passed to the ad call.
   */
  public CreditsActivity activity = null;

  @Override public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_credits);
    try {
      activity = CreditsActivity.this;
      Toolbar toolbar = findViewById(R.id.toolbar);
      toolbar.setTitle(getResources().getString(R.string.MENUITEM_CREDITS_LABEL));
      setSupportActionBar(toolbar);
      toolbar.setNavigationOnClickListener(new NavigationClickListener(3, this));
      TextView tvCredits = findViewById(R.id.tvCredits);
      // Html.fromHtml parses the markup into spans, so link tags become URLSpans.
      tvCredits.setText(Html.fromHtml(getResources().getString(R.string.CREDITS)));
      // LinkMovementMethod makes those URL spans respond to taps; without it the links would show
      // but do nothing.
      tvCredits.setMovementMethod(LinkMovementMethod.getInstance());
      AdsManager.showInterstitialOrFinish(activity, false);
    } catch (final Exception e) {
      // A failure here leaves the screen with only what was set before the throw.
      AppUtils.logException(e);
    }
  }
}
