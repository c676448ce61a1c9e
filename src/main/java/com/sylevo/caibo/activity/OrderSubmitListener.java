/*
 * On action 0, shows a wait indicator and sends one request through the activity's data callback,
 * chosen by the record's showAtButton. Every action returns true.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.ReportRequest;
import com.zentarex.control.BetCallback;

final class OrderSubmitListener  implements BetCallback {
    final MyBetRecordInfoActivity  activity;
    OrderSubmitListener(MyBetRecordInfoActivity base) {
        activity = base;
    }
    @Override
    public boolean onAction(int action, Object... args) {
        if (action == 0) {
            activity.showLogoWait();
            String username = SharedPrefsUtil.getString2(activity.activityContext, "loginUsername");
            // showAtButton must be non-null, since equals is called on it.
            String orderType = activity.betRecord.showAtButton;
            // Order type "2" sends an order request with flag 1. Any other type sends a report
            // with the long project number and an empty reason.
            if (orderType.equals("2")) {
                activity.requestSender.send(activity.getClass().getName(), RequestBuilder.createOrderRequest(activity.getDataCallback(),
                        MyBetRecordInfoActivity.getClientConfig(), activity.followUserId, (byte) 1));
            } else {
                ReportRequest request = new ReportRequest(activity.getDataCallback(), MyBetRecordInfoActivity.getClientConfig());
                request.targetId = username;
                request.targetType = activity.betRecord.longProjectNumber;
                request.reason = "";
                request.targetId = username;
                activity.requestSender.send(activity.getClass().getName(), request);
            }
        }
        
        return true;
    }
}
