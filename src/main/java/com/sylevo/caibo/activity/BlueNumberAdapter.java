/*
 * Binds a list of ChoiceItem entries to check boxes inflated from the choose_num_ssqblue layout.
 * Each row shows the item's label and checked state, with white text when checked and black text
 * otherwise. Rows are recycled through a BlueNumberViewHolder stored as the view's tag, so the
 * check box lookup happens only once per inflated row.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.sylevo.zgzcw.R;
import com.zentarex.control.ChoiceItem;

import java.util.ArrayList;

public final class BlueNumberAdapter extends BaseAdapter {
	final BounsCalActivity activity;
	Context context;
	LayoutInflater inflater;
	ArrayList<ChoiceItem> items;

	public BlueNumberAdapter(BounsCalActivity activity,Context context, ArrayList<ChoiceItem> items) {
		this.activity=activity;
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.items=items;
	}

	/**
	 * A null list is replaced lazily with an empty one, so getCount returns 0 instead of throwing.
	 */
	private ArrayList<ChoiceItem> getItems() {
        if(items==null)items=new ArrayList<ChoiceItem>();
		return items;
	}

	@Override
	public final int getCount() {
		return getItems().size();
	}

	@Override
	public final Object getItem(int position) {
		// Always null, and getItemId always 0, so callers get neither an item nor a usable id from
		// this adapter.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BlueNumberViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.choose_num_ssqblue, null);
			holder = new BlueNumberViewHolder(this);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.numcheckbox);
			convertView.setTag(holder);
		} else {
			holder = (BlueNumberViewHolder) convertView.getTag();
		}
		// The list is indexed directly, so position must lie in 0..size-1. Both branches below set
		// the colour, which stops a recycled row from keeping a previous item's colour.
		ChoiceItem item = getItems().get(position);
		holder.checkBox.setText(item.getLabel());
		holder.checkBox.setChecked(item.checked);
		if(item.checked){
			holder.checkBox.setTextColor(0xFFFFFFFF);
		}else{
			holder.checkBox.setTextColor(0xFF000000);
		}
		return convertView;
	}

}
