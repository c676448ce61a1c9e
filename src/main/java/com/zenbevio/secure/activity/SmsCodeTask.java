package com.zenbevio.secure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.dialog.PayProcess;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.PayTask2;
import com.zenbevio.secure.widget.SmsCountDownTimer;

final class SmsCodeTask extends PayTask2 {
    final PayMain payMain;
    private final BankCard card;

    /**
     * paramBankCard1 goes to the request and paramBankCard2 is kept for PayProcess. PayMain passes
     * the same card for both.
     */
    SmsCodeTask(PayMain paramPayMain, Context paramContext, PayContext paramSession, BankCard paramBankCard1,
            int paramInt, BankCard paramBankCard2) {
        super(paramContext, paramSession, paramBankCard1, paramInt);
        this.payMain = paramPayMain;
        this.card = paramBankCard2;
    }

    @Override
    public final void onSuccess() {
        // On success, timer instance 3 is started and a PayProcess is started with the pay token.
        // PayMain keeps that process in payProcess.
        SmsCountDownTimer.getInstance(3).start();
        this.payMain.payProcess = new PayProcess(this.payMain, this.payContext, card,
                this.payContext.getPayInfo().payToken, "");
        this.payMain.payProcess.start();
    }

    @Override
    public final void onResult(PayResult paramPayResult) {
        // The result is stored on the shared session so later screens can read it.
        this.payContext.setPayResult(paramPayResult);
    }

    @Override
    public final void onMessage(String paramString) {
    }

    @Override
    public final void onFailure(PayResult paramPayResult, String paramString) {
        // Opens the same failure screen as PayCardTask, with the result, code and message.
        Intent localIntent = new Intent(this.payMain, PayFailure.class);
        Bundle localBundle = new Bundle();
        localBundle.putParcelable("PAY_RESULT_FAILURE", paramPayResult);
        localIntent.putExtra("PAY_RESULT_RETCODE", paramString);
        localIntent.putExtra("PAY_RESULT_RETMSG", paramPayResult.getRetMsg());
        localIntent.putExtras(localBundle);
        this.payMain.startActivity(localIntent);
    }
}
