/*
 * Lists CodeItem entries for a PopupListView, inflating rows with the owner's inflater and reusing
 * them through a TextHolder tag. Each row shows the item's text and uses item.code as the left
 * drawable resource id, where 0 shows no drawable.
 */
package com.zentarex.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.model.CodeItem;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

public final class ZucaiTabAdapter extends BaseAdapter {

	ArrayList<CodeItem> items;
    final PopupListView owner;

	/**
	 * The list is stored as given, not copied, so changes to it appear the next time the list
	 * reads the adapter.
	 */
	public ZucaiTabAdapter(PopupListView popupListView, ArrayList timeCodeItem) {
		super();
		owner = popupListView;
		this.items = timeCodeItem;
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextHolder textHolder = null;
		if (null == convertView) {
			textHolder = new TextHolder(owner);
			convertView = owner.inflater.inflate(R.layout.chaodan_iten_layout, null);
			textHolder.label = (TextView) convertView.findViewById(R.id.chaodan_item_tv_title);
			convertView.setTag(textHolder);
		} else {
			textHolder = (TextHolder) convertView.getTag();
		}

		CodeItem item = this.items.get(position);
		textHolder.label.setText(item.text);
		textHolder.label.setCompoundDrawablesWithIntrinsicBounds(item.code, 0,
				0, 0);

		return convertView;
	}
}
