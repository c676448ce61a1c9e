package com.zenbevio.secure.activity;

import android.content.Context;
import android.view.View;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.task.BankLookupTask;

import org.json.JSONObject;

final class BankQueryTask extends BankLookupTask {
    final PayMain payMain;

    BankQueryTask(PayMain paramPayMain, Context paramContext, PayContext paramSession) {
        super(paramContext, paramSession);
        this.payMain = paramPayMain;
    }

    @Override
    public final void onBinNotFound() {
        // Results that arrive after cancellation are ignored. An unknown prefix switches to the
        // credit card path, with the 15 to 19 digit rule.
        if (isCancelled())
            return;
        // The prefix is recorded even when stale, so it is not queried again.
        payMain.lastBin = this.bin;

        // 当前输入的卡号前10位与本次查询的一致时，显示选择银行布局
        if (this.bin.equals(payMain.getCardBin())) {
            payMain.chooseBankLayout.setVisibility(View.VISIBLE);
            payMain.bankcardTypeLayout.setVisibility(View.GONE);
        }

        // 信用卡路由
        payMain.isCreditCard = true;
    }

    @Override
    public final void onBinFound(BankItem paramBankItem, String paramString1, String paramString2) {
        // Results that arrive after cancellation are ignored. Layout and length change only if the
        // typed prefix still matches.
        if (isCancelled()) {
            return;
        }
        payMain.lastBin = paramString1;

        // 当前输入的卡号前10位与本次查询的一致时，显示识别出的银行
        if (paramString1.equals(payMain.getCardBin())) {
            payMain.applyBankItem(paramBankItem, 1);
            payMain.chooseBankLayout.setVisibility(View.GONE);

            // 后台配置的卡号长度
            payMain.expectedCardLength = paramString2;
        }
        // A found bank always means the non-credit path, even when the answer is stale.
        payMain.isCreditCard = false;
    }

    @Override
    protected final void onFinished(JSONObject paramJSONObject) {
        super.onFinished(paramJSONObject);
        // Clearing queryTask lets the next different prefix start a new lookup without cancelling
        // anything.
        payMain.queryTask = null;
    }
}
