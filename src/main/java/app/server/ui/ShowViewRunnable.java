package app.server.ui;

public final class ShowViewRunnable implements Runnable {
    public final ServerListLoaderThread owner;

    public ShowViewRunnable(ServerListLoaderThread owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ServerListLoaderThread owner = this.owner;
        // 0 is View.VISIBLE. The pager fades from fully transparent to opaque in 250 ms.
        owner.adapter.pager.setVisibility(0);
        owner.adapter.pager.animate().cancel();
        owner.adapter.pager.setAlpha(0.0F);
        owner.adapter.pager.animate().setDuration(250L).alpha(1.0F);
    }
}
