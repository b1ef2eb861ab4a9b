/*
 * Fades the settings overlay to transparent over 200 ms after turning off its clicks, then hands
 * off to HideOverlayRunnable, which removes the overlay from layout and clears its texts.
 */
package app.ui.settings;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FadeOutOverlayRunnable implements Runnable {
    public final SettingsViewHolder ui;

    @Override
    public final void run() {
        SettingsViewHolder ui = this.ui;
        // Cancelling a running fade-in also drops its end action, so EnableOverlayClicksRunnable
        // cannot re-enable clicks after they are turned off below.
        ui.overlay.animate().cancel();

        ui.overlay.setClickable(false);
        ((ConstraintLayout) ui.overlay.getChildAt(0)).getChildAt(1).setClickable(false);
        ((ConstraintLayout) ui.overlay.getChildAt(0)).getChildAt(2).setClickable(false);

        ui.overlay.animate()
                .setDuration(200)
                .alpha(0f)
                .withEndAction(new HideOverlayRunnable(ui));
    }

    public FadeOutOverlayRunnable(SettingsViewHolder settingsViewHolder){
        this.ui = settingsViewHolder;
    }
}
