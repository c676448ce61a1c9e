package com.sylevo.caibo.activity;

import com.sylevo.lottery.request.RequestBuilder;
import com.zentarex.control.BetCallback;

final class InternetBankBranchSubmitListener
    implements BetCallback
{

    final InternetBankDrawActivity activity;

    InternetBankBranchSubmitListener(InternetBankDrawActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onBet(int i, Object args[])
    {
        if(i == 0)
            activity.requestSender.sendRequest(activity.getClass().getName(), RequestBuilder.build(activity.getDataCallback(), InternetBankDrawActivity.getRequestType(), activity.bankCode, activity.provinceName, activity.cityName, activity.branchText.getText().toString(), activity.cardNumber, activity.cardHolder, activity.amountText.getText().toString()));
        return true;
    }
}
