/*
 * Builds the checkbox rows of a play-way popup from a String array. It checks the row whose label
 * matches the activity's selectedPlayWay and wires each row to a WanfaItemClickListener.
 * lotteryCode "122" switches both the row layout and the checked and unchecked text colours.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.sylevo.zgzcw.R;

/**
 * Adapter for one group of wanfa items. type is the group number, which is compared with
 * selectedPlayWayGroup and passed on to onPlayWaySelected.
 */
final class WanfaItemAdapter extends BaseAdapter {
	public WanfaItemAdapter(final NumLotteryActivity activity2, final Context context,
			final String[] items, final int type) {
		super();
		this.activity = activity2;
		this.inflater = LayoutInflater.from(context);
		// The defaults written here are overwritten at once by the constructor arguments.
		this.items = null;
		this.type = 1;
		this.items = items;
		this.type = type;
	}

	final NumLotteryActivity activity;
	LayoutInflater inflater;
	String[] items;

	int type;

	@Override
	public final int getCount() {
		// items must not be null, and each string gives one row.
		return this.items.length;
	}

	@Override
	public final Object getItem(final int position) {
		return null;
	}

	@Override
	public final long getItemId(final int position) {
		return 0;
	}

	@SuppressWarnings("synthetic-access")
	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		View view = convertView;
		WanfaItemHolder holder = null;
		if (view == null) {
			// The layout is chosen only when a row is inflated. A recycled row keeps the layout it
			// was made with even if lotteryCode changes.
			if (this.activity.lotteryCode.equals("122")) {
				view = this.inflater.inflate(R.layout.wanfa_pocker_item, null);
			} else {
				view = this.inflater.inflate(R.layout.wanfa_item, null);
			}
			holder = new WanfaItemHolder(this.activity);
			holder.checkBox = (CheckBox) view.findViewById(R.id.wanfa_checkbox);
			view.setTag(holder);
		} else {
			holder = (WanfaItemHolder) view.getTag();
		}
		holder.checkBox.setText(this.items[position]);
		// wanfaType 1 checks a row by label alone. Otherwise the row's group must also match
		// selectedPlayWayGroup.
		if (this.activity.wanfaType == 1) {
			// Example: with selectedPlayWay "A" and selectedPlayWayGroup 2 under wanfaType 2, an
			// "A" row in the type 1 adapter stays unchecked and the one in the type 2 adapter is
			// checked.
			holder.checkBox
					.setChecked(this.items[position].equals(this.activity.selectedPlayWay));
		} else {
			// 第二组玩法中某一项选中时，第一组玩法的全部项不能选中（只用一个变量保存上一次选择的玩法）
			holder.checkBox
					.setChecked(this.items[position].equals(this.activity.selectedPlayWay)
							&& (this.activity.selectedPlayWayGroup == this.type));
		}

		// Binding a checked row writes its label back into selectedPlayWay.
		if (holder.checkBox.isChecked()) {
			this.activity.selectedPlayWay = this.items[position];
		}

		// The text colour follows the checked state just set.
		if (this.activity.lotteryCode.equals("122")) {
			holder.checkBox.setTextColor(holder.checkBox.isChecked()
					? this.activity.getResources().getColor(R.color.wanfa_pocker_press_bg)
					: this.activity.getResources()
							.getColor(R.color.wanfa_pocker_normal_bg));
		} else {
			holder.checkBox.setTextColor(holder.checkBox.isChecked()
					? Color.WHITE
					: this.activity.getResources().getColor(R.color.syxu_kaijianghao));
		}
		// A new listener is made on each bind so it holds this row's current position. A recycled
		// row's old listener would point at another item.
		holder.checkBox.setOnClickListener(new WanfaItemClickListener(this, position));
		return view;
	}
}
