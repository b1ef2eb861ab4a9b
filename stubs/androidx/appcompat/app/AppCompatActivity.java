// Stand-in for the AndroidX library's app-compat activity (stubs/): only the members this app calls.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** The app-compat activity: a fragment activity with nothing more the app uses. */
public class AppCompatActivity extends FragmentActivity {
    public AppCompatActivity() {
    }
}
