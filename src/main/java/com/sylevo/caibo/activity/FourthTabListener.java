/*
 * Clears every selection in the fourth ball column, resets the bet total to zero and redraws that
 * column.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class FourthTabListener implements View.OnClickListener {
    final ShiShiCaiActivity activity;

    FourthTabListener(ShiShiCaiActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        ShiShiCaiActivity.clearSelections(activity.getBallList(4));
        activity.updateBetTotal(0);
        activity.ballAdapter4.notifyDataSetChanged();
    }
}
