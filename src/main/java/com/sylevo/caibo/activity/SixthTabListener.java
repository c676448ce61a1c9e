/*
 * Clears every selection in the sixth ball column, resets the bet total to zero and redraws that
 * column.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class SixthTabListener implements View.OnClickListener {
    final ShiShiCaiActivity activity;

    SixthTabListener(ShiShiCaiActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        ShiShiCaiActivity.clearSelections(activity.getBallList(6));
        activity.updateBetTotal(0);
        activity.ballAdapter6.notifyDataSetChanged();
    }
}
