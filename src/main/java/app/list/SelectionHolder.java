/*
 * Holds the package names excluded by the app list switches.
 */
package app.list;

import java.util.ArrayList;

public class SelectionHolder {
    public ArrayList<String> excludedPackages = new ArrayList<String>();
}
