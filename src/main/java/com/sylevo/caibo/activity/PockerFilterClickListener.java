package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.CheckBox;

import com.sylevo.app.ticket.BonusOption;

import java.util.Iterator;

/**
 * Quick-pick boxes: all, odd, even, big (number above 6) and small (below 7). Odd and even exclude
 * each other, as do big and small. All unchecks the rest. Each click rebuilds the selection from
 * scratch.
 */
final class PockerFilterClickListener implements View.OnClickListener {
    final HappyPockerActivity activity;

    PockerFilterClickListener(HappyPockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view must be a CheckBox.
        CheckBox checkBox = (CheckBox) view;
        BonusOption option;
        if (view.equals(activity.allCheck)) {
            activity.bigCheck.setChecked(false);
            activity.oddCheck.setChecked(false);
            activity.evenCheck.setChecked(false);
            activity.smallCheck.setChecked(false);
            // Checking all selects every option; unchecking it clears every option.
            Iterator<BonusOption> iterator = activity.getBonusOptions().iterator();
            while (iterator.hasNext()) {
                option = iterator.next();
                if (checkBox.isChecked())
                    option.setChecked(true);
                else
                    option.setChecked(false);
            }
        } else if (view.equals(activity.oddCheck)) {
            // Clearing first makes the result depend only on the boxes now checked, not on earlier
            // taps.
            HappyPockerActivity.clearSelection(activity.getBonusOptions());
            activity.allCheck.setChecked(false);
            activity.evenCheck.setChecked(false);
            Iterator<BonusOption> iterator2 = activity.getBonusOptions().iterator();
            while (iterator2.hasNext()) {
                option = iterator2.next();
                // With odd checked, odd numbers are picked, narrowed by big or small; e.g. for
                // numbers 1 to 10, odd plus small gives 1, 3, 5.
                if (activity.oddCheck.isChecked()) {
                    if (option.getNumber() % 2 != 0) {
                        if (activity.bigCheck.isChecked()) {
                            if (option.getNumber() > 6)
                                option.setChecked(true);
                        } else if (activity.smallCheck.isChecked()) {
                            if (option.getNumber() < 7)
                                option.setChecked(true);
                        } else {
                            option.setChecked(true);
                        }
                    }
                } else if (activity.bigCheck.isChecked()) {
                    if (option.getNumber() > 6)
                        option.setChecked(true);
                } else if (activity.smallCheck.isChecked() && option.getNumber() < 7) {
                    option.setChecked(true);
                }
            }
        } else if (view.equals(activity.evenCheck)) {
            HappyPockerActivity.clearSelection(activity.getBonusOptions());
            activity.allCheck.setChecked(false);
            activity.oddCheck.setChecked(false);
            Iterator<BonusOption> iterator4 = activity.getBonusOptions().iterator();
            while (iterator4.hasNext()) {
                option = iterator4.next();
                // The same as odd: even numbers, narrowed by big or small; e.g. for numbers 1 to
                // 10, even plus big gives 8, 10.
                if (activity.evenCheck.isChecked()) {
                    if (option.getNumber() % 2 == 0) {
                        if (activity.bigCheck.isChecked()) {
                            if (option.getNumber() > 6) {
                                option.setChecked(true);
                            }
                        } else if (activity.smallCheck.isChecked()) {
                            if (option.getNumber() < 7) {
                                option.setChecked(true);
                            }
                        } else {
                            option.setChecked(true);
                        }
                    }
                } else if (activity.bigCheck.isChecked()) {
                    if (option.getNumber() > 6)
                        option.setChecked(true);
                } else if (activity.smallCheck.isChecked()) {
                    if (option.getNumber() < 7)
                        option.setChecked(true);
                }
            }
        } else if (view.equals(activity.bigCheck)) {
            HappyPockerActivity.clearSelection(activity.getBonusOptions());
            activity.allCheck.setChecked(false);
            activity.smallCheck.setChecked(false);
            Iterator<BonusOption> iterator6 = activity.getBonusOptions().iterator();
            while (iterator6.hasNext()) {
                option = iterator6.next();
                // With big checked, numbers above 6 are picked, narrowed by even or odd; e.g. for
                // numbers 1 to 10, big plus odd gives 7, 9.
                if (activity.bigCheck.isChecked()) {
                    if (option.getNumber() > 6) {
                        if (activity.evenCheck.isChecked()) {
                            if (option.getNumber() % 2 == 0)
                                option.setChecked(true);
                        } else if (activity.oddCheck.isChecked()) {
                            if (option.getNumber() % 2 != 0)
                                option.setChecked(true);
                        } else {
                            option.setChecked(true);
                        }
                    }
                } else if (activity.evenCheck.isChecked()) {
                    if (option.getNumber() % 2 == 0)
                        option.setChecked(true);
                } else if (activity.oddCheck.isChecked() && option.getNumber() % 2 != 0) {
                    option.setChecked(true);
                }
            }
        } else if (view.equals(activity.smallCheck)) {
            HappyPockerActivity.clearSelection(activity.getBonusOptions());
            activity.allCheck.setChecked(false);
            activity.bigCheck.setChecked(false);
            Iterator<BonusOption> iterator7 = activity.getBonusOptions().iterator();
            while (iterator7.hasNext()) {
                option = iterator7.next();
                // With small checked, numbers below 7 are picked, narrowed by even or odd.
                if (activity.smallCheck.isChecked()) {
                    if (option.getNumber() < 7) {
                        if (activity.evenCheck.isChecked()) {
                            if (option.getNumber() % 2 == 0)
                                option.setChecked(true);
                        } else if (activity.oddCheck.isChecked()) {
                            if (option.getNumber() % 2 != 0)
                                option.setChecked(true);
                        } else {
                            option.setChecked(true);
                        }
                    }
                } else if (activity.evenCheck.isChecked()) {
                    if (option.getNumber() % 2 == 0)
                        option.setChecked(true);
                } else if (activity.oddCheck.isChecked() && option.getNumber() % 2 != 0)
                    option.setChecked(true);
            }
        }
        // Redraws the options, then recounts bets from the new selection.
        activity.optionAdapter.notifyDataSetChanged();
        activity.refreshBetInfo(activity.getBetCount(), activity.playType);
    }
}
