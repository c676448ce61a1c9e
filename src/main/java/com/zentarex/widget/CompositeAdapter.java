/*
 * Flattens a list of titled sections into one list view. Each section is backed by its own Adapter
 * and contributes a header row followed by that adapter's rows. Positions are resolved by walking
 * the sections in insertion order and subtracting each section's size (item count plus one) until
 * the position falls inside a section. getItem, getItemViewType and getView all repeat this walk,
 * so they must stay consistent with getCount. Header rows are drawn by the subclass through
 * createHeaderView, and only positions resolving to the header type are reported as disabled.
 */
package com.zentarex.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CompositeAdapter extends BaseAdapter {

    /**
     * Type 0 is reserved for headers, and child view types are numbered from 1 upward after it.
     */
    private static int headerViewType = 0;

    private List<Section> sections = new ArrayList<Section>();

    protected abstract View createHeaderView(String str, View convertView);
    
    /**
     * Matches sections by calling equals on each stored title with the given title.
     */
    public final void removeSection(String title) {
        for (int i = 0; i < sections.size(); i++) {
            Section section = sections.get(i);
            if (section.title.equals(title)) {
                sections.remove(section);
            }
        }
    }

    public final void addSection(String str, Adapter adapter) {
        sections.add(new Section(this, str, adapter));
    }

    public final Adapter getSectionAdapter(String title) {
        for (int i = 0; i < sections.size(); i++) {
            Section section = sections.get(i);
            if (section.title.equals(title)) {
                return section.adapter;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        int total = 0;
        for (Section section : sections) {
            // Each section adds one row for its header, so sections with 3 and 0 items give
            // 3+1+0+1 = 5 rows.
            total += section.adapter.getCount() + 1;
        }
        return total;
    }

    @Override
    public Object getItem(int position) {
        for (Section section : sections) {
            // A relative position of 0 is the current section's header, and the Section object
            // itself is returned as the item.
            if (position == 0) {
                return section;
            }
            int size = section.adapter.getCount() + 1;
            if (position < size) {
                return section.adapter.getItem(position - 1);
            }
            position -= size;
        }
        return null;
    }
    
	@Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        int type = headerViewType + 1;
        for (Section section : sections) {
            if (position == 0) {
                return headerViewType;
            }
            int adaptercount = section.adapter.getCount() + 1;
            if (position < adaptercount) {
                // Child types are shifted past the header type and past every earlier section's
                // type range: after a first section with 2 types, a second section's type 0
                // becomes 1 + 2 + 0 = 3.
                return type + section.adapter.getItemViewType(position - 1);
            }
            position -= adaptercount;
            type += section.adapter.getViewTypeCount();
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        for (Section section : sections) {
            if (position == 0) {
                return createHeaderView(section.title, convertView);
            }
            int itemCount = section.adapter.getCount() + 1;
            if (position < itemCount) {
                return section.adapter.getView(position - 1, convertView,
                        parent);
            }
            position -= itemCount;
        }

        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Starts at 1 to count the shared header type, matching the offset used in
        // getItemViewType.
        int total = 1;
        for (Section section : sections) {
            total += section.adapter.getViewTypeCount();
        }
        return total;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != headerViewType;
    }


}
