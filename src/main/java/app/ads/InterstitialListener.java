/*
 * Records interstitial load results in AdsManager: c() clears the ad, ends the pending request and
 * counts a failure, while e() stores the ad and attaches a FullScreenListener through its binder.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.k8;

import s2.AdManagerBinder;

public final class InterstitialListener extends v2.InterstitialAdLoadCallback {

	@Override
	public final void c(final LoadAdError err) {
		AdsManager.interstitialAd = null;
		AdsManager.interstitialRequested = false;
		AdsManager.failureCount++;
	}

	@Override
	public final void e(final Object ad) {
		AdsManager.interstitialAd = (v2.InterstitialAd) ad;
		AdsManager.interstitialRequested = false;

		// assign an inner listener
		if (AdsManager.interstitialAd != null)
			try {
				final FullScreenListener listener = new FullScreenListener();
				// A cast failure here is caught by the outer handler.
				final k8 asyncAd = (k8) ad;
				try {
					final AdManagerBinder manager = asyncAd.c;
					if (manager != null)
						manager.s0(new s2.FullScreenContentCallbackBinder(listener));
				} catch (RemoteException e) {
					cc.i("#007 Could not call remote method.", e);
				}
			} catch (Exception e) {
				AppUtils.logException(e);
			}
		// Reached even if attaching the listener failed, because both exceptions are caught above.
		AdsManager.failureCount = 0;
	}
}
