/*
 * Maps animation progress t to 1 − e^(−t/0.05)·cos(frequency·t): exactly 0 at t = 0, then swings
 * around 1 with fast-shrinking overshoot, so it is essentially 1 by t = 1.
 */
package app.keno.ui;

import android.view.animation.Interpolator;

/**
 * Damped cosine curve that starts at 0 and settles at 1.
 */
public final class DampedCosineInterpolator implements Interpolator {

    public final double frequency;

    public DampedCosineInterpolator(double freq) {
        super();
        this.frequency = freq;
    }

    @Override
    public final float getInterpolation(float input) {
        return (float) (Math.pow(Math.E, -input / 0.05) * -1f * Math.cos(frequency * input) + 1f);
    }
}
