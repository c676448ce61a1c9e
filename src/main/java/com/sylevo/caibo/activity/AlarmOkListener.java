/*
 * Closes the activity's dialog on any click; the clicked view is ignored, so one instance can
 * serve any button.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class AlarmOkListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;

    AlarmOkListener(JingcaiZuQiuNewAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
