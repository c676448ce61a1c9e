package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Only closes the activity's dialog.
 */
final class AlarmOkListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;

    AlarmOkListener(JingcaiZuQiuNewAcitivity paramJingcaiZuQiuNewAcitivity) {
        this.activity = paramJingcaiZuQiuNewAcitivity;
    }

    @Override
    public final void onClick(View paramView) {
        this.activity.dialog.dismiss();
    }
}
