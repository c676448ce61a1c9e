/*
 * Handles the result of a card-prefix lookup started by PayMain.queryBankCard and writes it into
 * PayMain's shared fields. Both callbacks record the prefix in lastBin so it is not queried again.
 * They change the layout only if the typed number still starts with that prefix. A miss shows the
 * manual bank chooser and marks the card as credit. A hit applies the recognised bank and stores
 * the configured card length.
 */
package com.zenbevio.secure.activity;

import android.content.Context;
import android.view.View;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.task.BankLookupTask;

import org.json.JSONObject;

final class BankQueryTask extends BankLookupTask {
    final PayMain payMain;

    BankQueryTask(PayMain payMain, Context context, PayContext payContext) {
        super(context, payContext);
        this.payMain = payMain;
    }

    @Override
    public final void onBinNotFound() {
        // A task cancelled because the prefix changed leaves lastBin and the screen untouched.
        if (isCancelled())
            return;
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
    public final void onBinFound(BankItem bank, String bin, String cardLength) {
        if (isCancelled()) {
            return;
        }
        payMain.lastBin = bin;

        // 当前输入的卡号前10位与本次查询的一致时，显示识别出的银行
        if (bin.equals(payMain.getCardBin())) {
            payMain.applyBankItem(bank, 1);
            payMain.chooseBankLayout.setVisibility(View.GONE);

            // 后台配置的卡号长度
            payMain.expectedCardLength = cardLength;
        }
        payMain.isCreditCard = false;
    }

    @Override
    protected final void onFinished(JSONObject response) {
        super.onFinished(response);
        // Clearing queryTask lets queryBankCard start a new lookup for another prefix.
        payMain.queryTask = null;
    }
}
