/*
 * Handles two outcome codes for the QR activity. Code 0 opens the bet record details for
 * response.resultText, flagged by isHemai, and finishes the activity. Code -1 sends an addiction
 * check request when the stored addictSwitch is "1". Other codes do nothing, and every code
 * returns true.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.lottery.bet.SystemTimeResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.zentarex.control.BetCallback;

final class BetRecordCallback implements BetCallback {
    final JingcaiQRActivity       activity;
    final SystemTimeResponse response;

    BetRecordCallback(JingcaiQRActivity activity,
            SystemTimeResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final boolean onAction(int style, Object... args) {
        if (style == 0) {
            Intent intent;
            // The flag passed matches isHemai, so the detail screen opens in the same mode as this
            // activity.
            if (this.activity.isHemai())
                intent = MyBetRecordInfoActivity.createIntent(this.activity.context,
                        this.response.resultText, Boolean.valueOf(true));
            else {
                intent = MyBetRecordInfoActivity.createIntent(this.activity.context,
                        this.response.resultText, Boolean.valueOf(false));
            }

            this.activity.startActivity(intent);
            // Finishing after startActivity removes this screen from the back stack, so back from
            // the record screen does not return here.
            this.activity.finish();
        }

        if (style == -1) {
            String strAddictSwitch = SharedPrefsUtil.getString2(this.activity.context, "addictSwitch");
            // A null value or any other text skips the request.
            if ((strAddictSwitch != null) && (strAddictSwitch.equals("1"))) {
                JingcaiQRActivity activity = this.activity;
                String loginUsername = SharedPrefsUtil.getString2(activity, "loginUsername");
                // The request is sent under this activity's class name, with the activity's data
                // callback given to the builder.
                activity.requestSender.send(activity.getClass().getName(),
                        RequestBuilder.buildAddictCheck(activity.getDataCallback(),
                                ClientConfig.getInstance(), loginUsername));
            }
        }

        return true;
    }
}
