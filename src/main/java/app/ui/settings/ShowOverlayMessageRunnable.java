package app.ui.settings;

import android.view.View;

/**
 * The headline goes into messageText and the detail into errorText.
 */
public final class ShowOverlayMessageRunnable implements Runnable {
    public final SettingsViewHolder ui;
    public final String headline;
    public final String detail;

    @Override
    public final void run() {
        SettingsViewHolder ui = this.ui;
        String headline = this.headline;
        String detail = this.detail;

        // Alpha below 1 means hidden or mid-fade. Cancelling stops a running fade-out, so its end
        // action does not hide the overlay again.
        if(ui.overlay.getAlpha() < 1f)
        {
            ui.overlay.animate().cancel();
            ui.overlay.setAlpha(0f);
            // Overlay clicks are enabled only once the 200 ms fade-in completes.
            ui.overlay.animate()
                    .setDuration(200)
                    .alpha(1f)
                    .withEndAction(new EnableOverlayClicksRunnable(ui));

            ui.messageText.setText(headline);
            ui.errorText.setText(detail);
            ui.overlay.setVisibility(View.VISIBLE);
        }
        else
        {
            // When the overlay is already fully shown, only the two texts fade in again with the
            // new content.
            ui.messageText.animate().cancel();
            ui.errorText.animate().cancel();

            ui.messageText.setAlpha(0f);
            ui.errorText.setAlpha(0f);
            ui.messageText.animate().alpha(1f);
            ui.errorText.animate().alpha(1f);

            ui.messageText.setText(headline);
            ui.errorText.setText(detail);
        }
    }

    public ShowOverlayMessageRunnable(SettingsViewHolder settingsViewHolder, String headline, String detail){
        this.ui = settingsViewHolder;
        this.headline = headline;
        this.detail = detail;
    }
}
