/*
 * Clicking a number ball makes the activity uncheck its sum option check boxes.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class NumberBallClickListener implements View.OnClickListener {
    final NumberBallCell cell;
    final KuaiSanActivity activity;

    NumberBallClickListener(NumberBallCell cell, KuaiSanActivity activity) {
        this.cell = cell;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        cell.activity.uncheckSumChecks();
    }
}
