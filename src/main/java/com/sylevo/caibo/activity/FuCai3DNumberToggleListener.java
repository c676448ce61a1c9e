/*
 * Handles a tap on one number ball: stores the button's checked state in its BonusOption and
 * recolors its text, then applies the play type's rules, either reverting the tap or recounting
 * bets and refreshing the mission view.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ToggleButton;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.zgzcw.R;

final class FuCai3DNumberToggleListener implements View.OnClickListener {
	final FuCai3DActivity activity;
	FuCai3DNumberToggleListener(FuCai3DActivity fuCai3DActivity){
		activity = fuCai3DActivity;
	}
	@Override
	public void onClick(View v) {
		final ToggleButton ball = ToggleButton.class.cast(v);
		// The ball's tag must hold its BonusOption, or the cast throws.
		final BonusOption option = BonusOption.class.cast(v.getTag());
		option.setChecked(ball.isChecked());
		ball.setTextColor(ball.isChecked() ? Color.WHITE : activity.context.getResources().getColor(R.color.titletextcolor));
		// For types 9 and 10 only a conflict reverts the ball; without one the tap falls through
		// to the final recount.
		if(activity.playType == 9 && FuCai3DActivity.isDanTuoConflict(activity, option)){
			activity.toggleBall(option);
		}else if(activity.playType == 10 && FuCai3DActivity.isDanTuoConflict(activity, option)){
			activity.toggleBall(option);
		}else if(activity.playType == 2){
			// Each failed type 2 check shows a toast, reverts the ball and returns before
			// recounting.
			if(FuCai3DActivity.getBaiSelectedCount(activity) > 1){
				activity.showLongToast("重号只能选1个");
				activity.toggleBall(option);
				return;
			}
			if(FuCai3DActivity.getTensSelectedCount(activity) > 1){
				activity.showLongToast("单号只能选1个");
				activity.toggleBall(option);
				return;
			}
			if(!FuCai3DActivity.hasNoSameNumberPicked(activity)){
				activity.showLongToast("重号和单号不能重复");
				activity.toggleBall(option);
				return;
			}
			FuCai3DActivity.updateSelectedCount(activity, activity.buildSelection((byte) activity.playType));
			activity.onMissionChanged();
		}else{
			FuCai3DActivity.updateSelectedCount(activity, activity.buildSelection((byte) activity.playType));
			activity.onMissionChanged();
		}
	}
}
