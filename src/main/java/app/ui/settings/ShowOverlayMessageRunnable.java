/*
 * Shows a title and message on the settings overlay. A hidden or partly faded overlay fades in
 * over 200 ms and becomes clickable when the fade ends. An overlay that is already fully shown
 * keeps its place and only fades the new texts in.
 */
package app.ui.settings;

import android.view.View;

/**
 * The message goes into messageText and the title into titleText.
 */
public final class ShowOverlayMessageRunnable implements Runnable {
    public final SettingsViewHolder ui;
    public final String message;
    public final String title;

    @Override
    public final void run() {
        SettingsViewHolder ui = this.ui;
        String message = this.message;
        String title = this.title;

        // Any alpha below 1, including an overlay that is mid fade-out, takes the fade-in path.
        if(ui.overlay.getAlpha() < 1f)
        {
            // Cancelling drops any pending fade-out end action, so HideOverlayRunnable cannot hide
            // the overlay or clear the texts set below.
            ui.overlay.animate().cancel();
            ui.overlay.setAlpha(0f);
            ui.overlay.animate()
                    .setDuration(200)
                    .alpha(1f)
                    .withEndAction(new EnableOverlayClicksRunnable(ui));

            ui.messageText.setText(message);
            ui.titleText.setText(title);
            ui.overlay.setVisibility(View.VISIBLE);
        }
        else
        {
            // When the overlay is fully shown, only the two texts restart from alpha 0, so a new
            // message visibly replaces the old one.
            ui.messageText.animate().cancel();
            ui.titleText.animate().cancel();

            ui.messageText.setAlpha(0f);
            ui.titleText.setAlpha(0f);
            ui.messageText.animate().alpha(1f);
            ui.titleText.animate().alpha(1f);

            ui.messageText.setText(message);
            ui.titleText.setText(title);
        }
    }

    public ShowOverlayMessageRunnable(SettingsViewHolder settingsViewHolder, String message, String title){
        this.ui = settingsViewHolder;
        this.message = message;
        this.title = title;
    }
}
