/*
 * Holds the five text views of one activity-message row so that a recycled row can be refilled
 * without looking them up again.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

final class ActiveMsgViewHolder {
    final Cp365HomeActivity activity;
    TextView controlText;
    TextView dateText;
    TextView moneyText;
    TextView timeText;
    TextView userNameText;

    ActiveMsgViewHolder(Cp365HomeActivity activity) {
        this.activity = activity;
    }
}
