// Stand-in for Material's TabLayout widget (stubs/): a horizontal strip of icon tabs, only the members this app calls.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** A row of equally wide tabs; tapping one selects it. The selected tab is drawn at full alpha, the others at half. */
public class TabLayout extends LinearLayout {
    private static final float UNSELECTED_ALPHA = 0.5f;

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /** A new tab, not yet in the strip. */
    public Tab newTab() {
        return new Tab(this, new ImageView(getContext()));
    }

    /** Appends the tab to the strip, unselected (select picks the highlighted tab). */
    public void addTab(Tab tab) {
        if (tab.parent != this) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        tab.position = tabs.size();
        tabs.add(tab);
        tab.view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        tab.view.setOnClickListener(view -> select(tab));
        tab.view.setAlpha(UNSELECTED_ALPHA);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /** Removes every tab. */
    public void removeAllTabs() {
        for (Tab tab : tabs) {
            tab.position = -1;
        }
        tabs.clear();
        removeAllViews();
        selected = null;
    }

    /** Selects the tab: highlights it and tells the listeners (nothing happens if it is already selected). */
    public void select(Tab tab) {
        if (tab == selected || !tabs.contains(tab)) {
            return;
        }
        selected = tab;
        for (Tab each : tabs) {
            each.view.setAlpha(each == tab ? 1f : UNSELECTED_ALPHA);
            each.view.setSelected(each == tab);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab);
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Told when a tab becomes the selected one. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    /** One tab: an icon in the strip. */
    public static class Tab {
        final TabLayout parent;
        final ImageView view;
        int position = -1;

        Tab(TabLayout parent, ImageView view) {
            this.parent = parent;
            this.view = view;
        }

        /** Sets the tab's icon. */
        public Tab setIcon(Drawable icon) {
            view.setImageDrawable(icon);
            return this;
        }

        /** The tab's position in the strip, -1 when not in one. */
        public int getPosition() {
            return position;
        }
    }
}
