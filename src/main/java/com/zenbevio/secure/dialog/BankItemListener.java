/*
 * Called once per click, before the bank list dialog closes.
 */
package com.zenbevio.secure.dialog;

import com.zenbevio.secure.model.BankItem;

/**
 * 在银行列表对话框里选中了一家银行。
 */
public interface BankItemListener {
	void onBankSelected(BankItem item);
}
