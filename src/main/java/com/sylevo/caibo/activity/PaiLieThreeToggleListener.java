/*
 * Reacts to a ball toggle. It copies the button's checked state into the BonusOption held in its
 * tag and recolours the text. It then applies the selection rules for play types 2 and 7,
 * recomputes the bet with computeBetAmount and refreshes the adapters.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ToggleButton;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.zgzcw.R;

final class PaiLieThreeToggleListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeToggleListener(final PaiLieThreeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final ToggleButton tb = (ToggleButton) v;
        // The clicked view's tag must hold a BonusOption.
        final BonusOption team = (BonusOption) v.getTag();
        team.setChecked(tb.isChecked());
        tb.setTextColor(tb.isChecked() ? Color.WHITE : activity.context
                .getResources().getColor(R.color.titletextcolor));
        if (activity.playType == 2) {
            // Play types 2 and 7 apply the same two checks. A failed check corrects the selection
            // with deselectBall or selectBallExclusive and returns early, skipping the recount and
            // the adapter refresh below.
            if (!activity.checkSingleSelection(team)) {
                activity.deselectBall(team);
                return;
            }
            if (!activity.checkGroupSingleDistinct(team)) {
                activity.selectBallExclusive(team);
                return;
            }
        } else if (activity.playType == 7) {
            if (!activity.checkSingleSelection(team)) {
                activity.deselectBall(team);
                return;
            }
            if (!activity.checkGroupSingleDistinct(team)) {
                activity.selectBallExclusive(team);
                return;
            }
        }
        // playType is narrowed to byte for computeBetAmount.
        activity.setMultipleValue(activity.computeBetAmount((byte) activity.playType));
        activity.notifyAdapters();
    }
}
