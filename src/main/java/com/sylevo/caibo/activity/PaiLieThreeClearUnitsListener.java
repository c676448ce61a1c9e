package com.sylevo.caibo.activity;

import android.view.View;

final class PaiLieThreeClearUnitsListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeClearUnitsListener(final PaiLieThreeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Clears the units row, redraws it, then sets the bet count to 0.
        PaiLieThreeActivity
                .clearBallSelections(activity.getUnitsRow());
        activity.unitsAdapter.notifyDataSetChanged();
        activity.setMultipleValue(0);
    }
}
