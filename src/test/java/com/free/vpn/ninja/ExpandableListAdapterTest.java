/*
 * Checks how ExpandableListAdapter binds and reuses rows, using a two-group map built in memory
 * and a bare FrameLayout as the parent. Group positions index the title list, and child positions
 * index that title's list in the map.
 */
package com.free.vpn.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.connection.view.ExpandableListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

/** Groups and children shown through list_group / list_item. */
@RunWith(RobolectricTestRunner.class)
public class ExpandableListAdapterTest {

    @Test
    public void showsGroupsAndChildrenAndReusesRows() {
        Context context = RuntimeEnvironment.getApplication();
        HashMap<String, List<String>> children = new HashMap<>();
        children.put("Free", List.of("Germany", "Japan"));
        children.put("Premium", List.of("France"));
        ExpandableListAdapter adapter = new ExpandableListAdapter(context, List.of("Free", "Premium"), children);
        FrameLayout parent = new FrameLayout(context);

        // A null convertView makes the adapter inflate a new group row.
        View group = adapter.getGroupView(0, false, null, parent);
        TextView title = group.findViewById(R.id.listTitle);
        assertEquals("Free", title.getText().toString());
        // Group titles are drawn in bold.
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
        // Passing the first row back as convertView for group 1 returns the same view, rebound to
        // "Premium". That is why title, found only once, now reads the new text.
        assertSame(group, adapter.getGroupView(1, true, group, parent));
        assertEquals("Premium", title.getText().toString());

        // Child (0, 1) is the second entry under "Free", which is "Japan".
        View child = adapter.getChildView(0, 1, true, null, parent);
        TextView item = child.findViewById(R.id.expandedListItem);
        assertEquals("Japan", item.getText().toString());
        // Child rows are reused the same way: (1, 0) rebinds the same row to "France".
        assertSame(child, adapter.getChildView(1, 0, true, child, parent));
        assertEquals("France", item.getText().toString());
    }
}
