/*
 * Holds the text view of a group header row, so BankCardAdapter can reuse it through the view's
 * tag.
 */
package com.zenbevio.secure.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.R;

final class BankCardTextHolder {
	final BankCardAdapter adapter;
	public TextView text;

	public BankCardTextHolder(BankCardAdapter adapter, View view) {
		this.adapter = adapter;
		this.text = (TextView) view.findViewById(R.id.ll_bankcardmanager_text);
	}
}
