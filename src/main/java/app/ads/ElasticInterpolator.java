/*
 * Maps animation progress t to 1 − e^(−t/decay)·cos(frequency·t), giving 0 at t = 0 and swings
 * around 1 that shrink exponentially.
 */
package app.ads;

import android.view.animation.Interpolator;

public final class ElasticInterpolator implements Interpolator {
    public double decay;
    public double frequency;

    @Override
    public final float getInterpolation(float input) {
        return (float) ((Math.pow(Math.E, -input / this.decay) * -1.0d * Math.cos(this.frequency * input)) + 1.0d);
    }
}
