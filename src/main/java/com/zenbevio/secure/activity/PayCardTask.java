/*
 * Requests an SMS verification code for the entered card; PayMain runs it when the resend button
 * passes validation. A failure opens PayFailure with the result, return code and message. The
 * success, result and message callbacks do nothing here. After the base class has handled the
 * response, a return code starting with 7003 stops PayMain's countdown if it is running.
 */
package com.zenbevio.secure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.PayTask2;

import org.json.JSONObject;

final class PayCardTask extends PayTask2 {
    final PayMain payMain;

    @Override
    public final void onSuccess() {
    }

    PayCardTask(PayMain payMain, Context context, PayContext payContext, BankCard card) {
        // Passes 0 in the slot where SmsCodeTask passes a string resource.
        super(context, payContext, card, 0);
        this.payMain = payMain;
    }

    @Override
    public final void onResult(PayResult result) {
    }

    @Override
    public final void onFailure(PayResult result, String code) {
        Intent intent = new Intent(this.payMain, PayFailure.class);
        Bundle bundle = new Bundle();
        // The result travels as a Parcelable in a bundle that is merged into the intent next to
        // the code and message extras.
        bundle.putParcelable("PAY_RESULT_FAILURE", result);
        intent.putExtra("PAY_RESULT_RETCODE", code);
        intent.putExtra("PAY_RESULT_RETMSG", result.getRetMsg());
        intent.putExtras(bundle);
        this.payMain.startActivity(intent);
    }

    @Override
    public final void onMessage(String message) {
    }

    @Override
    public final void onResponse(JSONObject response, String code, String message) {
        super.onResponse(response, code, message);
        // 返回码以7003开头时，停止正在进行的倒计时
        if ((code.startsWith("7003")) && (!this.payMain.smsCountDownTimer.isStopped()))
            this.payMain.smsCountDownTimer.stop();
    }
}
