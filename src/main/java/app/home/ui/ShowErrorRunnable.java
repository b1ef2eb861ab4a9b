package app.home.ui;

import android.view.View;

/**
 * The interrupted look: the loading animation fades out and the two hints show.
 */
public final class ShowErrorRunnable implements Runnable {
    public final HomeViews views;

    public ShowErrorRunnable(HomeViews views) {
        this.views = views;
    }

    @Override
    public final void run() {
        views.loadingAnimation.animate().cancel();
        views.loadingAnimation.animate().alpha(0.0F);
        views.hintText.setVisibility(View.VISIBLE);
        views.hintSubtext.setVisibility(View.VISIBLE);
        views.resetUi();
    }
}
