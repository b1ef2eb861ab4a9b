/*
 * One installed app row holding a label, a package name and an icon, ordered by label.
 */
package app.list;

import android.graphics.drawable.Drawable;

public class AppItem implements Comparable {
    public Drawable icon;
    public String name;
    public String packageName;

    @Override
    public int compareTo(Object o) {
        AppItem other = (AppItem)o;
        // Compares names as strings; if either name is null the pair compares equal (0), so
        // null-named items keep no order against the rest.
        return this.name != null ? (other.name != null ? this.name.compareTo(other.name) : 0) : 0;
    }

    public AppItem(String name, String packageName, Drawable icon) {
        this.icon = icon;
        this.name = name;
        this.packageName = packageName;
    }
}
