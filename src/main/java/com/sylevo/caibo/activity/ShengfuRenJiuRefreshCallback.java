/*
 * On event -1 it first drops the pending task stored for this lottery and mode. Then, for every
 * event, it syncs the confirm button with selectedCount, restores selections, redraws, hides the
 * wait logo, updates the title and schedules message 1 on uiHandler half a second later.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class ShengfuRenJiuRefreshCallback implements BetCallback {
    ShengfuRenJiuRefreshCallback(ShengfuRenJiuActivity activity) {
        this.activity = activity;
    }

    public final boolean onAction(int eventType, Object... args) {
        if (eventType != 0 && eventType == -1) {
            ShengfuRenJiuActivity activity;
            String lotteryId;
            ShengfuRenJiuActivity activity2;
            activity = this.activity;
            lotteryId = activity.getLotteryId();
            activity2 = this.activity;
            BaseActivity.clearPendingTask(lotteryId, "", ShengfuRenJiuActivity.getMode());
            activity.pendingTask = null;
        }
        // A selectedCount of 0 or less disables confirm.
        if (activity.selectedCount > 0)
            activity.confirmButton.setEnabled(true);
        else
            activity.confirmButton.setEnabled(false);
        activity.restoreSelections();
        activity.adapter.notifyDataSetChanged();
        activity.hideLogoWait();
        activity.updateTitle();
        activity.uiHandler.sendEmptyMessageDelayed(1, 500L);
        return true;
    }

    final ShengfuRenJiuActivity activity;
}
