package app.home.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs the pulse again until it has played total times; after each one the target is put back at
 * its resting scale.
 */
public final class PulseAnimatorListener extends AnimatorListenerAdapter {
    public final PulseAnimationHelper pulse;
    public int count;
    public final int total;

    public PulseAnimatorListener(PulseAnimationHelper pulse, int count, int total) {
        this.pulse = pulse;
        this.count = count;
        this.total = total;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        pulse.target.setScaleX(1.0F);
        pulse.target.setScaleY(1.0F);
        pulse.target.setAlpha(0.6F);
        if (count < total) {
            count++;
            pulse.animator.start();
        }
    }
}
