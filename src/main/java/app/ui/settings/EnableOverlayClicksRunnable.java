/*
 * Makes the settings overlay and two of its inner views clickable again, and runs as the end
 * action of the overlay fade-in started by ShowOverlayMessageRunnable.
 */
package app.ui.settings;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EnableOverlayClicksRunnable implements Runnable {
    public final SettingsViewHolder ui;

    @Override
    public final void run() {
        SettingsViewHolder ui = this.ui;
        // Children 1 and 2 of the overlay's first ConstraintLayout child are the same views
        // FadeOutOverlayRunnable disables, so the two classes must agree on these indexes.
        ui.overlay.setClickable(true);
        ((ConstraintLayout) ui.overlay.getChildAt(0)).getChildAt(1).setClickable(true);
        ((ConstraintLayout) ui.overlay.getChildAt(0)).getChildAt(2).setClickable(true);
    }

    public EnableOverlayClicksRunnable(SettingsViewHolder settingsViewHolder){
        this.ui = settingsViewHolder;
    }
}
