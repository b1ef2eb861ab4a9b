/*
 * Last step of the overlay fade-out: takes the overlay out of layout and empties its message and
 * title.
 */
package app.ui.settings;

import android.view.View;

public final class HideOverlayRunnable implements Runnable {
    public final SettingsViewHolder ui;

    @Override
    public final void run() {
        SettingsViewHolder ui = this.ui;
        ui.overlay.setVisibility(View.GONE);
        // Clearing the texts matters because SettingsClickListener skips showing the waiting
        // message while either text still holds one of its shown values.
        ui.messageText.setText("");
        ui.titleText.setText("");
    }

    public HideOverlayRunnable(final SettingsViewHolder settingsViewHolder){
        this.ui = settingsViewHolder;
    }
}
