/*
 * Frees the MediaPlayer passed at construction when playback completes, resetting it before
 * release; a null player is ignored.
 */
package app.notification;

import android.media.MediaPlayer;

public final class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {
        public final MediaPlayer mp;

        public PlayerReleaseListener(MediaPlayer mp) {
            this.mp = mp;
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (mp != null) {
                mp.reset();
                mp.release();
            }
        }
    }
