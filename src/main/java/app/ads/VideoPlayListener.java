/*
 * Video lifecycle callback whose a() override does nothing.
 */
package app.ads;

import com.google.android.gms.ads.VideoLifecycleCallbacks;

public final class VideoPlayListener extends VideoLifecycleCallbacks {
	@Override
	public final void a() {
		// nothing to do
	}
}
