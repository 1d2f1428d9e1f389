/*
 * Keeps AdsManager's interstitial fields in step with full-screen events: d(), b() and f() drop
 * the stored ad, and feedbackShown is set only by f().
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenListener extends FullScreenContentCallback {

	@Override
	public final void d() {
		AdsManager.interstitialAd = null;
		AdsManager.feedbackShown = false;
	}

	@Override
	public final void b() {
		AdsManager.interstitialAd = null;
		AdsManager.feedbackShown = false;
	}

	/**
	 * Clears the flag but keeps interstitialAd.
	 */
	@Override
	public final void a() {
		AdsManager.feedbackShown = false;
	}

	@Override
	public final void f() {
		AdsManager.interstitialAd = null;
		AdsManager.feedbackShown = true;
	}
}
