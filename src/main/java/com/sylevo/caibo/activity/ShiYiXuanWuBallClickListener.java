/*
 * Keeps the ball grid's model in step with a tapped toggle and checks the pick against the play
 * type, while the quan button clears row 1 instead. A valid pick ends in a bonus recompute and a
 * refresh of every adapter. An invalid pick is undone through clearMatchingItem and shown as a
 * long toast, and it returns before the bonus is recomputed.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ToggleButton;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.zgzcw.R;

/**
 * Handles taps on the ball toggles and on the quan button.
 */
final class ShiYiXuanWuBallClickListener implements View.OnClickListener {
    ShiYiXuanWuBallClickListener(final ShiYiXuanWuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Quan clears row 1 and recomputes the bonus. Only rowOneAdapter is refreshed on this
        // path.
        if (view.getId() == R.id.quan) {
            ShiYiXuanWuActivity.uncheckAll(this.activity.getRowItems(1));
            ShiYiXuanWuActivity.computeBonusFor(this.activity, (byte) this.activity.playType, this.activity.isDragMode);
            this.activity.rowOneAdapter.notifyDataSetChanged();
            return;
        }
        // Every other view must be a ToggleButton tagged with a BonusOption, or the casts throw.
        final ToggleButton toggleButton = (ToggleButton) view;
        final BonusOption tag = (BonusOption) view.getTag();
        // The model follows the toggle before any check runs. A rejected pick is undone through
        // clearMatchingItem.
        tag.setChecked(toggleButton.isChecked());
        toggleButton.setTextColor(toggleButton.isChecked() ? Color.WHITE : this.activity.context.getResources().getColor(R.color.titletextcolor));
        // Play types 13 and 15 reject repeated positions. Other types are checked only in drag
        // mode.
        if (this.activity.playType != 13 && this.activity.playType != 15) {
            // Outside drag mode, play types other than 13 and 15 skip both checks and go straight
            // to the bonus recompute.
            if (this.activity.isDragMode) {
                if (!this.activity.hasNoRepeats()) {
                    this.activity.clearMatchingItem(tag);
                    this.activity.showLongToast("胆码和拖码不能重复");
                    return;
                }
                // Maximum number of banker balls for the play type
                int max_SEL = 0;
                // Types 14 and 17 allow 1 banker, 16 and 18 allow 2, 19 allows 3 and 20 allows 4.
                // Any other type passes 0.
                if (this.activity.playType != 17 && this.activity.playType != 14) {
                    if (this.activity.playType != 18 && this.activity.playType != 16) {
                        if (this.activity.playType == 19) {
                            max_SEL = 3;
                        } else if (this.activity.playType == 20) {
                            max_SEL = 4;
                        }
                    } else {
                        max_SEL = 2;
                    }
                } else {
                    max_SEL = 1;
                }
                // Example: play type 16 in drag mode gives max_SEL 2, and a rejected pick then
                // shows the toast with 2 as the limit.
                if (!this.activity.hasFewerThan(max_SEL)) {
                    this.activity.clearMatchingItem(tag);
                    this.activity.showLongToast("胆码最多选择" + max_SEL + "个");
                    return;
                }
                // Both rows get fresh data only after both checks pass.
                this.activity.rowOneAdapter.items = this.activity.syncRowOne();
                this.activity.rowTwoAdapter.items = this.activity.syncRowTwo();
            }
        } else if (!this.activity.hasNoRepeats()) {
            this.activity.clearMatchingItem(tag);
            this.activity.showLongToast("每一位不能重复");
            return;
        }
        // Every accepted pick ends here, in any mode.
        ShiYiXuanWuActivity.computeBonusFor(this.activity, (byte) this.activity.playType, this.activity.isDragMode);
        this.activity.notifyAllAdapters();
    }

    /**
     * Fixed at construction; every branch reads and updates this activity's state.
     */
    final ShiYiXuanWuActivity activity;
}
