/*
 * Copies a number toggle's checked state into its BonusOption and sets the text colour. It then
 * checks the pick against the current play mode's rules before refreshing the bet money and all
 * adapters.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ToggleButton;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.zgzcw.R;

final class NumberToggleListener implements View.OnClickListener {
	final HappyTenActivity activity;

	NumberToggleListener(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ToggleButton toggleButton = (ToggleButton) view;
		BonusOption bonusOption = (BonusOption) view.getTag();
		bonusOption.setChecked(toggleButton.isChecked());
		toggleButton
				.setTextColor(toggleButton.isChecked() ? Color.WHITE : activity
						.getResources().getColor(R.color.titletextcolor));
		// Modes 3 and 6 reject a pick that duplicates another position. Mode 1 rejects a second
		// red number. Play ways ending in 胆拖 reject picks that isSelectionValid refuses, with no
		// toast.
		if ((this.activity.playMode != 3)
				&& (this.activity.playMode != 6)) {
			if (this.activity.playMode == 1) {
				if (HappyTenActivity.isSameNumber(this.activity, bonusOption)) {
					this.activity.showLongToast("红码只能选择一个号码");
					this.activity.deselectBall(bonusOption);
					return;
				}
			} else if (this.activity.playWayName.endsWith("胆拖")) {
				if (!HappyTenActivity.isSelectionValid(this.activity)) {
					this.activity.deselectBall(bonusOption);
					return;
				}

				// After a valid 胆拖 pick, both row adapters get new item lists from syncFirstRow
				// and syncSecondRow.
				this.activity.oneAdapter.items = this.activity.syncFirstRow();
				this.activity.twoAdapter.items = this.activity.syncSecondRow();
			}
		} else if (this.activity.hasDuplicateSelection()) {
			this.activity.showLongToast("每一位不能重复");
			this.activity.deselectBall(bonusOption);
			return;
		}
		this.activity.refreshBetMoney(this.activity.getBetMoney());
		this.activity.notifyAllAdapters();
	}
}
