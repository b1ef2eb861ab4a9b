package app.home.ui;

/**
 * Puts the connect label back in step with statusText, fully shown.
 */
public final class ResetUiRunnable implements Runnable {
    public final HomeViews views;

    public ResetUiRunnable(HomeViews views) {
        this.views = views;
    }

    @Override
    public final void run() {
        views.connectLabel.animate().cancel();
        views.connectLabel.setAlpha(1.0F);
        views.connectLabel.setText(views.statusText);
    }
}
