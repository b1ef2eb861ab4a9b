/*
 * Forwards clicks on the back button to the about fragment's navigator listener as a GENERIC_QUIT
 * event with null details.
 */
package app.about;

import android.view.View;

import com.free.vpn.ninja.R;

import app.connection.state.UiEvent;

import java.util.Objects;

public final class BackClickListener implements View.OnClickListener {
    public final AboutFragment fragment;

    @Override
    public final void onClick(View view) {
        AboutFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Clicks from any other view id are ignored.
        if  (view.getId() == R.id.m_back_navigation)
            fragment.navigator.listener.handleEvent(null, UiEvent.GENERIC_QUIT);
    }

    public BackClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }
}
