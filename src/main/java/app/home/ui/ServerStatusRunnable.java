package app.home.ui;

import com.free.vpn.ninja.application.homeManager.homeController;

import java.util.List;

public final class ServerStatusRunnable implements Runnable {
    public final homeController.ServerStatusCallback owner;
    public final String title;
    public final List alertArgs;
    public final boolean positiveButton;

    public ServerStatusRunnable(homeController.ServerStatusCallback owner, String title, List alertArgs, boolean positiveButton) {
        this.owner = owner;
        this.title = title;
        this.alertArgs = alertArgs;
        this.positiveButton = positiveButton;
    }

    @Override
    public final void run() {
        // alertArgs needs at least two items, and index 1 is the body. Passing true forces the
        // message even when the same title is already showing.
        owner.homeController.homeViews.showMessage(this.title, (String) this.alertArgs.get(1), true, this.positiveButton);
    }
}
