package app.ads;

/**
 * Playback events are accepted and ignored.
 */
public final class VideoPlayListener extends m2.VideoLifecycleCallbacks {
	@Override
	public final void a() {
		// nothing to do
	}
}
