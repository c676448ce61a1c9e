/*
 * Handles the result of an action started from BeiDanQRActivity. Result code 0 opens the bet
 * record page for the ticket's plan number, flagged by isHemai, and then closes the activity.
 * Result code -1 sends an addict check request for the saved login name, but only when the saved
 * addictSwitch value is "1".
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.ClientConfig;
import android.content.Intent;

import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.PurchaseResult;
import com.zentarex.control.BetCallback;

final class BeiDanQRCallback implements BetCallback {
    final BeiDanQRActivity activity;

    final PurchaseResult ticket;

    BeiDanQRCallback(BeiDanQRActivity activity, PurchaseResult ticket) {
        this.activity = activity;
        this.ticket = ticket;
    }

    @Override
    public final boolean onAction(int resultCode, Object... args) {
        Intent intent = null;
        if (0 == resultCode) {
            // The two branches differ only in the flag passed to createIntent, which always equals
            // isHemai().
            if (this.activity.isHemai()) {
                intent = MyBetRecordInfoActivity.createIntent(activity.context, ticket.planNumber, true);
            } else {
                intent = MyBetRecordInfoActivity.createIntent(activity.context, ticket.planNumber, false);
            }
            activity.startActivity(intent);
            activity.finish();
        }

        // The check is built from the stored login name and the shared client config. It is sent
        // under the activity's class name and answered through the activity's data callback.
        if ((-1 == resultCode) && (SharedPrefsUtil.getString2(this.activity.context, "addictSwitch").equals("1"))) {
            BeiDanQRActivity betDetailAct = activity;
            String loginName = SharedPrefsUtil.getString2(betDetailAct, "loginUsername");
            betDetailAct.requestSender.send(betDetailAct.getClass().getName(),
                    RequestBuilder.buildAddictCheck(betDetailAct.getDataCallback(), ClientConfig.getInstance(), loginName));
        }

        // Returns true for every result code, including codes other than 0 and -1, which cause no
        // action at all.
        return true;
    }
}
