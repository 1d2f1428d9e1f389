/*
 * Runs after the consent flow reports back. It reads whether ads may be requested, saves that flag
 * under KEY_CAN_REQUEST_ADS and, only when allowed, marks consent in AdsManager, preloads stories
 * and sets up the activity's ads.
 */
package app.listeners;

import app.ads.AdsManager;
import com.galnonia.englishstories.activities.MainActivity;
import com.google.android.ump.FormError;

public final class ConsentUpdateHandler {
  public final MainActivity activity;

  public ConsentUpdateHandler(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  public final void onConsentUpdated(FormError consentInfo) {
    MainActivity mainActivity = this.activity;
    boolean canRequestAds = mainActivity.consentInfo.canRequestAds();
    // The flag is saved even when false, so a stored true from an earlier run is overwritten.
    mainActivity.preferences.saveBoolean("KEY_CAN_REQUEST_ADS", canRequestAds);
    if (canRequestAds) {
      AdsManager.adsConsent = true;
      AdsManager.preloadStories(mainActivity.getApplicationContext());
      mainActivity.setupAds();
    }
  }
}
