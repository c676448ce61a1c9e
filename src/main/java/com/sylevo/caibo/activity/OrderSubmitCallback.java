/*
 * On command tag 0, opens the bet-record screen for the order's projectId, passing the activity's
 * isChaodan, pendingMessage and selectedCount, then marks the result OK and finishes. On tag -1,
 * if the "addictSwitch" preference equals "1", it sends an addiction request built from the stored
 * "loginUsername", keyed by the activity's class name. Every tag returns true.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;

import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.JointBuyLaunchInfo;
import com.zentarex.control.BetCallback;

final class OrderSubmitCallback implements BetCallback {
    final JointBuyLaunchInfo order;
    final BuyTogetherDetailActivity activity;
    OrderSubmitCallback(final BuyTogetherDetailActivity activity,final JointBuyLaunchInfo order) {
        this.activity=activity;
        this.order=order;
    }

    @Override
    public final boolean onAction(int cmdTag, Object... param2) {
        if (cmdTag == 0) {
            Intent intent= MyBetRecordInfoActivity.createIntent(activity.context,order.projectId, activity.isChaodan,activity.pendingMessage,activity.selectedCount);
            activity.startActivity(intent);
            // The result is set before finish so that the calling screen receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        if (cmdTag == -1) {
            String sw = SharedPrefsUtil.getString2(activity.context, "addictSwitch");
            if (sw != null && sw.equals("1")) {
                String username = SharedPrefsUtil.getString2(activity, "loginUsername");
                activity.requestSender.send(activity.getClass().getName(), RequestBuilder.buildAddictionRequest(activity.getDataCallback(), ClientConfig.getInstance(), username));
            }
        }
        return true;
    }
}
