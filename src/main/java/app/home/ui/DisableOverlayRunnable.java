/*
 * Makes the overlay close button ignore clicks; HomeViews.showOverlay posts it 200 ms after
 * showing the overlay.
 */
package app.home.ui;

public final class DisableOverlayRunnable implements Runnable {
    public final HomeViews views;

    public DisableOverlayRunnable(HomeViews viewController) {
        this.views = viewController;
    }

    @Override
    public final void run() {
        views.overlayCloseButton.setClickable(false);
    }
}
