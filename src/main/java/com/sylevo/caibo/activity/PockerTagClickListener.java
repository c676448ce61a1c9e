/*
 * Handles a tap on a number ball: the quick-pick filters are cleared, and the ball's shadow is set
 * GONE for a checked box and INVISIBLE otherwise. The bet money is then recalculated. The view's
 * tag must be a BallViewHolder.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class PockerTagClickListener implements View.OnClickListener {
    final HappyPockerActivity activity;

    PockerTagClickListener(HappyPockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.clearQuickSelects();
        BallViewHolder ballViewHolder = (BallViewHolder) view.getTag();
        if (ballViewHolder.checkBox.isChecked())
            ballViewHolder.shadowView.setVisibility(View.GONE);
        else
            ballViewHolder.shadowView.setVisibility(View.INVISIBLE);
        activity.updateBetMoney(activity.getBetMoney(), activity.playType);
    }
}
