/*
 * Handles a click that opens the issue picker. When issueLists already holds an entry for the
 * activity's current type, it opens the context menu for the clicked view. Otherwise it only asks
 * RequestSender for the issue list with the current filter, and this click opens no menu.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.transaction.RequestGroup;

final class ScoreHallClickListener implements View.OnClickListener {
    final ScoreLiveHallActivity activity;

    ScoreHallClickListener(final ScoreLiveHallActivity ctx) {
        super();
        this.activity = ctx;
    }

    @Override
    public final void onClick(final View v) {
        if (this.activity.issueLists.containsKey(this.activity.currentType)) {
            this.activity.openContextMenu(v);
        } else {
            // activity.callback must be a RequestGroup, or the cast throws ClassCastException.
            RequestSender.getInstance().sendIssueList(((RequestGroup) this.activity.callback), this.activity.currentFilter);
        }
    }
}
