/*
 * Handles the choices of the dialog shown after a purchase. Code 0 opens the record detail for the
 * purchase's plan number and closes the confirm screen with RESULT_OK. Code -1 may send an
 * addiction check request.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.PurchaseResult;
import com.zentarex.control.BetCallback;

final class BetResultListener implements BetCallback {
    BetResultListener(final ShuzicaiConfirmActivity activity, final PurchaseResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final boolean onAction(final int n, final Object... array) {
        if (n == 0) {
            this.activity.startActivity(MyBetRecordInfoActivity.createIntent(this.activity.context, this.result.planNumber, this.activity.isChaodan, this.activity.chaseParam));
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
        if (n == -1) {
            // The check is sent only when the stored addictSwitch value is exactly "1"; a missing
            // value skips it.
            final String string2 = SharedPrefsUtil.getString2(this.activity.context, "addictSwitch");
            if (string2 != null && string2.equals("1")) {
                final ShuzicaiConfirmActivity activity = this.activity;
                final String string3 = SharedPrefsUtil.getString2(activity, "loginUsername");
                // The request is tagged with the activity's class name and carries the stored
                // login username.
                activity.requestSender.send(activity.getClass().getName(), RequestBuilder.buildAddictCheckRequest(activity.getDataCallback(), ClientConfig.getInstance(), string3));
            }
        }
        return true;
    }

    final ShuzicaiConfirmActivity activity;
    final PurchaseResult result;
}
