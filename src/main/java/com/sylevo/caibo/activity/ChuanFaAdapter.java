/*
 * Shows ChoiceItem check boxes, one row per item, each labelled and checked from its item. getItem
 * and getItemId return null and 0 for every position, so callers read the list directly.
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

public final class ChuanFaAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	ArrayList<ChoiceItem> items;

	public ChuanFaAdapter(Context context1, ArrayList<ChoiceItem> arraylist) {
		inflater = LayoutInflater.from(context1);
		context = context1;
		items = arraylist;
	}

	private ArrayList<ChoiceItem> getItems() {
		// Replaces a null list with an empty one, so getCount returns 0 instead of failing.
		if (items == null)
			items = new ArrayList();
		return items;
	}

	@Override
	public final int getCount() {
		return getItems().size();
	}

	@Override
	public final Object getItem(int i) {
		return null;
	}

	@Override
	public final long getItemId(int i) {
		return 0L;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ChuanFaViewHolder holder;
		// Rows are inflated once and reused. The holder in the view's tag keeps the check box, and
		// both label and checked state are reset for each position.
		if (view == null) {
			view = inflater.inflate(R.layout.control_chuanfaitem, null);
			holder = new ChuanFaViewHolder(this);
			holder.checkBox = (CheckBox) view
					.findViewById(R.id.control_chuanfacheckbox);
			view.setTag(holder);
		} else {
			holder = (ChuanFaViewHolder) view.getTag();
		}
		ChoiceItem choiceitem = getItems().get(i);
		holder.checkBox.setText(choiceitem.getLabel());
		holder.checkBox.setChecked(choiceitem.checked);
		return view;
	}
}
