/*
 * Handles the positive tap on the main screen's rating prompt. It thanks the user, hides the
 * banner, opens the app's store page and records that the app was rated. It also logs the chosen
 * stars, updates the AdsManager impression count and turns off further rating prompts.
 */
package app.listeners;

import android.view.View;

import app.ads.AdsManager;
import app.ads.AppUtils;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.MainActivity;

public final class RatingDialogClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final float[] ratings;

  public RatingDialogClickListener(MainActivity mainActivity, float[] fArr) {
    this.activity = mainActivity;
    this.ratings = fArr;
  }

  @Override
  public void onClick(View view) {
    MainActivity mainActivity = this.activity;
    mainActivity.getClass();
    AppUtils.vibrateShort(mainActivity);
    AppUtils.showSnackbar(-1, mainActivity.rootLayout, mainActivity.adContainer, mainActivity.getResources().getString(R.string.thank_you));
    MainActivity.bannerCard.setVisibility(View.GONE);
    AppUtils.openPlayStore(mainActivity, mainActivity.getPackageName());
    AppUtils.markAppRated(mainActivity.preferences);

    AppUtils.logAnalyticsEvent(mainActivity.analytics,
            mainActivity.screenName,
            "RATING_TAP",
            "DASH_TRUE_" + this.ratings[0]);
    AdsManager.incrementImpressions();
    // Both flags are set; the static one is shared by all MainActivity instances in the process.
    mainActivity.hasRated = true;
    MainActivity.shouldShowRatingPrompt = false;
  }
}
