/*
 * Shows the about screen. onCreateView inflates the layout, recolours the status bar and wires the
 * back button. A back click goes through BackClickListener to the navigator's listener, which is
 * the inner NavigationListener, and ends in the activity's back handling.
 */
package app.about;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.free.vpn.ninja.R;

import java.util.List;

import app.connection.state.UiEvent;
import app.connection.view.EventHandler;

public class AboutFragment extends Fragment {
    public AboutNavigator navigator;
    public ImageButton backButton;
    public View.OnClickListener backListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreate (savedInstanceState);
        View aboutView = inflater.inflate(R.layout.about_view, null);
        this.navigator = new AboutNavigator(getActivity(), new NavigationListener());
        backButton = aboutView.findViewById(R.id.m_back_navigation);
        Activity activity = getActivity();
        Window window = activity.getWindow();
        // The system-bar flag must be set and the translucent-status flag cleared, or
        // setStatusBarColor has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(activity.getResources().getColor(R.color.colorPrimary));
        this.backListener = new BackClickListener(this);
        backButton.setOnClickListener(backListener);
        return aboutView;
    }

    public class NavigationListener implements EventHandler {
        @Override
        public void handleEvent(List<Object> details, UiEvent event) {
            // Only GENERIC_QUIT is acted on and details are ignored; BackClickListener passes null
            // for them.
            if (event.equals(UiEvent.GENERIC_QUIT)) {
                getActivity().onBackPressed();
            }
        }
    }
}
