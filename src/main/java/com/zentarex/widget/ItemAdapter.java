/*
 * Supplies the grid cells for one list of SelectableItem in the dialog, reusing recycled cells
 * through a CheckBoxHolder kept in the view tag. Each cell shows the item's number, its checked
 * state, a red or blue background and white text when checked.
 */
package com.zentarex.widget;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.sylevo.zgzcw.R;

import java.util.ArrayList;

final class ItemAdapter extends BaseAdapter {

    ArrayList<SelectableItem> items;
    final RandomSetDialog dialog;

    public ItemAdapter(RandomSetDialog dialog, ArrayList<SelectableItem> items) {
        super();
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The position is used as the id, so ids are not stable if the list changes.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Every field is rebound on each call, because a recycled cell still carries the previous
     * item's text, check state, background and listener.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CheckBoxHolder holder;
        if (convertView == null) {
            convertView = dialog.inflater9.inflate(R.layout.randomdialog_item_checkbox, null);
            holder = new CheckBoxHolder(dialog);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.randomdialog_item_cb);
            convertView.setTag(holder);
        } else {
            holder = (CheckBoxHolder) convertView.getTag();
        }
        SelectableItem item = items.get(position);
        holder.checkBox.setText(item.value);
        holder.checkBox.setChecked(item.selected);
        if (item.red) {
            holder.checkBox.setBackgroundResource(R.drawable.randomsetdialog_red_bg);
        } else {
            holder.checkBox.setBackgroundResource(R.drawable.randomsetdialog_blue_bg);
        }
        // The color is also set here directly, since setChecked fires no listener when the state
        // is unchanged or no listener is attached yet.
        holder.checkBox.setTextColor(holder.checkBox.isChecked() ? Color.WHITE : dialog.context.getResources().getColor(
                R.color.syxu_kaijianghao));
        // A new listener is attached on every bind; it only recolors the text and never updates
        // the item.
        holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
        return convertView;
    }

}
