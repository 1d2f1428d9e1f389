/*
 * Plays the tada animation on the main activity's header image when run, lasting 1500 ms and
 * repeated five times.
 */
package app.listeners;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galnonia.englishstories.activities.MainActivity;

public final class TadaAnimationRunnable implements Runnable {
    public final MainActivity activity;

    public TadaAnimationRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        // Nothing happens while the header image is null.
        if (mainActivity.headerImage != null) {
            YoYo.with(Techniques.Tada).duration(1500).repeat(5).playOn(mainActivity.headerImage);
        }
    }
}
