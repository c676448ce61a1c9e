package com.sylevo.caibo.activity;

import android.view.View;

final class PaiLieThreeClearTensListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeClearTensListener(final PaiLieThreeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Clears the tens row, redraws it, then sets the bet count to 0.
        PaiLieThreeActivity
                .clearBallSelections(activity.getTensRow());
        activity.tensAdapter.notifyDataSetChanged();
        activity.setMultipleValue(0);
    }
}
