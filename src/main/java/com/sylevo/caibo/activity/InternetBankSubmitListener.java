/*
 * On action 0, sends a withdrawal request built from the bank code, account type, account id,
 * animImageOne, animImageThree, animImageTwo and the amount text. Every action returns true.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.zentarex.control.BetCallback;

final class InternetBankSubmitListener
    implements BetCallback
{

    final InternetBankDrawActivity activity;

    InternetBankSubmitListener(InternetBankDrawActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int i, Object args[])
    {
        // The amount is read from the input as typed at the time of the action.
        if(i == 0)
            activity.requestSender.send(activity.getClass().getName(), RequestBuilder.submitWithdraw(activity.getDataCallback(), ClientConfig.getInstance(), activity.bankCode, activity.accountType, activity.accountId, activity.animImageOne, activity.animImageThree, activity.animImageTwo, activity.drawMoneyInput.getText().toString()));
        return true;
    }
}
