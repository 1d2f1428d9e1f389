package app.ads;

/**
 * Playback events are accepted and ignored.
 */
public final class VideoPlayListener extends m2.o_2 {
	@Override
	public final void a() {
		// nothing to do
	}
}
