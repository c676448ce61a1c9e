/*
 * Flips optionOne.selected when a row's right action layout is clicked, repaints that layout with
 * the matching drawable, restarts the idle timer and refreshes the row's option views.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.model.SortOptions;
import com.sylevo.zgzcw.R;

final class RightToggleClickListener implements View.OnClickListener {
	final PKBetListAdapter adapter;
	final int position;
	final SortOptions option;
	final ListItemViewHolder holder;

	RightToggleClickListener(PKBetListAdapter adapter, int position,
			SortOptions option, ListItemViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.option = option;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// The rightmost layout maps to optionOne. The new value inverts the option captured at
		// bind time and is stored in the item now at this position; these are the same object
		// unless the list changed.
		this.adapter.activity.items.get(this.position).optionOne.selected = !this.option.optionOne.selected;
		int bg = (this.adapter.activity.items.get(this.position).optionOne.selected) ? R.drawable.control_threetree_jc_childrightsel
				: R.drawable.control_threetree_jc_childright;
		this.holder.actionLayoutThree.setBackgroundResource(bg);
		this.adapter.activity.startIdleTimer();
		PKBetActivity.refreshOptionViews(this.adapter.activity, this.holder,
				this.adapter.activity.items.get(this.position));
	}
}
