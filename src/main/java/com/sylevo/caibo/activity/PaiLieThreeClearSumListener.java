package com.sylevo.caibo.activity;

import android.view.View;

final class PaiLieThreeClearSumListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeClearSumListener(final PaiLieThreeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Clears the sum row, redraws it, then sets the bet count to 0.
        PaiLieThreeActivity.clearBallSelections(activity.getSumRow());
        activity.sumAdapter.notifyDataSetChanged();
        activity.setMultipleValue(0);
    }
}
