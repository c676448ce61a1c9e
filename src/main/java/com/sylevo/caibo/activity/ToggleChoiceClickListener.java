/*
 * Click handler for one number toggle: it copies the toggle state into the BonusOption stored as
 * the view's tag and recolors the text. Outside the blocked play-type-2 case, it then recomputes
 * the bet amount and restarts the idle timer.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ToggleButton;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.zgzcw.R;

final class ToggleChoiceClickListener implements android.view.View.OnClickListener {
    ToggleChoiceClickListener(SevenHappyActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        ToggleButton button = (ToggleButton) view;
        // The tag must be a BonusOption, or the cast throws.
        BonusOption opt = (BonusOption) view.getTag();
        opt.setChecked(button.isChecked());
        button.setTextColor(button.isChecked() ? android.graphics.Color.WHITE
                : activity.context.getResources().getColor(R.color.titletextcolor));

        // In play type 2, when checkDantuoSelection() is false, checking a number in one list unchecks
        // the same number in the other, then returns without recalculating the bet.
        if (activity.playType == 2) {
            if (!activity.checkDantuoSelection()) {
                SevenHappyActivity ctx = activity;
                // Type 121 clears matching numbers in the first list and type 122 in the second;
                // any other type clears nothing, but the method still returns.
                if (opt.getType() == 121) {
                    for (int i = 0; i < ctx.getFirstBalls().size(); i++) {
                        BonusOption o = ctx.getFirstBalls().get(i);
                        // Matching is by number alone, so every entry with that number is
                        // unchecked.
                        if (o.getNumber() == opt.getNumber()) {
                            ctx.getFirstBalls().get(i).setChecked(false);
                        }
                    }
                    ctx.redAdapter.notifyDataSetChanged();
                } else if (opt.getType() == 122) {
                    for (int i = 0; i < ctx.getSecondBalls().size(); i++) {
                        BonusOption o = ctx.getSecondBalls().get(i);
                        if (o.getNumber() == opt.getNumber()) {
                            ctx.getSecondBalls().get(i).setChecked(false);
                        }
                    }
                    ctx.danAdapter.notifyDataSetChanged();
                }
                return;
            } else {
                // When the selection passes the check, each list is rebuilt from the other; the
                // adapters are not notified here.
                activity.redAdapter.items = activity.syncFirstFromSecond();
                activity.danAdapter.items = activity.syncSecondFromFirst();
            }
        }

        activity.refreshBetMoney(activity.getBetMoney());
        activity.startIdleTimer();
    }

    final SevenHappyActivity activity;
}
