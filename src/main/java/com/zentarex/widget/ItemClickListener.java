/*
 * Handles taps on a dialog grid by making the tapped item the only selected one in its list.
 */
package com.zentarex.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;

final class ItemClickListener implements AdapterView.OnItemClickListener {

    ArrayList<SelectableItem> items;
    BaseAdapter adapter;
    final RandomSetDialog dialog;

    public ItemClickListener(RandomSetDialog dialog, ArrayList<SelectableItem> items, BaseAdapter adapter) {
        super();
        this.dialog = dialog;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing first keeps at most one item selected; notifyDataSetChanged then rebinds the
        // cells so their checkboxes show the new state.
        RandomSetDialog.clearSelection(items);
        items.get(position).selected = true;
        adapter.notifyDataSetChanged();
    }

}
