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
        // Clears the group row, redraws it, then calls applyPlayType with an amount of 0.
        PaiLieThreeActivity
                .clearBallSelections(activity.getGroupRow());
        activity.groupAdapter.notifyDataSetChanged();
        PaiLieThreeActivity.applyPlayType(activity, 0);
    }
}
