package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

/**
 * Starts the chaodan screen built from the activity's state at click time.
 */
final class ZuQiuStartClickListener implements View.OnClickListener {
    final JingcaiQRActivity activity;

    ZuQiuStartClickListener(JingcaiQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // lastOpenState, matchList and selectedPlays are read when the user taps, not when the listener is
        // created.
        Intent intent = JingcaiZuQiuNewAcitivity.createChaodanIntent(
                this.activity, this.activity.lastOpenState,
                this.activity.isHemai(),
                this.activity.matchList,
                this.activity.selectedPlays,
                this.activity.getBetMode());
        this.activity.startActivity(intent);
    }
}
