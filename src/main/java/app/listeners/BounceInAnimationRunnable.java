/*
 * Plays a bounce-in animation on the main activity's notification toggle when run, lasting 1500 ms
 * and repeated three times.
 */
package app.listeners;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galnonia.englishstories.activities.MainActivity;

public final class BounceInAnimationRunnable implements Runnable {
    public final MainActivity activity;

    public BounceInAnimationRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        // A null toggle skips the animation entirely instead of handing playOn a missing view.
        if (mainActivity.notificationToggle != null) {
            YoYo.with(Techniques.BounceIn).duration(1500).repeat(3).playOn(mainActivity.notificationToggle);
        }
    }
}
