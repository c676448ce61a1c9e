/*
 * On command tag 0, submits the order with the tag returned by
 * BuyTogetherDetailActivity.nextTag(); every command tag returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class ShareCallback implements BetCallback {
    final BuyTogetherDetailActivity activity;
    ShareCallback(final BuyTogetherDetailActivity activity) {
        this.activity=activity;
    }
    @Override
    public final boolean onAction(int cmdTag, Object... param2) {
        if (cmdTag == 0) {
            BuyTogetherDetailActivity.submitOrder(activity, BuyTogetherDetailActivity.nextTag());
        }
        return true;
    }
}
