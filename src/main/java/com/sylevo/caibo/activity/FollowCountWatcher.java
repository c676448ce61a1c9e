/*
 * Reacts to edits of the guarantee share count and keeps it between 0 and the activity's
 * remainingCount. Input outside that range is handed to applyGuaranteeCount with the nearest
 * bound. Input inside the range is stored in guaranteeCount, and the payment text is refreshed.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class FollowCountWatcher implements TextWatcher {

    final BuyTogetherDetailActivity activity;
    FollowCountWatcher(final BuyTogetherDetailActivity activity) {
        this.activity=activity;
    }
    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String value = s.toString();
        // Empty text counts as 0. Text that is not numeric, such as a lone "-", throws
        // NumberFormatException from parseInt. For example, with remainingCount 50, typing 80
        // calls applyGuaranteeCount(activity, 50).
        if (value.equals(""))
            value = "0";
        // guarantee表示保底份数
        if (Integer.parseInt(value) > activity.remainingCount) {
            // Out-of-range input goes to applyGuaranteeCount instead; only in-range values update
            // guaranteeCount and the payment.
            BuyTogetherDetailActivity.applyGuaranteeCount(activity, activity.remainingCount);
        } else if (Integer.parseInt(value) < 0) {
            BuyTogetherDetailActivity.applyGuaranteeCount(activity, 0);
        } else {
            activity.guaranteeCount = Integer.parseInt(value);
            BuyTogetherDetailActivity.refreshPayText(activity, activity.startIdleTimer(),activity.balance);
        }
    }

}
