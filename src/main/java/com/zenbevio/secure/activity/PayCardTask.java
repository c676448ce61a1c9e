package com.zenbevio.secure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.PayTask2;

import org.json.JSONObject;

/**
 * Sends the request for an SMS code. Only failures and the response code are acted on.
 */
final class PayCardTask extends PayTask2 {
    final PayMain payMain;

    @Override
    public final void onSuccess() {
    }

    PayCardTask(PayMain paramPayMain, Context paramContext, PayContext paramSession, BankCard paramBankCard) {
        super(paramContext, paramSession, paramBankCard, 0);
        this.payMain = paramPayMain;
    }

    @Override
    public final void onResult(PayResult paramPayResult) {
    }

    @Override
    public final void onFailure(PayResult paramPayResult, String paramString) {
        // Opens PayFailure with the result parcelable, the return code and the return message.
        Intent localIntent = new Intent(this.payMain, PayFailure.class);
        Bundle localBundle = new Bundle();
        localBundle.putParcelable("PAY_RESULT_FAILURE", paramPayResult);
        localIntent.putExtra("PAY_RESULT_RETCODE", paramString);
        localIntent.putExtra("PAY_RESULT_RETMSG", paramPayResult.getRetMsg());
        localIntent.putExtras(localBundle);
        this.payMain.startActivity(localIntent);
    }

    @Override
    public final void onMessage(String paramString) {
    }

    @Override
    public final void onResponse(JSONObject paramJSONObject, String paramString1, String paramString2) {
        // The superclass handles the response first. A return code starting with 7003 then stops a
        // running countdown.
        super.onResponse(paramJSONObject, paramString1, paramString2);
        // 返回码以7003开头时，停止正在进行的倒计时
        if ((paramString1.startsWith("7003")) && (!this.payMain.smsCountDownTimer.isStopped()))
            this.payMain.smsCountDownTimer.stop();
    }
}
