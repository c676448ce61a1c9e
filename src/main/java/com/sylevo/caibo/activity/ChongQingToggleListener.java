/*
 * Reacts to a ball toggle. The clicked view must be a ToggleButton tagged with its BonusOption,
 * whose checked state is copied from the button. The text turns white when checked and the title
 * color when not. A choice that fails the play-type check is deselected and the first-selected
 * count redone. Otherwise the bet is recalculated for the play type and the activity is told the
 * mission changed.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ToggleButton;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.zgzcw.R;

final class ChongQingToggleListener implements android.view.View.OnClickListener {
	final ChongQingShiShiCaiActivity activity;

	ChongQingToggleListener(ChongQingShiShiCaiActivity shishicaiactivity) {
		this.activity = shishicaiactivity;
	}

	@Override
	public final void onClick(View view) {
		ToggleButton togglebutton = (ToggleButton) view;
		BonusOption bonusoption = (BonusOption) view.getTag();
		bonusoption.setChecked(togglebutton.isChecked());
		togglebutton.setTextColor(togglebutton.isChecked() ? Color.WHITE
				: activity.context.getResources().getColor(
						R.color.titletextcolor));
		// Play type 4 needs each choice to pass checkBallSelection. Type 3 may not repeat a ball.
		// All other types skip both checks.
		if (activity.playType != 4) {
			if (activity.playType == 3
					&& !activity.hasNoRepeatedBall()) {
				activity.deselectBall(bonusoption);
				activity.countFirstSelected();
				return;
			}
		} else if (!activity.checkBallSelection(bonusoption)) {
			activity.deselectBall(bonusoption);
			activity.countFirstSelected();
			return;
		}
		activity.submitBetForType((byte) activity.playType);
		activity.onMissionChanged();
	}
}
