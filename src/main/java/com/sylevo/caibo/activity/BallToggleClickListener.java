/*
 * Click handler for one ball toggle. It copies the toggle's state into the BonusOption in the
 * view's tag; in play mode 2 a pick rejected by validateSelection is undone, while an accepted one
 * rebuilds both adapters' items. Every click then recolours the text and recomputes the bet money.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ToggleButton;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.zgzcw.R;

/**
 * 双色球选球：球的选中状态跟随按钮；胆拖时不合规则的选择被撤回，并同步胆码/拖码两区的标记。
 */
final class BallToggleClickListener implements View.OnClickListener {
	final GCShuangseqiuActivity activity;

	BallToggleClickListener(GCShuangseqiuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ToggleButton toggle = (ToggleButton) view;
		// The view's tag must hold a BonusOption, or the cast throws.
		BonusOption option = (BonusOption) view.getTag();
		option.setChecked(toggle.isChecked());
		if (activity.playMode == 2) {
			// validateSelection has already shown the toast for a rejected pick.
			if (!activity.validateSelection(option)) {
				option.setChecked(false);
				toggle.setChecked(false);
			} else {
				activity.redAdapter.items = activity.syncRedTags();
				activity.dragAdapter.items = activity.syncDragTags();
				activity.redAdapter.notifyDataSetChanged();
				activity.dragAdapter.notifyDataSetChanged();
			}
		}
		// Runs after any undo, so a rejected pick gets the unchecked colour.
		toggle.setTextColor(toggle.isChecked() ? 0xffffffff
				: activity.context.getResources().getColor(R.color.titletextcolor));
		activity.refreshBetMoney(activity.computeBetMoney());
	}
}
