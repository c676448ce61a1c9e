/*
 * Holds the bank name, card number and status views of one card row. They are found once when the
 * row layout is inflated, and BankCardAdapter then reuses them through the view's tag.
 */
package com.zenbevio.secure.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.R;

final class BankCardViewHolder {
	final BankCardAdapter adapter;
	public TextView bankName, cardNumber, statusView;

	public BankCardViewHolder(BankCardAdapter adapter, View view) {
		this.adapter = adapter;
		bankName = (TextView) view.findViewById(R.id.ll_bankcardmanager_bankcard);
		cardNumber = (TextView) view.findViewById(R.id.ll_bankcardmanager_bankcardno);
		statusView = (TextView) view.findViewById(R.id.ll_bankcardmanager_status);
	}
}
