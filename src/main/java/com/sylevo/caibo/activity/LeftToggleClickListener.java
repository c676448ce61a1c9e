/*
 * Flips the optionThree flag of a row's SortOptions when its left action layout is clicked. It
 * then repaints that layout, restarts the activity's idle timer and refreshes the row's option
 * views.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.zgzcw.R;

final class LeftToggleClickListener implements View.OnClickListener {
	final PKBetListAdapter adapter;
	final int position;
	final ListItemViewHolder holder;

	LeftToggleClickListener(PKBetListAdapter adapter, int position,
			ListItemViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Reads the flag from the activity's list on each click instead of from a captured copy,
		// so the toggle always works on the item now at this position.
		this.adapter.activity.items.get(this.position).optionThree.selected = !this.adapter.activity.items
				.get(this.position).optionThree.selected;
		int bg = (this.adapter.activity.items.get(this.position).optionThree.selected) ? R.drawable.control_threetree_jc_childleftsel
				: R.drawable.control_threetree_jc_childleft;
		this.holder.actionLayoutOne.setBackgroundResource(bg);

		this.adapter.activity.startIdleTimer();
		PKBetActivity.refreshOptionViews(this.adapter.activity, this.holder,
				this.adapter.activity.items.get(this.position));
	}
}
