/*
 * Entry activity that loads the session and runs PluginPayCallback to initialise the payment.
 * startNextPage opens PayBankList when the pay info lists bound cards and BankSupportChecker finds
 * a supported one among them. Otherwise it opens PayMain. In both cases this activity finishes so
 * it is left off the back stack.
 */
package com.zenbevio.secure.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.R;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.util.BankSupportChecker;
import com.zenbevio.secure.util.SessionLoader;

import java.util.List;

public class Plugin extends BaseActivity {
    PayContext paySession;
    PayInfo payInfo;

    /**
     * 有可用的绑定卡时进入绑卡列表，否则进入支付页面
     */
    void startNextPage() {
        List bindCards = payInfo.bankCards;
        // A null or empty list skips the support check and leads to PayMain.
        if (bindCards != null && !bindCards.isEmpty() && BankSupportChecker.hasSupportedCard(payInfo, bindCards)) {
            startActivity(new Intent(this, PayBankList.class));
            finish();
        } else {
            startActivity(new Intent(this, PayMain.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paySession = SessionLoader.getSession(sessionKey);
        paySession.getOrderInfo();
        new PluginPayCallback(this, this, paySession.getOrderInfo(), R.string.ll_pay_init).execute();
    }
}
