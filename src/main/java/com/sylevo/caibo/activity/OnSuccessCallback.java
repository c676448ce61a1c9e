/*
 * On command tag 0, submits the order through BuyTogetherDetailActivity.submitOrder using the
 * activity's tagPrefix; every command tag returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class OnSuccessCallback implements BetCallback {
    final BuyTogetherDetailActivity activity;
    OnSuccessCallback(final BuyTogetherDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public final boolean onAction(int cmdTag, Object... param2) {
        if (cmdTag == 0) {
            BuyTogetherDetailActivity.submitOrder(activity, activity.tagPrefix);
        }
        return true;
    }
}
