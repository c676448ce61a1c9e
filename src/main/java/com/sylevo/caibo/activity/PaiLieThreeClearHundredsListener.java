package com.sylevo.caibo.activity;

import android.view.View;

final class PaiLieThreeClearHundredsListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeClearHundredsListener(final PaiLieThreeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
       // Clears the hundreds row, redraws it, then sets the bet count to 0.
       PaiLieThreeActivity
                .clearBallSelections(activity.getHundredsRow());
        activity.hundredsAdapter.notifyDataSetChanged();
        activity.setMultipleValue(0);
    }
}
