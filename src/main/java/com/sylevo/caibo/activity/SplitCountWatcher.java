/*
 * Reacts to edits of the subscription count. Empty text counts as minSubscribe, and values above
 * totalCount are rewritten via setSubscribeText. Values below minSubscribe are left alone. Values
 * in range set subscribeCount and recompute remainingCount, then any larger guarantee count is
 * clamped to it before the payment text is refreshed.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class SplitCountWatcher implements TextWatcher {

    final BuyTogetherDetailActivity activity;

    SplitCountWatcher(final BuyTogetherDetailActivity activity) {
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
        // Because empty input becomes minSubscribe, it passes the lower bound instead of being
        // ignored.
        if (value.equals(""))
            value = String.valueOf(activity.minSubscribe);
        if (Integer.parseInt(value) > activity.totalCount) {
            BuyTogetherDetailActivity.setSubscribeText(activity, activity.totalCount);
        } else if (Integer.parseInt(value) < activity.minSubscribe) {
            // 小于最小认购份数时不处理
        } else {
            // subscribeCount表示认购份数
            activity.subscribeCount = Integer.parseInt(value);
            // For example, with totalCount 100 and a subscription of 30, remainingCount becomes
            // 70, and a guarantee field showing 80 is reduced to 70 through applyGuaranteeCount.
            activity.remainingCount = (activity.totalCount - activity.subscribeCount);
            String str = activity.guaranteeEdit.getText().toString();

            if (str.equals(""))
                str = "0";
            // guarantee，表示保底份数
            if (Integer.parseInt(str) > activity.remainingCount) {
                BuyTogetherDetailActivity.applyGuaranteeCount(activity, activity.remainingCount);
            }
            BuyTogetherDetailActivity.refreshPayText(activity, activity.startIdleTimer(),activity.balance);
        }
    }

}
