/*
 * Passes a bank picked from the bank list dialog to PayMain.applyBankItem in mode 2, which fills
 * the chooser text.
 */
package com.zenbevio.secure.activity;

import com.zenbevio.secure.dialog.BankItemListener;
import com.zenbevio.secure.model.BankItem;

final class BankSelectCallback implements BankItemListener {
    final PayMain payMain;

    BankSelectCallback(PayMain payMain) {
        this.payMain = payMain;
    }

    @Override
    public final void onBankSelected(BankItem item) {
        payMain.applyBankItem(item, 2);
    }
}
