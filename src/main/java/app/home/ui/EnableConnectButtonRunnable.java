/*
 * Lets the connect button take clicks again; HomeViews posts it 500 ms after building the screen.
 */
package app.home.ui;

public final class EnableConnectButtonRunnable implements Runnable {
    public final HomeViews views;

    public EnableConnectButtonRunnable(HomeViews views) {
        this.views = views;
    }

    @Override
    public final void run() {
        views.connectButton.setClickable(true);
    }
}
