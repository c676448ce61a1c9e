/*
 * Applies a chase choice reported with code 11: the period count comes from array[0] and the
 * stop-on-win flag from array[1]. Both are shown in the chase button's text and background. Always
 * returns false.
 */
package com.sylevo.caibo.activity;

import com.sylevo.zgzcw.R;
import com.zentarex.control.BetCallback;

final class ChaseSelectListener implements BetCallback {
    ChaseSelectListener(final ShuzicaiConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(final int n, final Object... array) {
        if (n == 11) {
            // String.valueOf lets array[0] be either an Integer or a numeric String.
            this.activity.chaseIndex = Integer.parseInt(String.valueOf(array[0]));
            if (this.activity.chaseIndex == 0) {
                this.activity.chaseButton.setText("追号");
            } else {
                this.activity.chaseButton.setText("追号" + this.activity.chaseIndex + "期");
            }
            this.activity.stopOnWin = (Boolean) array[1];
            // Counts 1 to 10 get one background, while 0 and counts above 10 share the other. For
            // example, 12 periods shows the same drawable as no chase.
            if (this.activity.chaseIndex == 0 || this.activity.chaseIndex > 10) {
                this.activity.chaseButton.setBackgroundResource(R.drawable.mybetrecordinfo_hemaibtn_bg);
            } else {
                this.activity.chaseButton.setBackgroundResource(R.drawable.touzhu_zhuihao);
            }
            this.activity.startIdleTimer();
        }
        return false;
    }

    final ShuzicaiConfirmActivity activity;
}
