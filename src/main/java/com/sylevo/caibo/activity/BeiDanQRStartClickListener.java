/*
 * Starts BeiDanActivity when clicked, using an intent built from BeiDanQRActivity's played issue,
 * isHemai flag, selected matches, pass ways and bet mode. These values are read when the click
 * happens, so later changes are included.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class BeiDanQRStartClickListener implements View.OnClickListener {
    final BeiDanQRActivity activity;

    BeiDanQRStartClickListener(BeiDanQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        intent = BeiDanActivity.buildIntentWithSelection(this.activity, this.activity.playedIssue,
                this.activity.isHemai(), this.activity.selectedMatches, this.activity.passWays,
                this.activity.getBetMode());
        this.activity.startActivity(intent);
    }
}
