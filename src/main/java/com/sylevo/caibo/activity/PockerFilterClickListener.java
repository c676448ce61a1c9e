/*
 * Applies the quick-pick boxes (all, odd, even, big, small) to the "any" number options. All
 * checks or clears every option and unchecks the four filters. Each other box first clears the
 * selection and unchecks All and its own opposite. It then checks the options that pass its rule
 * combined with whichever box of the other axis is still on. Parity and size intersect: with Odd
 * and Big on, 9 is checked (9 % 2 is 1 and 9 > 6), while 8 and 5 are not. After any click the grid
 * is redrawn and the bet money recalculated.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.CheckBox;

import com.sylevo.app.ticket.BonusOption;

import java.util.Iterator;

final class PockerFilterClickListener implements View.OnClickListener {
    final HappyPockerActivity activity;

    PockerFilterClickListener(HappyPockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The view is cast to CheckBox, so this listener must only be set on CheckBoxes; its state
        // is read only in the All branch, and the other branches read their own box fields.
        CheckBox checkBox = (CheckBox) view;
        BonusOption option;
        // The branch is chosen by comparing the view with each box field. A view matching none
        // leaves the options alone but still refreshes the grid and the money.
        if (view.equals(activity.quickAllBox)) {
            activity.quickBigBox.setChecked(false);
            activity.quickOddBox.setChecked(false);
            activity.quickEvenBox.setChecked(false);
            activity.quickSmallBox.setChecked(false);
            // Every option follows All's new state, so unchecking All clears the whole selection.
            Iterator<BonusOption> iterator = activity.getAnyNumbers().iterator();
            while (iterator.hasNext()) {
                option = iterator.next();
                if (checkBox.isChecked())
                    option.setChecked(true);
                else
                    option.setChecked(false);
            }
        } else if (view.equals(activity.quickOddBox)) {
            // Clearing first means the loop below only adds checks. Even is unchecked because odd
            // and even exclude each other, while Big or Small stays on as the size filter.
            HappyPockerActivity.clearSelection(activity.getAnyNumbers());
            activity.quickAllBox.setChecked(false);
            activity.quickEvenBox.setChecked(false);
            Iterator<BonusOption> iterator2 = activity.getAnyNumbers().iterator();
            while (iterator2.hasNext()) {
                option = iterator2.next();
                // With Odd on, an odd number is checked only if it also meets any active size
                // filter. When Odd has just been turned off, the remaining size filter alone
                // decides, and with none the selection stays empty.
                if (activity.quickOddBox.isChecked()) {
                    if (option.getNumber() % 2 != 0) {
                        if (activity.quickBigBox.isChecked()) {
                            // Big means above 6 and small means below 7, so every number falls in
                            // exactly one of the two.
                            if (option.getNumber() > 6)
                                option.setChecked(true);
                        } else if (activity.quickSmallBox.isChecked()) {
                            if (option.getNumber() < 7)
                                option.setChecked(true);
                        } else {
                            option.setChecked(true);
                        }
                    }
                } else if (activity.quickBigBox.isChecked()) {
                    if (option.getNumber() > 6)
                        option.setChecked(true);
                } else if (activity.quickSmallBox.isChecked() && option.getNumber() < 7) {
                    option.setChecked(true);
                }
            }
        } else if (view.equals(activity.quickEvenBox)) {
            HappyPockerActivity.clearSelection(activity.getAnyNumbers());
            activity.quickAllBox.setChecked(false);
            activity.quickOddBox.setChecked(false);
            Iterator<BonusOption> iterator4 = activity.getAnyNumbers().iterator();
            while (iterator4.hasNext()) {
                option = iterator4.next();
                // Same rules as the Odd branch with parity reversed: with Even and Small on, 4 is
                // checked, 8 fails the size test and 3 fails the parity test.
                if (activity.quickEvenBox.isChecked()) {
                    if (option.getNumber() % 2 == 0) {
                        if (activity.quickBigBox.isChecked()) {
                            if (option.getNumber() > 6) {
                                option.setChecked(true);
                            }
                        } else if (activity.quickSmallBox.isChecked()) {
                            if (option.getNumber() < 7) {
                                option.setChecked(true);
                            }
                        } else {
                            option.setChecked(true);
                        }
                    }
                } else if (activity.quickBigBox.isChecked()) {
                    if (option.getNumber() > 6)
                        option.setChecked(true);
                } else if (activity.quickSmallBox.isChecked()) {
                    if (option.getNumber() < 7)
                        option.setChecked(true);
                }
            }
        } else if (view.equals(activity.quickBigBox)) {
            // Mirror of the parity branches: size is the primary test and Odd or Even, whichever
            // is still on, narrows it. Small is unchecked as the opposite of Big.
            HappyPockerActivity.clearSelection(activity.getAnyNumbers());
            activity.quickAllBox.setChecked(false);
            activity.quickSmallBox.setChecked(false);
            Iterator<BonusOption> iterator6 = activity.getAnyNumbers().iterator();
            while (iterator6.hasNext()) {
                option = iterator6.next();
                if (activity.quickBigBox.isChecked()) {
                    // For example, with Big and Even on, 8 passes both tests and is checked, 7
                    // fails parity and 4 fails size.
                    if (option.getNumber() > 6) {
                        if (activity.quickEvenBox.isChecked()) {
                            if (option.getNumber() % 2 == 0)
                                option.setChecked(true);
                        } else if (activity.quickOddBox.isChecked()) {
                            if (option.getNumber() % 2 != 0)
                                option.setChecked(true);
                        } else {
                            option.setChecked(true);
                        }
                    }
                } else if (activity.quickEvenBox.isChecked()) {
                    if (option.getNumber() % 2 == 0)
                        option.setChecked(true);
                } else if (activity.quickOddBox.isChecked() && option.getNumber() % 2 != 0) {
                    option.setChecked(true);
                }
            }
        } else if (view.equals(activity.quickSmallBox)) {
            // Numbers below 7, narrowed by Even or Odd; turning Small off leaves only the parity
            // filter in force.
            HappyPockerActivity.clearSelection(activity.getAnyNumbers());
            activity.quickAllBox.setChecked(false);
            activity.quickBigBox.setChecked(false);
            Iterator<BonusOption> iterator7 = activity.getAnyNumbers().iterator();
            while (iterator7.hasNext()) {
                option = iterator7.next();
                if (activity.quickSmallBox.isChecked()) {
                    if (option.getNumber() < 7) {
                        if (activity.quickEvenBox.isChecked()) {
                            if (option.getNumber() % 2 == 0)
                                option.setChecked(true);
                        } else if (activity.quickOddBox.isChecked()) {
                            if (option.getNumber() % 2 != 0)
                                option.setChecked(true);
                        } else {
                            option.setChecked(true);
                        }
                    }
                } else if (activity.quickEvenBox.isChecked()) {
                    if (option.getNumber() % 2 == 0)
                        option.setChecked(true);
                } else if (activity.quickOddBox.isChecked() && option.getNumber() % 2 != 0)
                    option.setChecked(true);
            }
        }
        // The options were changed in place, so the adapter must redraw before the bet money is
        // recomputed for the current play type.
        activity.anyAdapter.notifyDataSetChanged();
        activity.updateBetMoney(activity.getBetMoney(), activity.playType);
    }
}
