/*
 * Puts a title and body on the message card. A card that is not yet fully opaque is faded in from
 * 0 over 200 ms and made clickable when the fade ends. A card already showing stays in place, and
 * only its two texts are faded in again.
 */
package app.home.ui;

import android.view.View;

public final class ShowMessageRunnable implements Runnable {
    public final HomeViews views;
    public final String title;
    public final String body;

    public ShowMessageRunnable(HomeViews views, String title, String body) {
        this.views = views;
        this.title = title;
        this.body = body;
    }

    @Override
    public final void run() {
        HomeViews views = this.views;
        String title = this.title;
        String body = this.body;
        // Any alpha below 1, such as a card caught mid fade-in at 0.4, takes the full fade path
        // from 0.
        if (views.messageCard.getAlpha() < 1.0F) {
            views.messageCard.animate().cancel();
            views.messageCard.setAlpha(0.0F);
            views.messageCard.animate().setDuration(200L).alpha(1.0F).withEndAction(
                    new EnableMessageCardRunnable(views)
            );
            views.messageTitle.setText(title);
            views.messageBody.setText(body);
            // VISIBLE is needed because HomeViews starts the card as GONE, and the alpha animation
            // alone would not show it.
            views.messageCard.setVisibility(View.VISIBLE);
        } else {
            views.messageTitle.animate().cancel();
            views.messageBody.animate().cancel();
            views.messageTitle.setAlpha(0.0F);
            views.messageBody.setAlpha(0.0F);
            // No duration is set here, so the animator's default is used.
            views.messageTitle.animate().alpha(1.0F);
            views.messageBody.animate().alpha(1.0F);
            views.messageTitle.setText(title);
            views.messageBody.setText(body);
        }
    }
}
