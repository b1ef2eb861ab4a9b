/*
 * Replaces the home screen's flag image with the given drawable and makes it fully opaque at once,
 * unlike the fading swap in SetFlagAnimatedRunnable.
 */
package app.home.ui;

import android.graphics.drawable.Drawable;

/**
 * Swaps in the new flag at once, fully shown.
 */
public final class SetFlagInstantRunnable implements Runnable {
    public final HomeViews views;
    public final Drawable flag;

    public SetFlagInstantRunnable(HomeViews views, Drawable flag) {
        this.views = views;
        this.flag = flag;
    }

    @Override
    public final void run() {
        views.flagView.setImageDrawable(flag);
        views.flagView.setAlpha(1.0F);
    }
}
