package com.sylevo.caibo.activity;

import android.view.View;

final class PaiLieThreeClearGroupListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeClearGroupListener(final PaiLieThreeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Clears the group row, redraws it, then sets the bet count to 0.
        PaiLieThreeActivity
                .clearBallSelections(activity.getGroupRow());
        activity.groupAdapter.notifyDataSetChanged();
        activity.setMultipleValue(0);
    }
}
