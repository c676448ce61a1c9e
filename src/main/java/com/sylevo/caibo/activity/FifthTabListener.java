/*
 * Clears every selection in the fifth ball column, resets the bet total to zero and redraws that
 * column.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class FifthTabListener implements View.OnClickListener {
    final ShiShiCaiActivity activity;

    FifthTabListener(ShiShiCaiActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        ShiShiCaiActivity.clearSelections(activity.getBallList(5));
        activity.updateBetTotal(0);
        activity.ballAdapter5.notifyDataSetChanged();
    }
}
