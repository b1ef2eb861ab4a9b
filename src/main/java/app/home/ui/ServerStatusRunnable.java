package app.home.ui;

import com.free.vpn.ninja.application.homeManager.homeController;

import java.util.List;

public final class ServerStatusRunnable implements Runnable {
    public final homeController.ServerStatusCallback owner;
    public final String string;
    public final List list;
    public final boolean bool;

    public ServerStatusRunnable(homeController.ServerStatusCallback owner, String string, List list, boolean bool) {
        this.owner = owner;
        this.string = string;
        this.list = list;
        this.bool = bool;
    }

    @Override
    public final void run() {
        // list needs at least two items, and index 1 is the body. Passing true forces the message
        // even when the same title is already showing.
        owner.homeController.homeViews.showMessage(this.string, (String) this.list.get(1), true, this.bool);
    }
}
