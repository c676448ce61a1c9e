package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Row click. Type 1 sets selectedPlayWay directly. Under wanfaType 2, setSelectedPlayWay also records
 * group 1 or 2, and that group's adapter is refreshed.
 */
final class WanfaItemClickListener implements View.OnClickListener {
		WanfaItemClickListener(final WanfaItemAdapter wanfaPopupWindowGridViewAdapter, final int position) {
			super();
			this.adapter = wanfaPopupWindowGridViewAdapter;
			this.position = position;
		}
		final WanfaItemAdapter adapter;
		final int position;

		@Override
		public final void onClick(final View v) {
			if (this.adapter.type == 1) {
				this.adapter.activity.selectedPlayWay = this.adapter.items[this.position];
				this.adapter.activity.putongAdapter.notifyDataSetChanged();
			}
			if (this.adapter.activity.wanfaType == 2) {
				if (this.adapter.type == 1) {
					this.adapter.activity.setSelectedPlayWay(
							this.adapter.items[this.position], 1);
					this.adapter.activity.putongAdapter.notifyDataSetChanged();
				} else {
					this.adapter.activity.setSelectedPlayWay(
							this.adapter.items[this.position], 2);
					this.adapter.activity.hezhiAdapter.notifyDataSetChanged();
				}
			}
			// The new play way is applied and recorded first, then the play-way panel folds away and menuState
			// returns to 0.
			NumLotteryActivity.onPlayWayChosen(this.adapter.activity,
					this.adapter.items[this.position], this.adapter.type);
			NumLotteryActivity.hidePlayWay(this.adapter.activity);
			this.adapter.activity.menuState = 0;
		}
	}
