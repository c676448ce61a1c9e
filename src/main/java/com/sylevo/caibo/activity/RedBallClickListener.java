/*
 * Clears the red selection, recomputes and shows the bet money, and redraws the red grid. In play
 * mode 2 it then rebuilds the drag grid's items from syncDragTags, so that grid is redrawn after
 * the clear.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 清空红球区（胆拖时为胆码区），并放开拖码区的对应标记。
 */
final class RedBallClickListener implements View.OnClickListener {
	final GCShuangseqiuActivity activity;

	RedBallClickListener(GCShuangseqiuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		NumLotteryActivity.clearSelection(activity.getRedOptions());
		activity.refreshBetMoney(activity.computeBetMoney());
		activity.redAdapter.notifyDataSetChanged();
		if (activity.playMode == 2) {
			activity.dragAdapter.items = activity.syncDragTags();
			activity.dragAdapter.notifyDataSetChanged();
		}
	}
}
