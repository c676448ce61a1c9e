/*
 * Clears every selection in the third ball column, resets the bet total to zero and redraws that
 * column.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ThirdTabListener implements View.OnClickListener {
    final ShiShiCaiActivity activity;

    ThirdTabListener(ShiShiCaiActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        ShiShiCaiActivity.clearSelections(activity.getBallList(3));
        activity.updateBetTotal(0);
        activity.ballAdapter3.notifyDataSetChanged();
    }
}
