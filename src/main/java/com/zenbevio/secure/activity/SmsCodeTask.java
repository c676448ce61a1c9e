/*
 * Submits the payment with the SMS code, started from PayMain's next button. On success it starts
 * countdown instance 3, builds a PayProcess from the kept card and the session's pay token, stores
 * it in PayMain.payProcess and starts it. A result is stored on the pay context. A failure opens
 * PayFailure with the result, return code and message, the same way PayCardTask does.
 */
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
     * requestCard goes to the request and card is kept for PayProcess. PayMain passes
     * the same card for both.
     */
    SmsCodeTask(PayMain payMain, Context context, PayContext payContext, BankCard requestCard,
            int msgResId, BankCard card) {
        super(context, payContext, requestCard, msgResId);
        this.payMain = payMain;
        this.card = card;
    }

    @Override
    public final void onSuccess() {
        // This is instance 3, not PayMain's instance 4.
        SmsCountDownTimer.getInstance(3).start();
        this.payMain.payProcess = new PayProcess(this.payMain, this.payContext, card,
                this.payContext.getPayInfo().payToken, "");
        this.payMain.payProcess.start();
    }

    @Override
    public final void onResult(PayResult result) {
        this.payContext.setPayResult(result);
    }

    @Override
    public final void onMessage(String message) {
    }

    @Override
    public final void onFailure(PayResult result, String code) {
        Intent intent = new Intent(this.payMain, PayFailure.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PAY_RESULT_FAILURE", result);
        intent.putExtra("PAY_RESULT_RETCODE", code);
        intent.putExtra("PAY_RESULT_RETMSG", result.getRetMsg());
        intent.putExtras(bundle);
        this.payMain.startActivity(intent);
    }
}
