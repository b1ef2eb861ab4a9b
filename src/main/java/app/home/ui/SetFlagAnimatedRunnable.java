package app.home.ui;

import android.graphics.drawable.Drawable;

/**
 * End action of the flag fade-out: the new flag goes in and fades back in over 150 ms.
 */
public final class SetFlagAnimatedRunnable implements Runnable {
    public final HomeViews views;
    public final Drawable flag;

    public SetFlagAnimatedRunnable(HomeViews views, Drawable flag) {
        this.views = views;
        this.flag = flag;
    }

    @Override
    public final void run() {
        views.flagView.setImageDrawable(flag);
        views.flagView.animate().alpha(1.0F).setDuration(150L);
    }
}
