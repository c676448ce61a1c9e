/*
 * Shows a ChuanfaDialog2's item list in its grid as one checkbox per item, labelled with the
 * item's title and checked from its selected state. Each row gets a ChuanfaCheckListener that
 * carries the position, the item and the dialog's multi-select flag.
 */
package com.zentarex.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.sylevo.app.ticket.SelectableItem;
import com.sylevo.zgzcw.R;

final class ChuanfaAdapter2 extends BaseAdapter {

    LayoutInflater inflater;
    final ChuanfaDialog2 dialog;

    public ChuanfaAdapter2(ChuanfaDialog2 dialog, Context context) {
        super();
        this.dialog = dialog;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount() {
        return dialog.getItems().size();
    }

    /**
     * Returns nothing; rows read their items from the dialog's list by position instead.
     */
    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        CheckBox box;
        SelectableItem item = dialog.getItems().get(position);
        boolean isMulti = dialog.isMultiSelect();
        // A fresh row is inflated on every call, so each checkbox and its listener belong only to
        // the position just bound.
        convertView = inflater.inflate(R.layout.control_chuanfaitem,
                null);
        box = (CheckBox)convertView.findViewById(R.id.control_chuanfacheckbox);
        box.setText(item.getTitle());
        box.setChecked(item.isSelected());
        box.setOnClickListener(new ChuanfaCheckListener(this,isMulti,position,item,box));
        return convertView;
    }

}
