/*
 * Forwards a tap on the bank list to a BankItemListener, then always closes the dialog.
 */
package com.zenbevio.secure.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * 银行列表点击：把该行银行交给监听者并关闭对话框。暂停的银行行不可点。
 */
final class BankItemClickListener implements AdapterView.OnItemClickListener {
	private final BankItemListener listener;
	private final BaseDialog dialog;

	BankItemClickListener(BankItemListener listener, BaseDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Without a listener, a click only closes the dialog.
		if (listener != null) {
			// The position indexes whichever list the shared adapter holds now, so it follows the
			// last tab switch.
			listener.onBankSelected(BankListDialog.adapter.getBankItem(position));
		}
		dialog.dismiss();
	}
}
