/*
 * On command tag 0, copies the order's extraInfo into the activity's issue field first and then
 * submits the order under BuyTogetherDetailActivity.currentTag(); every tag returns true.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.JointBuyLaunchInfo;
import com.zentarex.control.BetCallback;

final class BuyTogetherCallback implements BetCallback {
    final JointBuyLaunchInfo order;
    final BuyTogetherDetailActivity activity;
    BuyTogetherCallback(final BuyTogetherDetailActivity activity,final JointBuyLaunchInfo order) {
        this.activity=activity;
        this.order=order;
    }

    @Override
    public final boolean onAction(int cmdTag, Object... param2) {
        if (cmdTag == 0) {
            activity.issue = order.extraInfo;
            BuyTogetherDetailActivity.submitOrder(activity, BuyTogetherDetailActivity.currentTag());
        }
        return true;
    }
}
