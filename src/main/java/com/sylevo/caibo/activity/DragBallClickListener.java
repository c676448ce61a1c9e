/*
 * Click handler that clears the drag selection, recomputes the bet amount, and then refreshes both
 * the drag grid and the red grid.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 清空拖码区，并放开胆码区的对应标记。
 */
final class DragBallClickListener implements View.OnClickListener {
	final GCShuangseqiuActivity activity;

	DragBallClickListener(GCShuangseqiuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		NumLotteryActivity.clearSelection(activity.getDragOptions());
		activity.refreshBetMoney(activity.computeBetMoney());
		activity.dragAdapter.notifyDataSetChanged();
		// The red adapter gets a fresh item list from syncRedTags before it redraws, so red-grid
		// marks tied to the cleared drag balls are rebuilt.
		activity.redAdapter.items = activity.syncRedTags();
		activity.redAdapter.notifyDataSetChanged();
	}
}
