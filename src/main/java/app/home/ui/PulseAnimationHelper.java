package app.home.ui;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * State of the connect button's pulse: the view it animates, its width when set up and the
 * animator.
 */
public class PulseAnimationHelper {
    public View target;
    public int width;
    public ObjectAnimator animator;
}
