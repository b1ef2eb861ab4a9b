/*
 * End action of the optimal-location fade-out: hides the container while keeping its layout space,
 * then refreshes the flag image.
 */
package app.ui.settings;

import android.view.View;

public final class HideContainerRunnable implements Runnable {
    public final SettingsViewHolder ui;

    @Override
    public final void run() {
        SettingsViewHolder ui = this.ui;
        ui.optimalContainer.setVisibility(View.INVISIBLE);
        ui.updateFlagImage();
    }

    public HideContainerRunnable(SettingsViewHolder settingsViewHolder){
        this.ui = settingsViewHolder;
    }
}
