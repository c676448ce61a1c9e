package com.sylevo.caibo.activity;

import android.view.View;

final class PaiLieThreeClearSpanListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeClearSpanListener(final PaiLieThreeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Clears the span row, redraws it, then sets the bet count to 0.
        PaiLieThreeActivity
                .clearBallSelections(activity.getSpanRow());
        activity.spanAdapter.notifyDataSetChanged();
        activity.setMultipleValue(0);
    }
}
