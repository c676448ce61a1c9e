/*
 * Runs after the mixed-play dialog for one match. If the item now has an issue and canSelect
 * rejects it, it shows the limit toast and clears the issue to undo the pick. Otherwise, it
 * rebuilds the chuan options and reports the group change.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class SelectionCheckCallback implements EventCallback {
    final MatchSelectClickListener listener;

    SelectionCheckCallback(MatchSelectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onEvent(int eventId, Object... args) {
        // An empty issue skips the limit check and takes the rebuild branch.
        if (this.listener.item.getIssue().length() > 0
                && !this.listener.adapter.canSelect(this.listener.item.summary)) {
            this.listener.adapter.activity.showLongToast("\u6700\u591a\u53ea\u80fd\u9009\u62e9"
                    + JingcaiBasketBallActivity.MAX_SELECT_TOTAL + "\u573a\u6bd4\u8d5b");
            this.listener.item.setIssue("");
        } else {
            this.listener.adapter.activity.rebuildChuanOptions();
            JingcaiBasketBallActivity.onGroupSelectionChanged(this.listener.adapter.activity, this.listener.position);
        }
    }
}
