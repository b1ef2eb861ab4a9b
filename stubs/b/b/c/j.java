// Stand-in for the support library's app-compat activity (stubs/): only the members this app calls.
package b.b.c;

import b.n.c.p;

/** The app-compat activity: a fragment activity with nothing more the app uses. */
public class j extends p {
    public j() {
    }
}
